/*
 * Wraps one nullable string field_0.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OfferValue(val field_0: String?)
