/*
 * Shows MintToast banners at the top of a given view, either at once or after a 100 ms delay that
 * is posted back to the activity's UI thread. One helper is shared through the companion's
 * instance property and getInstance(). The delayed path forwards its arguments to
 * showStandardTopToast and swaps toastType and bodyWithEmbeddedLink to match that method's
 * parameter order.
 */
package com.norvator.mint.util

import android.app.Activity
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import com.norvator.mint.customcomponents.MintToast
import com.norvator.mint.customcomponents.ToastType
import java.util.Timer
import java.util.TimerTask

class ToastMessageHelper {

    companion object {
        /**
         * Backing field for instance; it stays null until instance or getInstance() is first read.
         */
        private var sharedInstance: ToastMessageHelper? = null

        /**
         * Lazily created shared helper.
         */
        val instance: ToastMessageHelper
            @JvmName("sharedInstance") get() {
                if (sharedInstance == null) {
                    sharedInstance = ToastMessageHelper()
                }
                return sharedInstance!!
            }

        /** The same shared helper, as the screens that call it as a function read it. */
        fun getInstance(): ToastMessageHelper = instance
    }

    /**
     * Shows a top toast on the UI thread after a short delay; errors are swallowed.
     */
    fun showStandardTopThreadedToast(
        activity: Activity?,
        view: View?,
        titleText: String? = null,
        bodyText: String? = null,
        link: SpannableString? = null,
        toastType: ToastType? = ToastType.SUCCESS,
        bodyWithEmbeddedLink: SpannableString? = null,
        onLinkClicked: (() -> Unit)? = null
    ) {
        // A null view schedules nothing, so the call does nothing; a null activity lets the timer
        // fire but shows nothing.
        if (view != null) {
            try {
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        // Cancelling inside run ends the Timer's background thread once its single
                        // task has fired.
                        timer.cancel()
                        try {
                            // A TimerTask runs on the Timer's own thread, so the toast is posted
                            // to the UI thread before the view is touched.
                            activity?.runOnUiThread {
                                try {
                                    this@ToastMessageHelper.showStandardTopToast(
                                        view, titleText, bodyText, link, bodyWithEmbeddedLink, toastType, onLinkClicked
                                    )
                                } catch (e: Exception) {
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }, 100L)
            } catch (e: Exception) {
            }
        }
    }

    fun showStandardTopToast(
        view: View,
        titleText: String? = null,
        bodyText: String? = null,
        link: SpannableString? = null,
        bodyWithEmbeddedLink: SpannableString? = null,
        toastType: ToastType? = ToastType.SUCCESS,
        onLinkClicked: (() -> Unit)? = null
    ) {

        // content gets titleText, bodyText, toastType and bodyWithEmbeddedLink, with its other
        // four arguments null; link attaches the optional link and click handler, and gravity pins
        // the toast to the top before show.
        MintToast.make(parent = view)
            .content(titleText, bodyText, null, null,
                null, null, toastType, bodyWithEmbeddedLink)
            .link(link, onLinkClicked = onLinkClicked)
            .gravity(Gravity.TOP)
            .show()
    }
}
