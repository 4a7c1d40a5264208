package com.norvator.mint.viewmodels.manage_plan

/**
 * The discount a plan change would end, shown as a warning before the change is confirmed.
 */
enum class DiscountLossType {
    PAY_OVER_TIME_PLAN,
    GRANDFATHERED_PLAN,
    PROMO_DISCOUNT_PLAN,
    B12G12_DISCOUNT_PLAN,
}
