package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from FlexFamilyMemberResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class FlexFamilyMemberResult(
    var firstName: String,
    var lastName: String,
    var status: String,
    var planCredits: Int,
    var msisdn: String,
)
