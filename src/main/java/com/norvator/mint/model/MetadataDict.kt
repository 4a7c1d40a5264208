/*
 * Carries three nullable plan flags between Android components through a Parcel, and keeps a null
 * flag distinct from false.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

// Written from MetadataDictJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class MetadataDict(
    var isSinglesDayPlan: Boolean?,
    var isCostcoPlan: Boolean?,
    var isB12G12: Boolean?,
) : Parcelable {

    /**
     * Reads the three flags in the order writeToParcel writes them. writeValue tags each value
     * with its type, so a null flag comes back as null rather than false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(MetadataDict::class.java.classLoader) as Boolean?,
        parcel.readValue(MetadataDict::class.java.classLoader) as Boolean?,
        parcel.readValue(MetadataDict::class.java.classLoader) as Boolean?,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(isSinglesDayPlan)
        dest.writeValue(isCostcoPlan)
        dest.writeValue(isB12G12)
    }

    /**
     * Named CREATOR so the class exposes the static field that Parcel lookups need.
     */
    companion object CREATOR : Parcelable.Creator<MetadataDict> {
        override fun createFromParcel(parcel: Parcel) = MetadataDict(parcel)
        override fun newArray(size: Int) = arrayOfNulls<MetadataDict>(size)
    }
}
