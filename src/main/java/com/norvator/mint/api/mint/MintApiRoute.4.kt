package com.norvator.mint.api.mint

import android.content.Context

sealed class MintApiRoute {
    val deviceFingerprintHeader = "x-ipq-requestid"

    /**
     * Every route gets the same 3000, since no subclass overrides this getter.
     */
    val timeOut: Int
        get() {
            return 3000
        }

    /**
     * Only AutoLoginToken and GetOffer report false; every other route, including any new
     * subclass, is trusted unless added here.
     */
    val isTrusted: Boolean
        get() = this !is AutoLoginToken && this !is GetOffer

    data class AutoLoginToken(var autoLoginToken: String, var ctx: Context) : MintApiRoute()
    data class BraintreeCreditCardTokenization(var ctx: Context) : MintApiRoute()
    data class DeleteBilling(var accountID: String, val subscriberType: String?, var ctx: Context) : MintApiRoute()
    data class CheckCompatibility(var accountID: String, var ctx: Context) : MintApiRoute()
    data class CheckSimReplacementStatus(var accountID: String, var ctx: Context) : MintApiRoute()
    data class ActivateReplacementGateway(var accountID: String, var ctx: Context) : MintApiRoute()
    data class AcceptOffer(var accountID: String, var offerCode: String, var ctx: Context) : MintApiRoute()
    data class CheckOfferValidity(var accountID: String, var offerCode: String, var ctx: Context) : MintApiRoute()
    data class DeleteDeviceProtection(var accountID: String, var ctx: Context) : MintApiRoute()

}
