/*
 * Wallet charges as integers, with tax and fee arrays set after construction.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckoutTargetWalletDict(
    var cost: Int?,
    var tax: Int?,
    var recoveryFee: Int?,
    var total: Int?
) {
    var taxesArray : Array<TaxesDict>? = null
    var feesArray : Array<TaxesDict>? = null
}
