package com.norvator.mint.viewmodels.settings

/** The account email's verification state as the backend's personal info reports it. */
enum class EmailVerificationStatus(val status: String) {
    VERIFIED("VERIFIED"),
    PENDING("PENDING"),
    NOT_VERIFIED("NOT_VERIFIED");

    companion object {
        fun fromString(status: String?): EmailVerificationStatus? =
            values().firstOrNull { it.status.equals(status, ignoreCase = true) }
    }
}
