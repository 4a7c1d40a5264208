package com.norvator.mint.api.sims

import android.content.Context

/**
 * Sealed, so a when over routes must cover every subclass. Each route carries a Context, which
 * data-class equals and hashCode include.
 */
sealed class SimsApiRoute {
    /**
     * Card fields are nullable, and deviceData defaults to null so callers may omit it.
     */
    data class PostEsimCampusCheckout(
        var planId: String,
        var dealerId: String,
        var firstName: String,
        var lastName: String,
        var email: String,
        var ccToken: String?,
        var paymentProvider: String?,
        var activationZipCode: String,
        var ccExpYear: String?,
        var ccExpMonth: String?,
        val deviceData: String? = null,
        val lnSessionId: String?,
        var ctx: Context,
    ) : SimsApiRoute()


    data class PostPortIn(
        var accountID: String,
        var msisdn: String,
        var account: String,
        var password: String,
        var zip: String,
        var language: String,
        var plan: String,
        var ctx: Context
    ): SimsApiRoute()

    data class PostPortInOrange(
        var msisdn: String,
        var account: String,
        var password: String,
        var zip: String,
        var planId: String,
        var ctx: Context
    ): SimsApiRoute()
}
