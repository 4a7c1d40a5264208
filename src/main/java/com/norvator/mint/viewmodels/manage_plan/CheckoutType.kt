package com.norvator.mint.viewmodels.manage_plan

/**
 * What a checkout screen charges for. The navigation arguments carry it as its value.
 */
enum class CheckoutType(val value: Int) {
    NONE(0),
    PLAN(1),
    RECHARGE(2),
    TOP_UP(3),
    AUTO_RECHARGE(4);

    companion object {
        /** An unknown value gives NONE. */
        fun fromInt(value: Int): CheckoutType = values().firstOrNull { it.value == value } ?: NONE
    }
}
