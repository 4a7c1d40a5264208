package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from MfaGetResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class MfaGetResult(
    var modifiedAt: String?,
    var deletedAt: String?,
    var createdAt: String?,
    var isDeleted: Boolean?,
    var status: String?,
    var name: String?,
    var factorSid: String,
    var identity: String?,
    var userId: String?,
    var userMFAId: String?,
)
