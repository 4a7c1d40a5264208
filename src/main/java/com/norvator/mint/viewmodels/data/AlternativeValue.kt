package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonClass

/**
 * One option of a promo section (text, action...). [rule] says who it is for: "family" (primary
 * accounts), "plan" (the plans in [applicablePlans]), "device-protection" (everyone); an option
 * without a rule is the section's default. [activeForUser] is set by LaunchDarklyManager.
 */
@JsonClass(generateAdapter = true)
class AlternativeValue(
    var value: String? = null,
    var rule: String? = null,
    var applicablePlans: Array<String>? = null,
    var activeForUser: Boolean = false,
)
