package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from PortInfoJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class PortInfo(
    var status: String?,
    var reason: String?,
    var zip: String?,
    var account: String?,
    var pin: String?,
    var contactMSISDN: String?,
    var isDriveBy: Boolean?,
    var portInCarrierId: Int?,
)
