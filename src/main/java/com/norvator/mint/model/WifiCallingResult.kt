package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from WifiCallingResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class WifiCallingResult(
    var enabled: Boolean,
    var address1: String?,
    var address2: String?,
    var city: String?,
    var state: String?,
    var zip: String?,
)
