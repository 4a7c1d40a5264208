package com.norvator.mint.api.sims

import android.content.Context
import java.util.HashMap

/**
 * Sealed, so every route subclass must sit in this package and module, and a when over
 * SimsApiRoute can be exhaustive without an else branch.
 */
sealed class SimsApiRoute {

    // Fields of an e-commerce checkout request.
    data class PostEcommCheckout constructor(
        var planId: String,
        var firstName: String,
        var lastName: String,
        var email: String,
        var ccToken: String,
        var paymentProvider: String,
        var ccExpMonth: String,
        var ccExpYear: String,
        var bin: String,
        var lastFour: String,
        var cvv: String,
        var billingZipCode: String,
        var billingAddress1: String?,
        var billingCity: String?,
        var billingState: String?,
        var storeId: String?,
        val deviceData: String? = null,
        val targetExtras: HashMap<String, String>? = null,
        var ctx: Context
    ) : SimsApiRoute()
}
