/*
 * Holds one call record, which a Moshi-generated adapter reads from and writes to JSON.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CallHistory(
    val destination: String,
    val number: String,
    val duration: Long,
    val rate: Float,
    val billed: Float,
    val time: Double
)
