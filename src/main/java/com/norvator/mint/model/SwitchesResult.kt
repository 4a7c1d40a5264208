package com.norvator.mint.model

import com.squareup.moshi.JsonClass

/**
 * One service switch of the outage answer; LaunchDarklyManager looks for ESIM_DEFERRED_ORDERS.
 */
@JsonClass(generateAdapter = true)
class SwitchesResult(
    var switchName: String?,
    var enabled: Boolean?,
)
