/*
 * Renders a video block by wrapping an Android view in Compose. The source passes through
 * getHttpsUri once, and that same string picks the view through isMp4Uri and is then loaded into
 * it. Each AndroidView factory runs only when its view is first created.
 */
package com.amplitude.android.engagement.ui.formfactors.content

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebView
import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.amplitude.android.engagement.types.VideoBlock
import com.amplitude.android.engagement.util.getHttpsUri
import com.amplitude.android.engagement.util.isMp4Uri

/**
 * An mp4 source plays in a native VideoView with media controls; any other source (an embed page) loads over
 * https in a WebView. Both take the full width at 16:9.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun VideoBlockView(block: VideoBlock, modifier: Modifier = Modifier) {
    val src = block.meta.src.getHttpsUri()
    val sized = modifier.fillMaxWidth().aspectRatio(16f / 9f)
    if (src.isMp4Uri()) {
        AndroidView(
            factory = { context ->
                VideoView(context).apply {
                    // Anchoring the controller to the VideoView itself places its controls over
                    // the video.
                    setMediaController(MediaController(context).also { it.setAnchorView(this) })
                    // Nothing here calls start(), so the video is only prepared until playback
                    // begins from the controls.
                    setVideoURI(Uri.parse(src))
                }
            },
            modifier = sized,
        )
    } else {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // The SuppressLint annotation on the function covers the lint warning for this
                    // setting.
                    settings.javaScriptEnabled = true
                    loadUrl(src)
                }
            },
            modifier = sized,
        )
    }
}
