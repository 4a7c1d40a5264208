package com.norvator.mint.api.mint

import android.content.Context

// Nested route classes, each holding the parameters and context for one Mint API request.
sealed class MintApiRoute {

    /**
     * Since ctx is a constructor property, it counts in equals, hashCode and toString, so two
     * routes for one account with different contexts are unequal.
     */
    data class GetUserSettings(
        var accountID: String,
        var ctx: Context,
    ) : MintApiRoute()

    /**
     * This route takes a recovery flag instead of an account ID.
     */
    data class GetSimStatus(
        var isRecovering: Boolean,
        var ctx: Context,
    ) : MintApiRoute()

    data class GetSimReplacement(
        var accountID: String,
        var ctx: Context,
    ) : MintApiRoute()

    data class GetRoaming(
        var accountID: String,
        var ctx: Context,
    ) : MintApiRoute()

    data class GetWifiCalling(
        var accountID: String,
        var ctx: Context,
    ) : MintApiRoute()

    data class GetStandaloneDevicesToken(
        var accountID: String,
        var ctx: Context,
    ) : MintApiRoute()

    data class GetReplacementGateway(
        var accountID: String,
        var ctx: Context,
    ) : MintApiRoute()

    data class GetReferrals(
        var accountID: String,
        var ctx: Context,
    ) : MintApiRoute()

    data class GetReferralCredits(
        var accountID: String,
        var ctx: Context,
    ) : MintApiRoute()

    data class GetShippingAddress(
        var accountID: String,
        var ctx: Context,
    ) : MintApiRoute()

}
