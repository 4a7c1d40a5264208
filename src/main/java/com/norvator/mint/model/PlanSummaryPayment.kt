/*
 * Holds payment amounts, the auto-renew flag and promos; promos alone is read-only.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PlanSummaryPayment(
    var amountDue: Int?,
    var total: Int?,
    var renewalBalance: Int?,
    var autoRenewEnabled: Boolean?,
    val promos: Array<OfsPlanPromo>?,
)
