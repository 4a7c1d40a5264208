/*
 * Defines a serializable app-review action, tagged "app_review", with an optional Play Store
 * package name.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName("app_review") public data class AppReviewAction(val playStorePackageName: String?) : Action()
