package com.norvator.mint.api.mint

import android.content.Context

// Nested route classes for deleting account resources and for reading account, offer and recharge data.
sealed class MintApiRoute {

     /**
      * Data class equality and hashing include ctx, so two routes for the same account built with
      * different Contexts are not equal.
      */
     data class GetAccount(var accountID: String, var ctx: Context) : MintApiRoute() {

    }

    data class GetAutoRecharge(var accountID: String, var ctx: Context) : MintApiRoute() {

    }

    data class GetAcceptedOffers(var accountID: String, var ctx: Context) : MintApiRoute() {

    }

    data class GenerateReferralURL(var accountID: String, var ctx: Context) : MintApiRoute() {

    }

    /**
     * This route carries no account ID, and both verification values may be null.
     */
    data class DeleteNumberLockStatus(val verificationCode: String?, val verificationOption: String?,
                                           var ctx: Context) : MintApiRoute() {

    }

    data class DeleteMultilineMember(var accountID: String, var secondaryId : String, var ctx: Context) : MintApiRoute() {

    }

    data class DeleteMultilineFamily(var accountID: String, var ctx: Context) : MintApiRoute() {

    }

    data class DeleteFlexFamilyMember(var accountID: String, var memberId : String, var ctx: Context) : MintApiRoute() {

    }

    data class DeletePortDriveBy(var accountID: String, var ctx: Context) : MintApiRoute() {

    }

}
