/*
 * Holds plan expiry, cycle, billing and promo fields, deriving remaining days from exp.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass
import java.util.Date
import java.util.concurrent.TimeUnit

@JsonClass(generateAdapter = true)
class AccountPlan (
    val endOfCycle: Long,
    val exp: Int,
    var id: String,
    var nextPlan: String,
    val currentDays: Int?,
    val currentMonth: Int?,
    val months: Int,
    val subType: String?,
    val amountDue: Int?,
    val renewalBalance: Int?,
    val promoDiscountAmount: Int?,
    var promoStatus: String?,
    var activePromo: AccountPlanPromo?,
    val promos: Array<OfsPlanPromo>?
) {
    /**
     * Treats exp as epoch seconds and truncates toward zero: 90000 seconds ahead gives 1, and an
     * expired plan gives zero or less.
     */
    val daysLeft: Int? get()  {
        return TimeUnit.DAYS.convert(this.exp  - Date().getTime() / 1000, TimeUnit.SECONDS).toInt()
    }
}
