package com.norvator.mint.viewmodels.payment

/** What the payment bottom sheet explains: where the CVV is, what the expiration date is, or a failed save. */
enum class BillingDialogOption {
    CVV,
    EXPIRATION,
    ERROR,
}
