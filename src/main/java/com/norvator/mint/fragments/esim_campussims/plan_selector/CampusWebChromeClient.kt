package com.norvator.mint.fragments.esim_campussims.plan_selector

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

/**
 * Returning true marks each console message as handled, so WebView logs nothing.
 */
class CampusWebChromeClient : WebChromeClient() {
    // Leaner logging -> just disables the js spam
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean { return true }
}
