package com.norvator.mint.viewmodels.settings

import android.content.Context
import com.norvator.mint.R

/**
 * Why a one-time code is asked for on the verification screen. The ordinal travels through
 * parcels and the number lock helpers (rawValue, fromInt), so the order of the constants matters.
 */
enum class SmsVerificationPurpose {
    Login,
    ChangePassword,
    ChangePasswordAndLogin,
    UpdateEmail,
    LinkMHIAccount,
    SmsDisableNumberLock,
    EmailDisableNumberLock,
    OrderNewSim,
    ActivateReplacementSim,
    Initiate2Fa;

    val rawValue: Int get() = ordinal

    fun getTitle(context: Context): String? = when (this) {
        UpdateEmail -> context.getString(R.string.sms_verification_title_update_email)
        LinkMHIAccount -> context.getString(R.string.sms_verification_title_link_account)
        SmsDisableNumberLock, EmailDisableNumberLock -> context.getString(R.string.sms_verification_title_number_lock)
        Initiate2Fa -> context.getString(R.string.sms_verification_title_2fa)
        else -> null
    }

    /** The line under the title for a code sent by SMS; msisdn gives its last four digits. */
    fun getSubtitle(context: Context, msisdn: String?): String? {
        if (this == EmailDisableNumberLock) return null
        return if (msisdn != null && msisdn.length >= 4) {
            context.getString(R.string.We_sent_you_a_code_to_ss_, msisdn.takeLast(4))
        } else null
    }

    /** Kid and tablet lines get their codes by email. */
    fun getSubtitleForKids(context: Context, email: String): String? =
        context.getString(R.string.sms_verification_subtitle_email, email)

    companion object {
        fun fromInt(value: Int): SmsVerificationPurpose? = values().firstOrNull { it.rawValue == value }
    }
}
