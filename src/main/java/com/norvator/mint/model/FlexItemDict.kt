/*
 * Holds one item record with six required fields, read and written by FlexItemDictJsonAdapter.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FlexItemDict(
        val customerId: Long,
        val type: String,
        val amount: Int,
        val cancelTimestamp: Long,
        val fulfilled: Boolean,
        val cost: Long
)
