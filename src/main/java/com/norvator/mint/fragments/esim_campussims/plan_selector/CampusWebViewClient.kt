/*
 * Handles page events for the broadband label WebView on the campus plan screen. When a page
 * finishes, it runs a script, and the script's callback places the WebView into the fragment's
 * label container and swaps the loader for it. Load errors and HTTP errors are only logged as
 * warnings. Link taps are intercepted: web and tel links go through the hosting
 * ActivationActivity, sms links are dropped, and any other scheme is left to the WebView.
 */
package com.norvator.mint.fragments.esim_campussims.plan_selector

import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.norvator.mint.ActivationActivity
import timber.log.Timber

class CampusWebViewClient(private val fragment: EsimCampusSimsPlanSelection2Fragment) : WebViewClient() {
    override fun onPageFinished(wv: WebView, url: String) {
        super.onPageFinished(wv, url)

        var layoutParams: ViewGroup.LayoutParams? = null
        // The view is attached inside the evaluateJavascript callback, so it enters the container
        // only after the finished page has run the query.
        wv.evaluateJavascript("document.querySelectorAll(`[class*=CardLabel_container]`)[0].getAttribute('data-height')") { _ ->
            try {
                if (layoutParams == null) {
                    layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                }
                // A view that already has a parent cannot be added again, and the container holds
                // only the label. Checking for an empty container stops a second page-finished
                // event from adding it twice.
                if (fragment.binding.broadbandLabelContainer.childCount == 0) {
                    fragment.binding.broadbandLabelContainer.addView(wv, layoutParams)
                }
                // Showing the container and hiding the loader happen together. Because
                // fragment.binding throws once there is no binding, any such failure lands in the
                // catch below and leaves the UI unchanged.
                fragment.binding.broadbandLabelContainer.visibility = View.VISIBLE
                fragment.binding.broadbandLabelLoader.visibility = View.GONE
            } catch (e: Exception) {
                // noop
            }
        }
    }

    override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        Timber.w("WebView Error: %s", error!!.description)
    }

    override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        Timber.w("WebView HttpError: %s", errorResponse!!.statusCode.toString())
    }

    /**
     * Returning true stops the WebView from loading the link itself. The "http" prefix covers
     * https too. These links are silently dropped when the context is not an ActivationActivity.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()

        // Handle http and https alike
        if (url.startsWith("http")) {
            if (fragment.context is ActivationActivity) {
                (fragment.context as ActivationActivity).openURL(url)
            }
            return true
        }

        // Ignore sms links
        if (url.startsWith("sms:")) return true

        // Hand tel links to the dialer
        if (url.startsWith("tel")) {
            if (fragment.context is ActivationActivity) {
                (fragment.context as ActivationActivity).makePhoneCall(url)
            }
            return true
        }

        // Any other scheme falls through and is loaded by the WebView as usual.
        return false
    }
}
