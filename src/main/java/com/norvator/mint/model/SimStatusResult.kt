package com.norvator.mint.model

import com.squareup.moshi.JsonClass

/**
 * Provisioning state of the SIM being activated or ported.
 */
@JsonClass(generateAdapter = true)
class SimStatusResult(
    var status: String?,
    var reason: String?,
    var iccid: String?,
    var msisdn: String?,
)
