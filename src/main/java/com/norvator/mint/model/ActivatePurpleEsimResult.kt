package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from ActivatePurpleEsimResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class ActivatePurpleEsimResult(
    var msisdn: String?,
    var actCode: String?,
    var token: String?,
    var id: String?,
)
