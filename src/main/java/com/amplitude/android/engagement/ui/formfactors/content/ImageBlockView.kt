/*
 * Renders an image block by loading its source through Coil with a GIF-capable loader, then
 * drawing the result at full width. While the request loads or after it fails, a fixed-height
 * placeholder icon is shown instead. On success the image's own aspect ratio sets its height, and
 * the theme's corner radius and the block's scale are applied.
 */
package com.amplitude.android.engagement.ui.formfactors.content

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.amplitude.android.engagement.R
import com.amplitude.android.engagement.types.ImageBlock
import com.amplitude.android.engagement.types.ImageMeta
import com.amplitude.android.engagement.ui.imageScale
import com.amplitude.android.engagement.ui.theme.NudgeTheme

@Composable
@Preview
fun ImageBlockPreview() {
    // The preview loads a remote PNG, so what it shows depends on whether that request succeeds.
    val image = ImageBlock(meta = ImageMeta("https://placehold.co/600x400.png"))
    ImageBlockView(block = image)
}

@Composable
fun ImageBlockView(block: ImageBlock, modifier: Modifier = Modifier) {
    // The same context builds both the loader and each request.
    val context = LocalContext.current
    // GIF support: ImageDecoder on API 28+, the legacy GIF decoder below that
    val imageLoader = remember {
        // With no keys, remember builds this loader once and keeps it across recompositions of
        // this call.
        ImageLoader.Builder(context)
            .components {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
    }

    // Loading and error both show the placeholder, with an empty description when there is no
    // filename. On success, a 600x400 image gives a ratio of 1.5, so its height is the width
    // divided by 1.5. An unspecified or zero-height size falls back to 1, a square, which avoids
    // dividing by zero. The rounded clip comes before scale in the chain, so the scaled drawing is
    // cut to the rounded bounds.
    SubcomposeAsyncImage(
        model = ImageRequest.Builder(context)
            .data(block.meta.src)
            .crossfade(true)
            .build(),
        contentDescription = block.meta.filename,
        imageLoader = imageLoader,
        modifier = modifier.fillMaxWidth(),
        loading = {
            PlaceholderImage(block.meta.filename ?: "")
        },
        success = {
            val painter = it.painter
            val intrinsicSize = painter.intrinsicSize
            val aspectRatio =
                if (intrinsicSize == Size.Unspecified || intrinsicSize.height == 0f) 1f
                else intrinsicSize.width / intrinsicSize.height

            Image(
                painter = painter,
                contentDescription = block.meta.filename,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(aspectRatio)
                    .clip(RoundedCornerShape(NudgeTheme.theme.cornerRadius))
                    .scale(block.meta.imageScale)
                    .clipToBounds(),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit
            )
        },
        error = { PlaceholderImage(block.meta.filename ?: "") }
    )
}

// A placeholder view to show loading or error state
@Composable
fun PlaceholderImage(contentDescription: String, modifier: Modifier = Modifier) {
    // Reserves a full-width area 100 dp tall, whatever height the loaded image later takes.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(100.dp),
        contentAlignment = Alignment.Center
    ) {
        // A 24 dp icon is centered and tinted with the theme's secondary content color.
        Image(
            painter = painterResource(id = R.drawable.placeholder_image),
            contentDescription = contentDescription,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(NudgeTheme.theme.contentSecondaryColor)
        )
    }
}
