package com.norvator.mint.model.activation

import com.squareup.moshi.JsonClass

/**
 * Data used by a trial line.
 */
@JsonClass(generateAdapter = true)
class UsageResult(
    var dataUsed: Double?,
    var dataTotal: Double?,
    var unit: String?,
)
