/*
 * Holds a fee amount and a total amount, both required doubles.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FlexWalletDict(
        val feeAmount: Double,
        val totalAmount: Double
)
