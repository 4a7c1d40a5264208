/*
 * Holds one usage figure as used and total amounts with an optional unit. It flattens them into a
 * Parcel as two doubles followed by a string, which the Parcel constructor reads back in that
 * exact order.
 */
package com.norvator.mint.model.usage

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UsageValue(
    var used: Double,
    var total: Double,
    var unit: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(used)
        parcel.writeDouble(total)
        // writeString accepts null and readString returns it, so a missing unit round-trips.
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UsageValue> {
        override fun createFromParcel(parcel: Parcel): UsageValue {
            return UsageValue(parcel)
        }

        override fun newArray(size: Int): Array<UsageValue?> {
            return arrayOfNulls(size)
        }
    }

}
