package com.norvator.mint.viewmodels.manage_plan

import com.norvator.mint.model.Multiline

/**
 * What the my-plan card and the plan checkout show of the account: texts ready for the views,
 * and the amounts (cents) they are made from. planExpiration is in seconds.
 */
class MyPlanModel(
    val currentPlanName: String?,
    val currentPlanMonth: String?,
    val activePlanExpirationDate: String,
    val currentPlanExpirationDate: String,
    val planExpiration: Long?,
    val amountDue: String?,
    val renewalAmount: String?,
    val renewalBalance: String?,
    val renewalAmountValue: Int,
    val renewalBalanceValue: Int,
    val walletAmount: Double?,
    val canRecharge: Boolean,
    val isSecondary: Boolean,
    val multiline: Multiline?,
)
