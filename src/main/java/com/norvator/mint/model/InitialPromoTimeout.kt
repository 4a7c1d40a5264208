package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from InitialPromoTimeoutJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class InitialPromoTimeout(
    var expiration: Long?,
) {
    var days: Long? = null
    var hours: Long? = null
    var minutes: Long? = null
}
