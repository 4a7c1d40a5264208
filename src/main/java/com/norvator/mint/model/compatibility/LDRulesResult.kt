package com.norvator.mint.model.compatibility

import com.squareup.moshi.JsonClass

// Written from LDRulesResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class LDRulesResult(
    var mintiOSDisabled: Boolean?,
    var mintAndroidDisabled: Boolean?,
    var ultraiOSDisabled: Boolean?,
    var ultraAndroidDisabled: Boolean?,
)
