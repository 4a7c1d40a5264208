package com.norvator.mint.api.sims

import android.content.Context

// Nested route types that carry request values for POST calls, together with the Context they run in.
sealed class SimsApiRoute {

    /**
     * As a data class, equals, hashCode and toString include ctx, so two routes with equal values
     * but different Contexts differ.
     */
    data class PostActivatePurple(
            var zip: String,
            val lnSessionId: String?,
            var ctx: Context
    ) : SimsApiRoute()

    data class PostActivateOrange(
            var zip: String,
            var lexisNexisSessionId: String?,
            var ctx: Context
    ) : SimsApiRoute()

    /**
     * deviceData has a default but precedes the required lnSessionId, so callers must pass it
     * positionally or name the later arguments.
     */
    data class PostCampusActivatePurple(
            var zip: String,
            var planId: String,
            val deviceData: String? = null,
            val lnSessionId: String?,
            var ctx: Context
    ) : SimsApiRoute()

    data class PostCheckoutPlan(
            var actCode: String,
            var isPortIn: Boolean,
            var ctx: Context
    ) : SimsApiRoute()

    data class PostConvertPurple(
            var planId: String,
            val deviceData: String?=null,
            var ctx: Context
    ) : SimsApiRoute()

    data class PostConvertESIMPurple(
            var planId: String,
            val deviceData: String?=null,
            var ctx: Context
    ) : SimsApiRoute()

    /**
     * Carries no request values, only the Context.
     */
    data class PostCampusConvertPurple(var ctx: Context) : SimsApiRoute()

}
