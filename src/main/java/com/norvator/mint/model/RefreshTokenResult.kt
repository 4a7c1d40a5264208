package com.norvator.mint.model

import com.squareup.moshi.JsonClass

/**
 * A renewed token pair (refresh route) or a standalone-device token.
 */
@JsonClass(generateAdapter = true)
class RefreshTokenResult(
    var token: String?,
    var refreshToken: String?,
)
