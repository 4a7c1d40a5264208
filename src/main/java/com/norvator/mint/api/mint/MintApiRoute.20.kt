package com.norvator.mint.api.mint

import android.content.Context

/**
 * Sealed, so a when over routes can omit else, and adding a route forces each such when to handle
 * it.
 */
sealed class MintApiRoute {

    /**
     * Data-class equality covers every field, ctx included; all are var, so mutating one changes
     * the hash.
     */
    data class PutInvitationCancel(
        var accountID: String,
        var msisdn: String,
        var multiLineInviteId: Long,
        var ctx: Context
    ) : MintApiRoute()

    data class PutInvitationReject(
        var accountID: String,
        var msisdn: String,
        var ctx: Context
    ) : MintApiRoute()

    data class PutMultilineMemberNickname(
        var accountID: String,
        var secondaryId: String,
        var nickname: String,
        var ctx: Context
    ) : MintApiRoute()

    data class PutMultilinePromotionAccept(
        var accountID: String,
        var secondaryId: String,
        var isTermsAccepted: Boolean,
        var ctx: Context
    ) : MintApiRoute()

    data class PutMultilinePromotionCancel(
        var accountID: String,
        var secondaryId: String,
        var requestId: String,
        var ctx: Context
    ) : MintApiRoute()

    data class PutMultilinePromotionReject(
        var accountID: String,
        var secondaryId: String,
        var ctx: Context
    ) : MintApiRoute()
}
