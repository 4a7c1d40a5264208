/*
 * Two nullable Long values and one nullable Boolean, each optional.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class WhiteGlove(
    val expirationDate: Long?,
    val startDate: Long?,
    val active: Boolean?
)
