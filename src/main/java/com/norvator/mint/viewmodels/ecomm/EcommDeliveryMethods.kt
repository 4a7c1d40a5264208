package com.norvator.mint.viewmodels.ecomm

/** Shipping of a physical SIM bought online: free, or paid (faster) delivery. */
enum class EcommDeliveryMethods {
    FREE,
    PAID,
}
