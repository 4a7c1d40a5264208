/*
 * Holds the optional primary, secondary and dismiss actions of an offer.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OfferAction(
    val primary: OfferPrimaryAction?,
    val secondary: OfferPrimaryAction?,
    val dismiss: OfferDismissAction?,
)
