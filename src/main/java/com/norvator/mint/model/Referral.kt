package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from ReferralJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class Referral(
    var friendUserId: Int?,
    var friendFirstName: String?,
    var friendActivationDt: String?,
    var rafStatus: String?,
    var creditDt: String?,
    var creditYear: Int?,
    var creditAmt: Int?,
    var annualCreditAmt: Double?,
    var creditPendingDt: String?,
)
