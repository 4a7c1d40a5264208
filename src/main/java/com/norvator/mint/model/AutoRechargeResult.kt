package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from AutoRechargeResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class AutoRechargeResult(
    var autoRecharge: Boolean,
    var internet: AutoRechargeResult?,
    var phone: AutoRechargeResult?,
    var tablet: AutoRechargeResult?,
)
