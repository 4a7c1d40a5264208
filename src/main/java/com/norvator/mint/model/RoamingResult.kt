package com.norvator.mint.model

import com.squareup.moshi.JsonClass

/**
 * The roaming credit left on the account.
 */
@JsonClass(generateAdapter = true)
class RoamingResult(
    var credit: Double?,
)
