package com.norvator.mint.api.mint

import android.content.Context

/**
 * Sealed, so each `when` over routes that has no else branch must handle any route added here.
 */
sealed class MintApiRoute {
    /**
     * Equality and hashCode cover every field, ctx included, and most fields are var, so changing
     * one alters the hash of a route already stored.
     */
    data class MFAUserCreate(
        var accountID: String,
        var name: String,
        var userVerificationCode: String,
        var ctx: Context
    ) : MintApiRoute()

    data class MFAUserGet(
        var accountID: String,
        var ctx: Context
    ) : MintApiRoute()

    data class MFAUserValidateToken(
        var accountID: String,
        var token: String,
        var ctx: Context
    ) : MintApiRoute()

    data class MFAUserVerify(
        var accountID: String,
        var token: String,
        var ctx: Context
    ) : MintApiRoute()

    data class MFAUserDelete(
        var accountID: String,
        var ctx: Context
    ) : MintApiRoute()

    data class PollActivateRoamingPasses(
        var accountID: String,
        val code: String?,
        var ctx: Context
    ) : MintApiRoute()

    data class PostActivateRoamingPasses(
        var accountID: String,
        val code: String?,
        var ctx: Context
    ) : MintApiRoute()

    data class PayPalTokenization(
        var ctx: Context
    ) : MintApiRoute()
}
