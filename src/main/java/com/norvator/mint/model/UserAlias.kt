/*
 * Two nullable strings whose names also serve as the JSON keys.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserAlias(
    val alias_name: String?,
    val alias_label: String?
)
