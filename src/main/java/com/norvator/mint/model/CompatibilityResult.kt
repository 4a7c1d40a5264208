package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

// Written from CompatibilityResultJsonAdapter: the fields, types and order its fromJson builds.
// Parcelable, as the ecomm screens keep it in their saved state (EcommBaseFragment).
@JsonClass(generateAdapter = true)
class CompatibilityResult(
    var result: String?,
    var result5G: Boolean?,
    var device: Device?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readValue(CompatibilityResult::class.java.classLoader) as String?,
        parcel.readValue(CompatibilityResult::class.java.classLoader) as Boolean?,
        parcel.readParcelable(Device::class.java.classLoader),
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(result)
        dest.writeValue(result5G)
        dest.writeParcelable(device, 0)
    }

    companion object CREATOR : Parcelable.Creator<CompatibilityResult> {
        override fun createFromParcel(parcel: Parcel) = CompatibilityResult(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CompatibilityResult>(size)
    }
}
