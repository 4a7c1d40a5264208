package com.norvator.mint.api.mint

import android.content.Context

// Nested route types for multiline family leave, plan changes, and promotion create and remind requests.
sealed class MintApiRoute {
    /**
     * Context is a constructor property, so equals and hashCode include it, and routes with equal
     * IDs but different contexts compare unequal.
     */
    data class PostMultilineFamilyLeave(var accountID: String, var ctx: Context): MintApiRoute()
    data class PostMultilinePlan(var accountID: String, var msisdn: String, var planID: String, var ctx: Context): MintApiRoute()
    /**
     * deviceData may be null, unlike every other field here.
     */
    data class PostMultilinePlanImmediate(
        var accountID: String,
        var secondaryId: String,
        var planID: String,
        val deviceData: String?,
        var ctx: Context
    ): MintApiRoute()

    data class PostMultilinePromotionCreate(var accountID: String, var secondaryId: String, var isTermsAccepted: Boolean, var ctx: Context): MintApiRoute()
    data class PostMultilinePromotionRemind(
        var accountID: String,
        var secondaryId: String,
        var requestId: String,
        var isTermsAccepted: Boolean,
        var ctx: Context
    ): MintApiRoute()

}
