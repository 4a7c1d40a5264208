package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from ReferralCreditResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class ReferralCreditResult(
    var plan: String?,
    var creditAmount: Double,
)
