package com.amplitude.android.engagement.ui.formfactors.content

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.types.BeaconMarker
import com.amplitude.android.engagement.types.IconMarker
import com.amplitude.android.engagement.types.IconType
import com.amplitude.android.engagement.types.ImageMarker
import com.amplitude.android.engagement.types.Marker
import com.amplitude.android.engagement.ui.anchoring.BeaconPointer

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.amplitude.android.engagement.R

@Composable
public fun ImageMarkerComposable(sourceUrl: String, width: Int? = null, onClick: () -> Unit) {
    val loadedBitmap = remember(sourceUrl) { mutableStateOf<Bitmap?>(null) }
    val loadFailed = remember(sourceUrl) { mutableStateOf(false ) }
    // Keyed on sourceUrl, so a new URL cancels any running load and starts another, while the same
    // URL is not fetched again on recomposition.
    LaunchedEffect(sourceUrl) {
        // Network access and decoding run on the IO dispatcher so they stay off the main thread.
        withContext(Dispatchers.IO) {
            try {
                // Create a connection to the URL
                val connection = URL(sourceUrl).openConnection()
                connection.doInput = true
                connection.connect()

                // Get the response input stream
                val inputStream = connection.getInputStream()

                // Decode the response input stream into a Bitmap
                loadedBitmap.value = BitmapFactory.decodeStream(inputStream)
                inputStream.close()
                // If the bitmap is null, the image failed to load, so set loadFailed to true
                if (loadedBitmap.value == null) {
                    loadFailed.value = true
                }

            } catch (e: Exception) {
                // If an error occurs, log the exception and set loadFailed to true
                AmplitudeEngagementImpl.logger.error("Tooltip View: Error loading image from source $sourceUrl", e)
                // Any failure, including a bad URL or a connection error, shows the info-circle
                // icon at the same size, so the marker stays tappable.
                loadFailed.value = true
            }
        }
    }
    // Width is read as dp, so width 32 gives 32.dp and null gives 24.dp.
    val size = width?.dp ?: 24.dp
    val bitmap = loadedBitmap.value
    // While the download is still running, neither branch applies, so nothing is drawn and there
    // is no tap target until it succeeds or fails.
    if (bitmap != null) {
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = sourceUrl,
            modifier = Modifier
                .size(size)
                .clickable(onClick = onClick)
        )
    } else if (loadFailed.value) {
        // If the image fails to load, fall back to the default image.
        Icon(
            painter = painterResource(id = R.drawable.icon_info_circle),
            contentDescription = "Info Circle",
            modifier = Modifier
                .size(size)
                .clickable(onClick = onClick),
            tint = Color.Unspecified
        )
    }
}

/**
 * Renders the tooltip marker (trigger) as an icon, an image
 * or a beacon based on the given settings.
 *
 * @param marker - The tooltip marker configuration
 * @param onClick - The action to perform when the marker is tapped.
 */
@Composable
public fun TooltipMarker(marker: Marker, onClick: () -> Unit) {
    when (marker) {
        is IconMarker -> {
            // This when is used as a value with no else, so every IconType must map to a drawable
            // here.
            val iconRes = when (marker.icon) {
                IconType.INFO_CIRCLE -> R.drawable.icon_info_circle
                IconType.HELP_CIRCLE -> R.drawable.icon_help_circle
                IconType.HELP_SQUARE -> R.drawable.icon_help_square
                IconType.BOOK_CLOSED -> R.drawable.icon_book_closed
                IconType.LIGHT_BULB -> R.drawable.icon_lightbulb
                IconType.LIGHTNING -> R.drawable.icon_lightning
            }
            val size = marker.width?.dp ?: 24.dp
            // Color.Unspecified keeps the drawable's own colours instead of tinting it with the
            // current content colour.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = "Tooltip Marker",
                modifier = Modifier
                    .size(size)
                    .clickable(onClick = onClick),
                tint = Color.Unspecified
            )
        }

        is ImageMarker -> ImageMarkerComposable(marker.source, marker.width, onClick = onClick)
        is BeaconMarker -> BeaconPointer(onClick = onClick)
    }
}
