package com.norvator.mint.model.portin

import com.squareup.moshi.JsonClass

/**
 * State of a port-in of a number to the activated SIM.
 */
@JsonClass(generateAdapter = true)
class PortInResult(
    var status: String?,
    var reason: String?,
    var msisdn: String?,
)
