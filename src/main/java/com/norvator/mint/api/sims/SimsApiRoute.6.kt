package com.norvator.mint.api.sims

import android.content.Context

// Route types that hold request parameters for SIM and activation API calls.
sealed class SimsApiRoute {
    data class GetSimStatus(var isRecovering: Boolean, var ctx: Context) : SimsApiRoute()
    data class PostActivationCode(val actCode: String, val context: Context) : SimsApiRoute()
    data class GetTrialAttributes(var ctx: Context) : SimsApiRoute()
    data class GetTrialPortIn(var accountID: String, var ctx: Context) : SimsApiRoute()
    class GetBlockedNumbers(val context: Context) : SimsApiRoute()
    /**
     * Not a data class: two instances with equal zip and card code are never equal.
     */
    class VerifyActivationCard(val context: Context, val zip: String, val cardCode: String) : SimsApiRoute()
    data class PostVerifyDeviceIMEI(val imei: String, val context: Context) : SimsApiRoute()
    /**
     * username, password and otaToken default to null, so callers may pass only imei and context.
     */
    data class PostUpgrade(
        val imei: String,
        val context: Context,
        val username: String? = null,
        val password: String? = null,
        val otaToken: String? = null
    ) : SimsApiRoute()
    /**
     * Fields are var and feed equals and hashCode, so mutating one breaks hash-based lookups.
     */
    data class PostActivate(
        var actCode: String,
        var zip: String,
        var plan: String,
        var username: String,
        var password: String,
        var ctx: Context
    ) : SimsApiRoute()
    data class GetActivationLimit(val context: Context) : SimsApiRoute()
    data class KlaviyoTrackAPI(var data: String, var ctx: Context) : SimsApiRoute()
    data class KlaviyoIdentifyAPI(var data: String, var ctx: Context) : SimsApiRoute()
}
