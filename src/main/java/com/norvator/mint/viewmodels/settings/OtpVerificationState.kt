package com.norvator.mint.viewmodels.settings

import android.content.Context
import com.norvator.mint.R

/**
 * The backend's verdict on a one-time code. A request that needs a code and has none answers
 * PENDING (a code was sent); a wrong code INVALID; too many attempts LOCKED; no code on record
 * (expired or never sent) NOT_FOUND. status is what a parcel carries (OtpVerification).
 */
enum class OtpVerificationState(val status: String) {
    PENDING("PENDING"),
    INVALID("INVALID"),
    LOCKED("LOCKED"),
    NOTFOUND("NOT_FOUND");

    fun getErrorText(context: Context): String? = when (this) {
        PENDING -> null
        INVALID -> context.getString(R.string.the_sms_confirmation_is_not_valid_)
        LOCKED -> context.getString(R.string.the_sms_confirmation_too_many_attempt_)
        NOTFOUND -> context.getString(R.string.the_sms_confirmation_not_found_)
    }

    companion object {
        fun fromString(status: String?): OtpVerificationState? =
            values().firstOrNull { it.status.equals(status?.trim(), ignoreCase = true) }

        /**
         * The verdict in the backend's error message: "OTP_VERIFICATION_403" (a code was sent),
         * an invalid code, too many attempts, or no code on record; null for any other failure.
         */
        fun fromMessage(message: String?): OtpVerificationState? {
            val text = message?.lowercase() ?: return null
            return when {
                text == "otp_verification_403" -> PENDING
                text.contains("too many") || text == "throttledrequesterror" -> LOCKED
                text.contains("invalid verification code") -> INVALID
                text.contains("no verification code") -> NOTFOUND
                else -> fromString(message)
            }
        }
    }
}
