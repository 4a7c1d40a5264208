/*
 * Pairs the wallet and credit-card breakdowns of an order total; either may be null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckoutEsimCampusTotalDict(
    var wallet: CheckoutEsimCampusWalletDict?,
    var creditCard: CheckoutEsimCampusCardDict?
)
