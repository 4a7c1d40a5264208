/*
 * Holds a plan's data allowances and flags and parcels them: writeToParcel writes the seven
 * properties with writeValue in declared order, and CREATOR rebuilds the object through the Parcel
 * constructor, which reads them back in that order.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

// Written from DataDictJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class DataDict(
    var cap3G: Double,
    var capLTE: Double,
    var capTetherLTE: Double,
    var unlimited: Boolean,
    var unlimited3G: Boolean,
    var unlimitedLTE: Boolean,
    var unnecessary: Boolean?,
) : Parcelable {

    /**
     * Six values are non-null and cast to Double or Boolean; unnecessary alone may come back null,
     * as writeValue records a null marker for it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(DataDict::class.java.classLoader) as Double,
        parcel.readValue(DataDict::class.java.classLoader) as Double,
        parcel.readValue(DataDict::class.java.classLoader) as Double,
        parcel.readValue(DataDict::class.java.classLoader) as Boolean,
        parcel.readValue(DataDict::class.java.classLoader) as Boolean,
        parcel.readValue(DataDict::class.java.classLoader) as Boolean,
        parcel.readValue(DataDict::class.java.classLoader) as Boolean?,
    )

    /**
     * No file descriptors are written, so the flags are 0.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(cap3G)
        dest.writeValue(capLTE)
        dest.writeValue(capTetherLTE)
        dest.writeValue(unlimited)
        dest.writeValue(unlimited3G)
        dest.writeValue(unlimitedLTE)
        dest.writeValue(unnecessary)
    }

    companion object CREATOR : Parcelable.Creator<DataDict> {
        override fun createFromParcel(parcel: Parcel) = DataDict(parcel)
        override fun newArray(size: Int) = arrayOfNulls<DataDict>(size)
    }
}
