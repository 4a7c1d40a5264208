package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from DeviceProtectionJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class DeviceProtection(
    var productId: String?,
    var status: String?,
    var device: DpDevice?,
    var deductibles: DpDeductibles?,
    var term: DpTerm?,
    var cancelDate: Long?,
    var hasIMEI: Boolean?,
    var deviceMake: String?,
)
