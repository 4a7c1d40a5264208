package com.norvator.mint.api.mint

import android.content.Context

// Nested route types for posting checkout plans, recharges, wallet top-ups, eSIM replacements
// and email verification resends.
sealed class MintApiRoute {

        /**
         * boltOns is an Array, so the generated equals and hashCode compare it by reference. Two
         * plans holding the same bolt-on IDs in separate arrays are unequal.
         */
        data class PostCheckoutPlan(
                var accountID: String,
                var productID: String,
                var boltOns: Array<String>?,
                var payment: String,
                val deviceData: String?,
                val isSplitPayment: Boolean,
                val subscriberType: String?,
                var ctx: Context
        ) : MintApiRoute()
        data class PostCheckoutWallet(
                var accountID: String,
                var amount: String,
                var payment: String,
                val deviceData: String?,
                val subscriberType: String?,
                var ctx: Context
        ) : MintApiRoute()

        data class PostCheckoutRecharge(
                var accountID: String,
                var payment: String,
                val deviceData: String?,
                val isSplitPayment: Boolean,
                val subscriberType: String?,
                var ctx: Context
        ) : MintApiRoute()

        data class PostESimReplacement(
                var accountID: String,
                var payment: String,
                var verificationCode: String?,
                val deviceData: String?,
                val subscriberType: String?,
                var ctx: Context
        ) : MintApiRoute()

        /**
         * Every route's equality includes ctx, so routes built from different Context instances
         * never compare equal.
         */
        data class PostEmailVerificationResend(var ctx: Context) : MintApiRoute()

}
