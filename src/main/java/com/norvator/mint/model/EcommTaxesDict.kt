/*
 * Carries a tax name and an amount between Android components by writing both to a Parcel and
 * reading them back in the same order.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

// Written from EcommTaxesDictJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class EcommTaxesDict(
    var taxName: String?,
    var amount: Double?,
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes, name then amount. Swapping either side would make
     * the casts fail.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(EcommTaxesDict::class.java.classLoader) as String?,
        parcel.readValue(EcommTaxesDict::class.java.classLoader) as Double?,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(taxName)
        dest.writeValue(amount)
    }

    /**
     * The companion is named CREATOR so the class gets the static field of that name that Parcel
     * lookups need.
     */
    companion object CREATOR : Parcelable.Creator<EcommTaxesDict> {
        override fun createFromParcel(parcel: Parcel) = EcommTaxesDict(parcel)
        override fun newArray(size: Int) = arrayOfNulls<EcommTaxesDict>(size)
    }
}
