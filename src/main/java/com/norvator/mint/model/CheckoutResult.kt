package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from CheckoutResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class CheckoutResult(
    var itemCost: Double?,
    var trialConversionPrice: Int?,
    var creditCard: CreditCardDict?,
    var wallet: WalletDict?,
    var promos: Array<PromoDict>?,
    var splitPayment: SplitPaymentDict?,
    var phone: CheckoutResult?,
    var internet: CheckoutResult?,
    var tablet: CheckoutResult?,
)
