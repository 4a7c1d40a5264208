/*
 * Holds a shipping address as nine nullable strings and parcels it: writeToParcel writes them with
 * writeValue in declared order, and CREATOR rebuilds the object through the Parcel constructor,
 * which reads them back in that order. Unlike EcommBilling it has no email or phone, so the two
 * classes' parcels are not interchangeable.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

// Written from EcommShippingJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class EcommShipping(
    var first_name: String?,
    var last_name: String?,
    var company: String?,
    var address_1: String?,
    var address_2: String?,
    var city: String?,
    var state: String?,
    var postcode: String?,
    var country: String?,
) : Parcelable {

    /**
     * The nine reads pair one to one with the writes in writeToParcel; reordering one side swaps
     * fields silently, since all share the String? type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(EcommShipping::class.java.classLoader) as String?,
        parcel.readValue(EcommShipping::class.java.classLoader) as String?,
        parcel.readValue(EcommShipping::class.java.classLoader) as String?,
        parcel.readValue(EcommShipping::class.java.classLoader) as String?,
        parcel.readValue(EcommShipping::class.java.classLoader) as String?,
        parcel.readValue(EcommShipping::class.java.classLoader) as String?,
        parcel.readValue(EcommShipping::class.java.classLoader) as String?,
        parcel.readValue(EcommShipping::class.java.classLoader) as String?,
        parcel.readValue(EcommShipping::class.java.classLoader) as String?,
    )

    /**
     * describeContents returns 0 as no file descriptor is among the fields.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(first_name)
        dest.writeValue(last_name)
        dest.writeValue(company)
        dest.writeValue(address_1)
        dest.writeValue(address_2)
        dest.writeValue(city)
        dest.writeValue(state)
        dest.writeValue(postcode)
        dest.writeValue(country)
    }

    companion object CREATOR : Parcelable.Creator<EcommShipping> {
        override fun createFromParcel(parcel: Parcel) = EcommShipping(parcel)
        override fun newArray(size: Int) = arrayOfNulls<EcommShipping>(size)
    }
}
