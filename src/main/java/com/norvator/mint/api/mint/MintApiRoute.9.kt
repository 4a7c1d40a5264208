package com.norvator.mint.api.mint

import android.content.Context

// Route data holders for the Mint API requests.
sealed class MintApiRoute {
    /**
     * Equality and hashCode cover every field, ctx included, so mutating a var after storing a
     * route in a set or map key breaks lookup.
     */
    data class GetPersonalInfo(var accountID: String, var ctx: Context) :
            MintApiRoute()

    data class GetPlanSummary(var accountID: String, var ctx: Context) :
            MintApiRoute()

    data class GetPlan(var planID: String, var ctx: Context) : MintApiRoute()

    data class GetPlans(var accountID: String, var ctx: Context) : MintApiRoute()

    data class GetOffer(var accountID: String, var ctx: Context) : MintApiRoute()

    data class GetPreferences(var accountID: String, var ctx: Context) :
            MintApiRoute()

    data class GetRecharge(var accountID: String, var ctx: Context) : MintApiRoute()

    /**
     * Only route carrying no accountID; two instances with the same ctx are equal.
     */
    data class GetNumberLockStatus(var ctx: Context) : MintApiRoute()

    data class GetMultilineValidate(
        var accountID: String,
        var msisdn: String,
        var ctx: Context
    ) : MintApiRoute()

    data class GetMyRoamingPasses(var accountID: String, var ctx: Context) :
            MintApiRoute()

}
