package com.norvator.mint.viewmodels.payment

/** The ways to pay that the payment method screen offers; kept in PaymentViewModel.selectedPaymentType. */
enum class PaymentMethodOption {
    CREDIT_CARD,
    PAYPAL,
    GOOGLE_PAY,
}
