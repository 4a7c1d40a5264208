package com.norvator.mint.model

import com.squareup.moshi.JsonClass

/**
 * The card and wallet shares of a split checkout quote.
 */
@JsonClass(generateAdapter = true)
class SplitPaymentDict(
    var creditCard: CreditCardDict?,
    var wallet: WalletDict?,
)
