/*
 * Holds six non-null Double amounts set once by the constructor. FlexCreditCardDictJsonAdapter
 * maps them to JSON keys of the same names and rejects missing or null values.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FlexCreditCardDict {
    val mtsTax: Double
    val pscsTax: Double
    val feeAmount: Double
    val salesTax: Double
    val taxAmount: Double
    val totalAmount: Double
    constructor(mtsTax: Double, pscsTax: Double, feeAmount: Double, salesTax: Double, taxAmount: Double, totalAmount: Double) {
        this.mtsTax = mtsTax
        this.pscsTax = pscsTax
        this.feeAmount = feeAmount
        this.salesTax = salesTax
        this.taxAmount = taxAmount
        this.totalAmount = totalAmount
    }

}
