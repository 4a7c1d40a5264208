/*
 * One survey list choice; selecting an isOther option shows the other-text field.
 */
package com.amplitude.android.engagement.ui.formfactors.content.surveys

data class SurveyListOption(
    val label: String,
    val isOther: Boolean,
    val otherPlaceholder: String?
)
