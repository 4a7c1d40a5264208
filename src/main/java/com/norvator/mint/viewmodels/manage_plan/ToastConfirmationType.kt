package com.norvator.mint.viewmodels.manage_plan

/**
 * The confirmation toast the my-plan screen shows once after a change.
 */
enum class ToastConfirmationType {
    NEXT_PLAN,
}
