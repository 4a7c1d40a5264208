/*
 * Holds wallet amounts as nullable integers, plus tax and fee lists assigned after construction
 * rather than through the constructor.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckoutEsimCampusWalletDict(
    var cost: Int?,
    var tax: Int?,
    var recoveryFee: Int?,
    var total: Int?,
) {
    var taxesArray: Array<TaxesDict>? = null
    var feesArray: Array<TaxesDict>? = null
}
