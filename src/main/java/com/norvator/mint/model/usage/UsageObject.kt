/*
 * Holds the usage figures of one plan section and flattens them into a Parcel. The five UsageValue
 * fields and the flag are written in one fixed order, and the Parcel constructor reads them back
 * in that same order. writeParcelable accepts null and readParcelable returns it, so each nullable
 * field round-trips.
 */
package com.norvator.mint.model.usage

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UsageObject(
    var planData: UsageValue?,
    val voice: UsageValue?,
    val sms: UsageValue?,
    val addDataBolton: UsageValue?,
    val tetherData: UsageValue?,
    val isUsable: Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(UsageValue::class.java.classLoader),
        parcel.readParcelable(UsageValue::class.java.classLoader),
        parcel.readParcelable(UsageValue::class.java.classLoader),
        parcel.readParcelable(UsageValue::class.java.classLoader),
        parcel.readParcelable(UsageValue::class.java.classLoader),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(planData, flags)
        parcel.writeParcelable(voice, flags)
        parcel.writeParcelable(sms, flags)
        parcel.writeParcelable(addDataBolton, flags)
        parcel.writeParcelable(tetherData, flags)
        parcel.writeValue(isUsable)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs this CREATOR; createFromParcel delegates to the Parcel constructor, and
     * newArray returns an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<UsageObject> {
        override fun createFromParcel(parcel: Parcel): UsageObject {
            return UsageObject(parcel)
        }

        override fun newArray(size: Int): Array<UsageObject?> {
            return arrayOfNulls(size)
        }
    }

}
