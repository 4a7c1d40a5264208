package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from DeviceJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class Device(
    var name: String?,
    var compatibility: String?,
    var compatibility5G: Boolean?,
    var volteCompatible: Boolean?,
)
