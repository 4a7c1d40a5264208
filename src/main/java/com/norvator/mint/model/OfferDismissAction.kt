/*
 * Holds the dismiss action of an offer as optional text.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OfferDismissAction(val action: String?)
