package com.norvator.mint.api.mint

import android.content.Context

/**
 * Sealed, so a when over a route can be exhaustive without an else branch.
 */
sealed class MintApiRoute {
    data class GetDataUsage(
        var accountID: String,
        var ctx: Context
    ) : MintApiRoute()

    data class GetDeviceMakes(
        var accountID: String,
        var ctx: Context
    ) : MintApiRoute()

    data class GetDeviceProtection(
        var accountID: String,
        var ctx: Context
    ) : MintApiRoute()

    data class GetESimReplacement(
        var accountID: String,
        var ctx: Context
    ) : MintApiRoute()

    data class GetFlexFamilyMember(
        var accountID: String,
        var memberId: String,
        var ctx: Context,
    ) : MintApiRoute()

    /**
     * The generated equals and hashCode compare plans by array reference, so two routes with equal
     * plan contents are not equal.
     */
    data class GetMHIPlansDiscounts(
        var plans: Array<String>,
        var ctx: Context
    ) : MintApiRoute()

    data class GetMultilineAuthorize(
        var accountID: String,
        var ctx: Context
    ) : MintApiRoute()

    data class GetMultilineCheckoutBolton(
        var accountID: String,
        var msisdn: String,
        var requestID: String,
        var ctx: Context
    ) : MintApiRoute()

}
