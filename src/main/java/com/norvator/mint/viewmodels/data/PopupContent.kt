package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonClass

// Written from PopupContentJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class PopupContent(
    var infoText: String?,
    var step1Title: String?,
    var step1Text: String?,
    var step2Title: String?,
    var step2Text: String?,
    var step3Title: String?,
    var step3Text: String?,
    var message: String?,
    var note: String?,
    var containsNoteIndicator: Boolean?,
)
