/*
 * Pairs a nullable label string with a nullable ActionTarget.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OfferPrimaryAction(val label: String?, val target: ActionTarget?)
