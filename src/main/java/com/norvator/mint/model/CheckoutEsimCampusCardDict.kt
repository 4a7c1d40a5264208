package com.norvator.mint.model

import com.squareup.moshi.JsonClass

/**
 * The card share of a campus eSIM checkout, shaped like CheckoutEsimCampusWalletDict;
 * CheckoutEsimCampusResult fills taxesArray from the "taxes" object.
 */
@JsonClass(generateAdapter = true)
class CheckoutEsimCampusCardDict(
    var cost: Int?,
    var tax: Int?,
    var recoveryFee: Int?,
    var total: Int?,
) {
    var taxesArray: Array<TaxesDict>? = null
}
