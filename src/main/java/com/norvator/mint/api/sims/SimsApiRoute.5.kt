package com.norvator.mint.api.sims

import android.content.Context

// Nested route classes that each hold the context or request values for one SIM API call.
sealed class SimsApiRoute {
    /**
     * Data class equality and hashCode include ctx, so routes with equal values but different
     * Context instances compare unequal.
     */
    data class GetPlans(
        var brand: String,
        var ctx: Context
    ) : SimsApiRoute()

    data class GetDeviceList(
        var ctx: Context
    ) : SimsApiRoute()

    data class GetESIMDeviceList(
        var ctx: Context
    ) : SimsApiRoute()


    data class GetESIMTrialAttributes(
        var ctx: Context
    ) : SimsApiRoute()

    data class GetEcommCheckout(
        var planId: String,
        var billingZipCode: String,
        var ctx: Context
    ) : SimsApiRoute()


    /**
     * Same fields as GetEcommCheckout but a separate subtype, so a `when` over SimsApiRoute can
     * tell the two checkouts apart.
     */
    data class GetEsimCampusCheckout(
        var planId: String,
        var billingZipCode: String,
        var ctx: Context
    ) : SimsApiRoute()

    data class GetLDIdentificationRules(
        var ctx: Context
    ) : SimsApiRoute()

    data class GetPortInCarriers(
        var ctx: Context
    ) : SimsApiRoute()

    data class GetPortIn(
        var accountID: String,
        var ctx: Context
    ) : SimsApiRoute()

    data class GetPortInCarrierDetails(
        var carrierID: Int,
        var ctx: Context
    ) : SimsApiRoute()
}
