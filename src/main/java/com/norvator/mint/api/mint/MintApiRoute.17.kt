package com.norvator.mint.api.mint

import android.content.Context

/**
 * Sealed, so every exhaustive when over routes must handle a newly added subclass.
 */
sealed class MintApiRoute {

    /**
     * ctx is part of the generated equals and hashCode, so identical requests from different
     * contexts compare unequal.
     */
    data class PostMultilineRequestRetry(
            var accountID: String,
            var msisdn: String,
            var requestID: String,
            var ctx: Context
    ) : MintApiRoute()

    data class PostMultilineRequestRemind(
            var accountID: String,
            var msisdn: String,
            var requestID: String,
            var ctx: Context
    ) : MintApiRoute()

    /**
     * Create alone takes a productID instead of an existing requestID.
     */
    data class PostMultilineRequestCreate(
            var accountID: String,
            var msisdn: String,
            var productID: String,
            var ctx: Context
    ) : MintApiRoute()

    data class PostMultilineRequestAccept(
            var accountID: String,
            var msisdn: String,
            var requestID: String,
            val deviceData: String?,
            var ctx: Context
    ) : MintApiRoute()

    data class PostMultilinePromotionRetry(
            var accountID: String,
            var secondaryId: String,
            var requestId: String,
            var isTermsAccepted: Boolean,
            var ctx: Context
    ) : MintApiRoute()

}
