package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from CreditCardDictJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class CreditCardDict(
    var mtsTax: Double?,
    var pscsTax: Double?,
    var recoveryFee: Double,
    var salesTax: Double?,
    var tax: Double,
    var total: Double?,
    var totalCost: Double?,
) {
    var taxesArray: Array<TaxesDict>? = null
}
