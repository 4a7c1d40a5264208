package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from ActivateEcommEsimResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class ActivateEcommEsimResult(
    var actCode: String?,
    var ICCID: String?,
    var userId: String?,
)
