/*
 * Holds an optional reward count and credit amount; only rewarded can be reassigned.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LifetimeSummary (
    var rewarded: Int?,
    val creditReceived: Double?
){


}
