/*
 * Three nullable values, of which only rewarded can be reassigned after construction.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class YearSummary(
        val pending: Int?,
        var rewarded: Int?,
        val creditReceived: Double?
)
