package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from ActivationAccountDetailsJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class ActivationAccountDetails(
    var status: String?,
    var funded: Boolean?,
    var months: String?,
    var iccid: String?,
    var actCode: String?,
    var plan: String?,
)
