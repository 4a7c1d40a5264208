package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from PreferenceDictJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class PreferenceDict(
    var sms: Boolean,
    var email: Boolean,
    var phone: Boolean,
    var push: Boolean?,
)
