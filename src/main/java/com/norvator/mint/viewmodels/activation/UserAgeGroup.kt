package com.norvator.mint.viewmodels.activation

/** Who the new line is for, chosen on the kids-plan hard gate. */
enum class UserAgeGroup {
    ADULT_USER,
    KID_USER
}
