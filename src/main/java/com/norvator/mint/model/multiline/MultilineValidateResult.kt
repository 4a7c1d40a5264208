package com.norvator.mint.model.multiline

import com.squareup.moshi.JsonClass

// Written from MultilineValidateResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class MultilineValidateResult(
    var eligible: Boolean,
)
