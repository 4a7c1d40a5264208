package com.norvator.mint.model

import com.squareup.moshi.JsonClass

/**
 * Settings that come with the roaming passes on sale.
 */
@JsonClass(generateAdapter = true)
class RoamingConfig(
    var maxActivePasses: Int?,
    var infoUrl: String?,
    var pendingLimit: Int? = null,
    var activeLimit: Int? = null,
)
