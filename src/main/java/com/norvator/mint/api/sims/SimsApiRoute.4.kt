package com.norvator.mint.api.sims

import android.content.Context

/**
 * Sealed, so a when over these routes can be exhaustive without an else branch.
 */
sealed class SimsApiRoute {

    /**
     * Every field, ctx included, feeds equals and hashCode, so mutating a route held in a set or
     * as a map key breaks lookup.
     */
    data class GetAddressValidated(
        var shippingAddress1: String,
        var shippingAddress2: String?,
        var shippingCity: String,
        var shippingState: String,
        var shippingZipCode: String,
        var ctx: Context
    ) : SimsApiRoute()

    data class GetActivationDetails(
        var actCode: String,
        var isPortIn: Boolean,
        var ctx: Context
    ) : SimsApiRoute()

    data class CheckIncommPin(
        var pin: String,
        var ctx: Context
    ) : SimsApiRoute()

    data class CheckPortInActivationCode(
        var actCode: String,
        var lexisNexisSessionId: String?,
        var ctx: Context
    ) : SimsApiRoute()

    data class GetCheckLegacy(
        var iccid: String,
        var ctx: Context
    ) : SimsApiRoute()

    data class CheckZip(
        var zip: String,
        var ctx: Context
    ) : SimsApiRoute()

    data class CheckOutage(
        var ctx: Context
    ) : SimsApiRoute()

    data class ExportBrazeUser(
        var email: String,
        var ctx: Context
    ) : SimsApiRoute()
}
