/*
 * Lists the three display kinds as a fixed enum.
 */
package com.amplitude.android.engagement.ui.formfactors

enum class DisplayType {
    PHONE, PHONE_LANDSCAPE, TABLET
}
