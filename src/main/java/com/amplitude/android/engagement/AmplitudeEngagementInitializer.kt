/*
 * When AndroidX App Startup runs this initializer, it starts AmplitudeEngagementProviderService
 * and depends on no other initializers.
 */
package com.amplitude.android.engagement

import android.content.Context
import androidx.startup.Initializer

internal class AmplitudeEngagementInitializer : Initializer<Unit> {
  override fun create(context: Context) {
    AmplitudeEngagementProviderService.start(context)
  }

  override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
