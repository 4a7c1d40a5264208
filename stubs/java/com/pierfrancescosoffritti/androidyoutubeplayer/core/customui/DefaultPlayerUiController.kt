// Stand-in for DefaultPlayerUiController of android-youtube-player's custom-ui module (not served by Maven Central;
// the core module is in the build): a plain native control bar over the player, with a play/pause button that
// follows the player's state and drives it, a YouTube button that opens the video on YouTube and a fullscreen
// button; each of the three can be hidden, and the whole bar too.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

class DefaultPlayerUiController(private val playerView: YouTubePlayerView, private val player: YouTubePlayer) {
    private var playing = false
    private var videoId: String? = null

    private val playPauseButton = button("Play") { if (playing) player.pause() else player.play() }
    private val youTubeButton = button("YouTube") {
        val id = videoId ?: return@button
        playerView.context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=$id")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
    private val fullscreenButton = button("Fullscreen") { player.toggleFullscreen() }
    private val bar = LinearLayout(playerView.context).apply {
        orientation = LinearLayout.HORIZONTAL
        setBackgroundColor(Color.argb(160, 0, 0, 0))
        addView(playPauseButton)
        addView(youTubeButton)
        addView(fullscreenButton)
    }

    /** The view to hand to YouTubePlayerView.setCustomPlayerUi. */
    val rootView: View = FrameLayout(playerView.context).apply {
        addView(bar, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    init {
        player.addListener(object : AbstractYouTubePlayerListener() {
            override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
                playing = state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.BUFFERING
                playPauseButton.text = if (playing) "Pause" else "Play"
            }

            override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
                this@DefaultPlayerUiController.videoId = videoId
            }
        })
    }

    private fun button(label: String, onClick: () -> Unit) = Button(playerView.context).apply {
        text = label
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.TRANSPARENT)
        setOnClickListener { onClick() }
    }

    fun showUi(show: Boolean): DefaultPlayerUiController {
        bar.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    fun showYouTubeButton(show: Boolean): DefaultPlayerUiController {
        youTubeButton.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    fun showFullscreenButton(show: Boolean): DefaultPlayerUiController {
        fullscreenButton.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }
}
