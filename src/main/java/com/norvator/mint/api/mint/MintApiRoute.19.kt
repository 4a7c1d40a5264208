package com.norvator.mint.api.mint

import android.content.Context
import com.norvator.mint.model.ShippingAddress
import com.norvator.mint.model.WifiCallingResult

// Request routes for shipping addresses, SIM replacements, Wi-Fi calling settings,
// account linking and invitation acceptance.
sealed class MintApiRoute {
    /**
     * Data-class equality and hashCode include ctx, so routes with identical fields but different
     * Context objects compare unequal.
     */
    data class PostShippingAddress(
        var accountID: String,
        var address: ShippingAddress,
        val subscriberType: String?,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * Here payment is required, while deviceData, verificationCode and subscriberType may be null.
     */
    data class PostSimReplacement(
        var accountID: String,
        var payment: String,
        val deviceData: String?,
        var verificationCode: String?,
        val subscriberType: String?,
        var ctx: Context
    ) : MintApiRoute()

    data class PostSimReplacementActivation(
        var accountID: String,
        var iccid: String,
        var verificationCode: String?,
        var ctx: Context
    ) : MintApiRoute()

    data class PostWifiCalling(
        var accountID: String,
        var wifiCalling: WifiCallingResult,
        var ctx: Context,
    ): MintApiRoute()

    data class PutInvitationAccept(
        var accountID: String,
        var msisdn: String,
        var invitationCode: String,
        var ctx: Context,
    ): MintApiRoute()

    /**
     * This is the only route without an accountID; subscriptionMsisdn identifies the account
     * instead.
     */
    data class PutAccountLinking(
        var subscriptionMsisdn: String,
        var verificationCode: String?,
        val subscriberType: String?,
        var ctx: Context,
    ): MintApiRoute()

}
