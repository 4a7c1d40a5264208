package com.norvator.mint.api.mint

import android.content.Context

/**
 * Sealed, so an exhaustive when over routes must handle every subclass, and adding one needs a new
 * branch there.
 */
sealed class MintApiRoute {

    data class GetAvailableRoamingPasses(
        var accountID: String,
        var ctx: Context
    ) : MintApiRoute()

    data class GetBilling(
        var accountID: String,
        var ctx: Context
    ) : MintApiRoute()

    data class GetBillingHistory(
        var accountID: String,
        var limit: Long,
        var start: Long?,
        var end: Long?,
        var ctx: Context
    ) : MintApiRoute()

    data class GetCallsHistory(
        var accountID: String,
        var limit: Long,
        var start: Long?,
        var end: Long?,
        var ctx: Context
    ) : MintApiRoute()

    data class GetCheckoutBoltOn(
        var accountID: String,
        var productID: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * Data class equality compares boltOns by array reference, not contents, so two plans with the
     * same bolt-ons can be unequal.
     */
    data class GetCheckoutPlan(
        var accountID: String,
        var productID: String,
        var boltOns: Array<String>?,
        var ctx: Context
    ) : MintApiRoute()

    data class GetCheckoutWallet(
        var accountID: String,
        var amount: String,
        var ctx: Context
    ) : MintApiRoute()
}
