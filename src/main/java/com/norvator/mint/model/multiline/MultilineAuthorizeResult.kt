package com.norvator.mint.model.multiline

import com.norvator.mint.model.Expiration
import com.squareup.moshi.JsonClass

// Written from MultilineAuthorizeResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class MultilineAuthorizeResult(
    var isPrimary: Boolean,
) {
    var exp: Expiration? = null
}
