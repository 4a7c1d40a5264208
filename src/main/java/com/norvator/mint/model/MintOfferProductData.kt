/*
 * Holds five nullable, mutable fields that Moshi maps to and from JSON by property name.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MintOfferProductData(
	var unit: String?,
	var value: Int?,
	var isUnlimited: Boolean?,
	var unlimitedDataCapLTE: String?,
	var unlimitedDataCapTetherLTE: String?
)
