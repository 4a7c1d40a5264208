/*
 * Carries an optional name and price both as JSON and through an Android Parcel. The write order
 * in writeToParcel must match the read order in the Parcel constructor.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TaxesDict(
    val name: String?,
    val price: Double?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as Double?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(name)
            writeValue(price)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable mechanism
         * looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<TaxesDict> {
            override fun createFromParcel(source: Parcel): TaxesDict = TaxesDict(source)
            override fun newArray(size: Int): Array<TaxesDict?> = arrayOfNulls(size)
        }
    }
}
