/*
 * Holds one plan attribute, a name and its options, and lets Android pass it through a Parcel.
 * writeToParcel writes name and then options, and the Parcel constructor reads them back in that
 * same order, so the two must always change together.
 */
package com.norvator.mint.model.ecomm

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

// Written from EcommPlanAttributeJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class EcommPlanAttribute(
    var name: String?,
    var options: Array<String>?,
) : Parcelable {

    /**
     * readValue gives back null for a null that writeValue stored, so either field survives the
     * trip as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(EcommPlanAttribute::class.java.classLoader) as String?,
        parcel.readValue(EcommPlanAttribute::class.java.classLoader) as Array<String>?,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(name)
        dest.writeValue(options)
    }

    companion object CREATOR : Parcelable.Creator<EcommPlanAttribute> {
        override fun createFromParcel(parcel: Parcel) = EcommPlanAttribute(parcel)
        override fun newArray(size: Int) = arrayOfNulls<EcommPlanAttribute>(size)
    }
}
