/*
 * Holds one account's plan summary in nullable, mutable fields. Moshi finds
 * PlanSummaryAccountJsonAdapter for it by name, and phone, internet and tablet nest further
 * accounts of this same type.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PlanSummaryAccount(
    var displayName: String?,
    var userId: Long?,
    var isSuspended: Boolean?,
    var isFamilyMember: Boolean?,
    var avatarUrl: String?,
    var msisdn: String?,
    var plan: PlanSummaryDetails?,
    var nextPlan: PlanSummaryDetails?,
    var payment: PlanSummaryPayment?,
    var family: Array<PlanSummaryResult>?,
    var deviceProtection: DeviceProtection?,
    var phone: PlanSummaryAccount?,
    var internet: PlanSummaryAccount?,
    var tablet: PlanSummaryAccount?,
)
