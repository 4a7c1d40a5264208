/*
 * Carries a nullable key and value string, makes them Parcelable so they can pass between Android
 * components, and marks the class for a Moshi adapter.
 */
package com.norvator.mint.model.ecomm

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EcommPlanMetaData(
    val key: String?,
    val value: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * key is written before value, and the Parcel constructor below must read them in that same
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.key)
        dest.writeString(this.value)
    }

    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()
    )

    companion object CREATOR : Parcelable.Creator<EcommPlanMetaData> {
        override fun createFromParcel(parcel: Parcel): EcommPlanMetaData = EcommPlanMetaData(parcel)
        override fun newArray(size: Int): Array<EcommPlanMetaData?> = arrayOfNulls(size)
    }
}
