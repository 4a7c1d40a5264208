/*
 * Holds a plan's name, duration, size, dates and contract periods in nullable fields, which
 * PlanSummaryDetailsJsonAdapter reads and writes.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PlanSummaryDetails(
    var displayName: String?,
    var duration: String?,
    var size: String?,
    var autoRenewDate: Long?,
    var contractPaymentDueDate: Long?,
    var contractPeriod: Int?,
    var totalContractPeriods: Int?,
    var isUnnecessaryPlan: Boolean?,
)
