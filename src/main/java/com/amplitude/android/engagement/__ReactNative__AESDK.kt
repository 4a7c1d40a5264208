/*
 * Subclasses AmplitudeEngagementImpl and passes every constructor argument through unchanged, with
 * default init options when none are given.
 */
package com.amplitude.android.engagement

import android.content.Context

class __ReactNative__AESDK(
  context: Context,
  apiKey: String,
  options: AmplitudeInitOptions = AmplitudeInitOptions(),
) : AmplitudeEngagementImpl(context, apiKey, options) {
  /**
   * The getter always returns ReactNative, so it replaces the platform value from the base class.
   */
  override val developmentPlatform: DevelopmentPlatform
    get() = DevelopmentPlatform.ReactNative
}
