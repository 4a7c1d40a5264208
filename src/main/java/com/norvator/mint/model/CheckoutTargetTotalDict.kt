/*
 * Checkout total holding optional wallet and credit-card breakdowns.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckoutTargetTotalDict(
    var wallet: CheckoutTargetWalletDict?,
    var creditCard: CheckoutTargetCardDict?
)
