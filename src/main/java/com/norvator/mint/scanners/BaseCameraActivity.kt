/*
 * Shared camera screen for the scanner activities: it inflates the card-scan layout, switches
 * between a live camera mode and a still-image preview mode, and forwards activity lifecycle calls
 * to the camera view. Subclasses supply onClick, which the take-photo button is wired to, and call
 * showPreview when they have an image to show.
 */
package com.norvator.mint.scanners

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import com.camerakit.CameraKitView
import com.github.jorgecastilloprz.FABProgressCircle
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.norvator.mint.R

abstract class BaseCameraActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Flips modes by reading the camera view's visibility. A visible camera switches to the
     * preview, and any other state goes back to the live camera.
     */
    private fun togglePreview(view: View) {
        if (findViewById<CameraKitView>(R.id.cameraView).visibility == View.VISIBLE) {
            showPreview()
        } else {
            hidePreview()
        }
    }

    fun hidePreview() {
        findViewById<FrameLayout>(R.id.framePreview).visibility = View.GONE
        findViewById<CameraKitView>(R.id.cameraView).visibility = View.VISIBLE
        findViewById<FABProgressCircle>(R.id.fabProgressCircle).visibility = View.VISIBLE
        findViewById<AppCompatImageButton>(R.id.btnRetry).visibility = View.GONE
    }

    fun showPreview() {
        findViewById<FrameLayout>(R.id.framePreview).visibility = View.VISIBLE
        findViewById<CameraKitView>(R.id.cameraView).visibility = View.GONE
        findViewById<FABProgressCircle>(R.id.fabProgressCircle).visibility = View.GONE
        findViewById<AppCompatImageButton>(R.id.btnRetry).visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_card_scan)
        // Starts in live camera mode, so the preview frame stays hidden until a capture calls
        // showPreview.
        hidePreview()
        findViewById<AppCompatImageButton>(R.id.btnRetry).setOnClickListener {
            togglePreview(it)
        }
        findViewById<FloatingActionButton>(R.id.fab_take_photo).setOnClickListener(this)
    }

    override fun onPause() {
        super.onPause()
        findViewById<CameraKitView>(R.id.cameraView).onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<CameraKitView>(R.id.cameraView).onResume()
    }

    override fun onStart() {
        super.onStart()
        findViewById<CameraKitView>(R.id.cameraView).onStart()
    }

    override fun onStop() {
        // The camera view is stopped before super.onStop, the reverse of onStart, where it starts
        // after super.onStart.
        findViewById<CameraKitView>(R.id.cameraView).onStop()
        super.onStop()
    }
}
