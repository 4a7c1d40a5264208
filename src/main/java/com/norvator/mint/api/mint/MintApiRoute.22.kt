package com.norvator.mint.api.mint

import android.content.Context

/**
 * Sealed, so a when expression over routes can be exhaustive without an else branch, and adding a
 * subclass breaks such expressions until they handle it.
 */
sealed class MintApiRoute {
    /**
     * ctx is part of equals and hashCode, so routes with equal fields but different contexts
     * compare unequal.
     */
    data class PutUserSettings(
        var accountID: String,
        var firstName: String?,
        var lastName: String?,
        var email: String?,
        var password: String?,
        var enableMfa: Boolean?,
        val verificationCode: String?,
        val isSmsPaymentEnabled: Boolean?,
        val subscriberType: String?,
        var ctx: Context
    ) : MintApiRoute()

    data class RefreshToken(
        var accountID: String,
        var refreshToken: String,
        var ctx: Context
    ) : MintApiRoute()

    data class RegisterPushToken(
        var accountID: String,
        var pushToken: String,
        var ctx: Context
    ) : MintApiRoute()

    data class ValidatePasswordToken(
        var msisdn: String,
        var code: String,
        var mfaToken: String?,
        var ctx: Context
    ) : MintApiRoute()

    data class ValidatePasswordTokenByUsername(
        var username: String,
        var code: String,
        var mfaToken: String?,
        var ctx: Context
    ) : MintApiRoute()
}
