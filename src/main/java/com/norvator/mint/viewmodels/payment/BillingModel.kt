package com.norvator.mint.viewmodels.payment

/**
 * The stored payment method as the payment form shows it (PaymentViewModel.toBillingModel): masked card number and
 * expiration for display, and the "clear" forms that fit the form's input fields. A PayPal account sets only the
 * two last-four strings (to its e-mail).
 */
class BillingModel {
    var lastFourString: String? = null
    var clearLastFourString: String? = null
    var expirationString: String? = null
    var clearExpirationString: String? = null
    var cvvString: String? = null
    var zipString: String? = null
}
