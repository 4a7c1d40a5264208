package com.norvator.mint.model

import com.squareup.moshi.JsonClass

/**
 * Represents content of an offer: title, body and body with links
 */
@JsonClass(generateAdapter = true)
class OfferContent(
    val title: String?,
    val body: String?,
    val templateVersion: Int?,
    val bodyWithLinks: OfferLink?,
)
