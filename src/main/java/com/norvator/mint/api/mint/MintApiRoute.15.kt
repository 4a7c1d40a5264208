package com.norvator.mint.api.mint

import android.content.Context

// Nested request-route classes of MintApiRoute. Each one holds the arguments for a single API
// call, such as the account, member and payment details, and the application context.
sealed class MintApiRoute {
    /**
     * Data-class equality includes ctx, so routes with the same arguments but different contexts
     * are unequal. Mutating a var field changes the hashCode of a route kept in a hash set.
     */
    data class PostMultilineCheckoutBolton(var accountID: String, var msisdn: String, var requestID: String, val deviceData: String?, var ctx: Context) : MintApiRoute()
    /**
     * Unlike the bolton checkout, this route takes no requestID. deviceData may be null in both.
     */
    data class PostMultilineCheckoutRecharge(var accountID: String, var msisdn: String, val deviceData: String?, var ctx: Context) : MintApiRoute()
    data class PostInvitation(var accountID: String, var msisdn: String, var nickname: String, var isTermsAccepted: Boolean, var ctx: Context) : MintApiRoute()
    data class PostInvitationRemind(var accountID: String, var msisdn: String, var ctx: Context) : MintApiRoute()
    data class PostFlexFamilyPay(var accountID: String, var pay: Boolean, var ctx: Context) : MintApiRoute()
    data class PostFlexFamilyMemberUpgrade(var accountID: String, var memberId: String, var ctx: Context) : MintApiRoute()
}
