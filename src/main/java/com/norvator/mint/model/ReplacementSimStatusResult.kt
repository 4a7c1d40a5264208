package com.norvator.mint.model

import com.squareup.moshi.JsonClass

/**
 * State of the account SIM during a replacement.
 */
@JsonClass(generateAdapter = true)
class ReplacementSimStatusResult(
    var status: String?,
    var iccid: String?,
    var deliveryType: String?,
)
