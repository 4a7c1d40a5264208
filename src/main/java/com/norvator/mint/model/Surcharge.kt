package com.norvator.mint.model

import com.squareup.moshi.JsonClass

/**
 * A surcharge line of a billing history entry, shaped like its Tax lines.
 */
@JsonClass(generateAdapter = true)
class Surcharge(
    var type: String?,
    var amount: Double?,
)
