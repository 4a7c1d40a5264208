@file:JvmName("TrackingManagerKt")

package com.norvator.mint.tracking

/**
 * Braze alias label names for the app and marketing email identities.
 */
const val BRAZE_ALIAS_APP = "app_email"
const val BRAZE_ALIAS_MARKETING = "marketing_email"
