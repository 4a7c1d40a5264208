package com.amplitude.android.engagement.bridge

import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.quickjs.wrapper.QuickJSContext

/**
 * JavaScript console bridge that forwards logs to AmplitudeEngagement logger.
 *
 * This class implements [QuickJSContext.Console] to capture JavaScript console
 * output (debug, error, info, log, warn) and forward it to the Amplitude
 * Engagement SDK logger.
 */
class ConsoleBridge : QuickJSContext.Console {
  /**
   * A null message is logged as the text "null" and is never dropped.
   */
  override fun debug(info: String?) {
    AmplitudeEngagementImpl.logger.debug(info.toString())
  }

  override fun error(info: String?) {
    AmplitudeEngagementImpl.logger.error(info.toString())
  }

  /**
   * The logger is given no separate info level here, so info goes to plain log, like log.
   */
  override fun info(info: String?) {
    AmplitudeEngagementImpl.logger.log(info.toString())
  }

  override fun log(info: String?) {
    AmplitudeEngagementImpl.logger.log(info.toString())
  }

  override fun warn(info: String?) {
    AmplitudeEngagementImpl.logger.warn(info.toString())
  }
}
