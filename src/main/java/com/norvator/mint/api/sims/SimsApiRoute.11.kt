package com.norvator.mint.api.sims

import android.content.Context

/**
 * Requests sent to the SIM API.
 */
sealed class SimsApiRoute {

    /**
     * Places a trial order with the customer's payment, billing and shipping details.
     */
    data class PostTrialOrder(
            var firstName: String,
            var lastName: String,
            var phone: String?,
            var email: String,
            var ccToken: String,
            var ccExpDate: String,
            var paymentProvider: String?,
            var billingAddress1: String,
            var billingAddress2: String?,
            var billingCity: String,
            var billingState: String,
            var billingZipCode: String,
            var shippingAddress1: String,
            var shippingAddress2: String?,
            var shippingCity: String,
            var shippingState: String,
            var shippingZipCode: String,
            var queueToken: String?,
            var ctx: Context
    ) : SimsApiRoute()

    /**
     * Ports a number into a trial account.
     */
    data class PostTrialPortIn(
            var accountID: String,
            var msisdn: String,
            var account: String,
            var password: String,
            var zip: String,
            var language: String,
            var plan: String,
            var ctx: Context
    ) : SimsApiRoute()

}
