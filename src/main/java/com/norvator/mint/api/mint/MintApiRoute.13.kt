package com.norvator.mint.api.mint

import android.content.Context
import com.norvator.mint.model.BillingInfo

/**
 * Sealed, so an exhaustive `when` over routes must handle every subclass; adding a route breaks
 * each such `when` until it is covered.
 */
sealed class MintApiRoute {
    /**
     * Data-class equality and hashing include every property, ctx too, so identical requests built
     * with different Contexts compare unequal.
     */
    data class PostAutoRecharge(var accountID: String, var autoRecharge: Boolean, val subscriberType: String?, var ctx: Context): MintApiRoute()
    data class PostBilling(var accountID: String, var billing: BillingInfo, val subscriberType: String?, var ctx: Context): MintApiRoute()
    data class PostBBLDetailsForPlan(var planID: String, var ctx: Context): MintApiRoute()
    data class PostCheckoutFlex(var accountID: String, var amount: String, var ctx: Context): MintApiRoute()
    data class PostCheckoutFlexOrder(var accountID: String, var orderID: String, var payment: String, var ctx: Context): MintApiRoute()
    data class PostCheckoutBoltOn(var accountID: String, var productID: String, var payment: String, val deviceData: String?, val isSplitPayment: Boolean, val subscriberType: String?, var ctx: Context): MintApiRoute()
}
