package com.norvator.mint.viewmodels.dashboard

/**
 * The plan header of the dashboard and of the plan cards: texts ready for the views, the days
 * left in the data period, the wallet (in cents) and whether the plan can be renewed now.
 */
class DashboardHeaderModel(
    val planName: String?,
    val planMonth: String?,
    val planRechargeDate: String?,
    val planRechargeCost: String?,
    val planRenewalDaysRemaining: Long?,
    val canRecharge: Boolean,
    val name: String? = null,
    val msisdn: String? = null,
    val status: String? = null,
    val walletAmount: Double? = null,
    val isSuspended: Boolean = false,
)
