package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written by hand from TrialAttributesNewResultJsonAdapter: its fields, their order, and the defaults its mask
// constructor fills for dataMB and costCents.
@JsonClass(generateAdapter = true)
class TrialAttributesNewResult(
    var talkMinutes: String?,
    var text: String?,
    var dataMB: Int = 0,
    var costCents: Int = 0,
    var durationDays: Int?,
)
