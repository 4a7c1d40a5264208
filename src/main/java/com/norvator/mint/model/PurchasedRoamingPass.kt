package com.norvator.mint.model

import com.squareup.moshi.JsonClass

/**
 * A roaming pass the account has bought.
 */
@JsonClass(generateAdapter = true)
class PurchasedRoamingPass(
    var code: String?,
    var productId: String?,
    var displayName: String?,
    var status: String?,
    var expirationDate: Long?,
    var usage: RoamingPassUsage? = null,
)
