package com.norvator.mint.api.mint

import android.content.Context

/**
 * Sealed, so a when over routes can cover every subclass without an else branch.
 */
sealed class MintApiRoute {
    /**
     * Data class equality includes ctx, so two routes with equal fields but different Contexts
     * compare unequal.
     */
    data class GetCustomerAccountBalance(val ctx: Context) : MintApiRoute()
    data class GetDataUsageSummary(
        val ctx: Context
    ) : MintApiRoute()

    data class PutUserName(var userName: String, val subscriberType: String?, var ctx: Context) :
        MintApiRoute()

    /**
     * Unlike in PutUserName, subscriberType is required here, while password, enableMfa and
     * verificationCode may be null.
     */
    data class PutUserPassword(
        var accountID: String, var password: String?, var enableMfa: Boolean?, val verificationCode: String?, val subscriberType: String, var ctx: Context
    ) : MintApiRoute()

    data class PostForgotPassword(
        var lastName: String, var zipcode: String, var accountId: String, var ctx: Context
    ) : MintApiRoute()

    data class ValidateForgotPassword(
        var accountNumber: String, var accountPin: String, var verificationCode: String,
        var ctx: Context
    ) : MintApiRoute()

    data class PutMultilineRequestCancel(var accountID: String, var msisdn: String, var requestID: String, var ctx: Context) :
        MintApiRoute()

    data class PutMultilineRequestReject(var accountID: String, var msisdn: String, var requestID: String, var ctx: Context) :
        MintApiRoute()

    data class PutOrangePortDriveBy(var accountID: String, var msisdn: String, var account: String, var password: String, var zip: String, var portInCarrierId: String, var ctx: Context) :
        MintApiRoute()

}
