package com.norvator.mint.fragments.manage_plan

/**
 * The warning banner of the my-plan card. PLAN_EXPIRATION takes its text from title, which the
 * caller sets just before showing it.
 */
enum class MyPlanWarningBannerState {
    PLAN_CHANGED,
    PLAN_SUSPENDED,
    PLAN_EXPIRATION,
    ACTIVATED_FROM_CAMPUS;

    var title: CharSequence? = null
}
