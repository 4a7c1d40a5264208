package com.norvator.mint.viewmodels

/**
 * A top-level constant, so any file in this package can use it.
 */
const val ERROR_PAYMENT = "paymentError"
