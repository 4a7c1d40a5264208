/*
 * Describes a device's compatibility and parcels it field by field: writeToParcel writes the four
 * nullable properties with writeValue, and the Parcel constructor, reached through CREATOR, reads
 * them back in the same order.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

// Written from DeviceJsonAdapter: the fields, types and order its fromJson builds.
// Parcelable, as CompatibilityResult, which holds it, is kept in saved state.
@JsonClass(generateAdapter = true)
class Device(
    var name: String?,
    var compatibility: String?,
    var compatibility5G: Boolean?,
    var volteCompatible: Boolean?,
) : Parcelable {

    /**
     * Every field is nullable, so a null written by writeValue reads back as null; the order must
     * stay in step with writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Device::class.java.classLoader) as String?,
        parcel.readValue(Device::class.java.classLoader) as String?,
        parcel.readValue(Device::class.java.classLoader) as Boolean?,
        parcel.readValue(Device::class.java.classLoader) as Boolean?,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(name)
        dest.writeValue(compatibility)
        dest.writeValue(compatibility5G)
        dest.writeValue(volteCompatible)
    }

    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel) = Device(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Device>(size)
    }
}
