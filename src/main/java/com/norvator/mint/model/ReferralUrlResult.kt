package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from ReferralUrlResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class ReferralUrlResult(
    var referralLink: String?,
    var referralSubject: String?,
    var referralMessage: String?,
)
