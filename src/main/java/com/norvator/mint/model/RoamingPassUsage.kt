package com.norvator.mint.model

import com.squareup.moshi.JsonClass

/**
 * What an activated roaming pass has left and has used, per allowance (minutes, texts, data).
 */
@JsonClass(generateAdapter = true)
class RoamingPassUsage(
    var voice: RoamingPassUsageValue?,
    var sms: RoamingPassUsageValue?,
    var data: RoamingPassUsageValue?,
)

/**
 * One allowance of a roaming pass; unit names the data unit (e.g. "MB").
 */
@JsonClass(generateAdapter = true)
class RoamingPassUsageValue(
    var remaining: Double?,
    var used: Double?,
    var unit: String?,
)
