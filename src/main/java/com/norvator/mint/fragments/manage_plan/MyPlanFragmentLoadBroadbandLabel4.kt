/*
 * A WebChromeClient that returns true for every console message, marking each one as handled.
 */
package com.norvator.mint.fragments.manage_plan

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

internal class MyPlanFragmentLoadBroadbandLabel4 : WebChromeClient() {
  override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
    return true
  }
}
