package com.norvator.mint.model.multiline

import com.squareup.moshi.JsonClass

// Written from MultilineInvitationResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class MultilineInvitationResult(
    var inviteCode: String?,
)
