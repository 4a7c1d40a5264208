/*
 * Marks console messages from the broadband label page as handled by returning true, so WebView
 * does not pass them on to the log.
 */
package com.norvator.mint.fragments.manage_plan

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class BroadbandLabelChromeClient : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // Swallow the web page's console output
        return true
    }
}
