/*
 * Holds nullable integer cost, tax, recovery fee and total, plus a taxesArray assigned later.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckoutTargetCardDict(

    var cost: Int?,

    var tax: Int?,

    var recoveryFee: Int?,

    var total: Int?
) {
    var taxesArray: Array<TaxesDict>? = null
}
