/*
 * Carries a verification purpose, code and state, each possibly null, through an Android Parcel.
 * writeToParcel writes an int and then two strings, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two must change together.
 */
package com.norvator.mint.fragments.settings.twofactor

import android.os.Parcel
import android.os.Parcelable
import com.norvator.mint.viewmodels.settings.OtpVerificationState
import com.norvator.mint.viewmodels.settings.SmsVerificationPurpose

class OtpVerification(
    val purpose: SmsVerificationPurpose?,
    val verificationCode: String?,
    val verificationState: OtpVerificationState?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        purpose = SmsVerificationPurpose.fromInt(parcel.readInt()),
        verificationCode = parcel.readString(),
        verificationState = OtpVerificationState.fromString(parcel.readString()),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null purpose is written as -1, so the int slot is always present for the reader.
        parcel.writeInt(purpose?.rawValue ?: -1)
        parcel.writeString(verificationCode)
        parcel.writeString(verificationState?.status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OtpVerification> {
        override fun createFromParcel(parcel: Parcel): OtpVerification {
            return OtpVerification(parcel)
        }

        override fun newArray(size: Int): Array<OtpVerification?> {
            return arrayOfNulls(size)
        }
    }
}
