package com.norvator.mint.api.mint

import android.content.Context

/**
 * Every request variant is declared here, so a `when` over MintApiRoute can be exhaustive without
 * an else branch. Data-class equality and hashCode cover every field, ctx included, and change if
 * a var field is reassigned.
 */
sealed class MintApiRoute {
    /**
     * Login
     */
    data class Login(
        var msisdn: String,
        var password: String,
        var mfaToken: String?,
        val verificationCode: String?,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * Login forgot password
     */
    data class LoginForgotPassword(
        var msisdn: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * Login forgot username by msisdn
     */
    data class LoginForgotUsernameByMsisdn(
        var msisdn: String,
        var ctx: Context
    ) : MintApiRoute()


    /**
     * Login forgot username
     */
    data class LoginForgotUsername(
        var email: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * Login forgot password by username
     */
    data class LoginForgotPasswordByUsername(
        var username: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * Login by username
     */
    data class LoginUsername(
        var username: String,
        var password: String,
        var mfaToken: String?,
        val verificationCode: String?,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * Logout
     */
    data class Logout(
        var accountID: String,
        var ctx: Context
    ) : MintApiRoute()
}
