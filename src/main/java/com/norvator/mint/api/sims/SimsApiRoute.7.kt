package com.norvator.mint.api.sims

import android.content.Context

/**
 * Sealed, so an exhaustive when over routes must cover every variant added here.
 */
sealed class SimsApiRoute {

    data class PostActivateESIMPurple(
        var firstName: String,
        var lastName: String,
        var email: String,
        var zip: String,
        var ccToken: String,
        var paymentProvider: String?,
        var billingZip: String,
        var ccExpMonth: String,
        var ccExpYear: String,
        var bin: String?,
        var lastFour: String?,
        var queueToken: String?,
        var isSingles: Boolean?,
        var ctx: Context,
    ) : SimsApiRoute()

    /**
     * Same fields as PostActivateESIMPurple minus isSingles; data-class equality covers every var,
     * ctx included.
     */
    data class PostActivateESIMPurpleDeferred(
        var firstName: String,
        var lastName: String,
        var email: String,
        var zip: String,
        var ccToken: String,
        var paymentProvider: String?,
        var billingZip: String,
        var ccExpMonth: String,
        var ccExpYear: String,
        var bin: String?,
        var lastFour: String?,
        var queueToken: String?,
        var ctx: Context,
    ) : SimsApiRoute()
}
