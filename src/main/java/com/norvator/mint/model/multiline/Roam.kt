/*
 * Carries a nullable roaming credit and makes it Parcelable: writeToParcel writes the one Double
 * with writeValue, and the Parcel constructor reads it back as Double?, so a null credit comes
 * back as null.
 */
package com.norvator.mint.model.multiline

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

// Written from RoamJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class Roam(
    var credit: Double?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readValue(Roam::class.java.classLoader) as Double?,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(credit)
    }

    companion object CREATOR : Parcelable.Creator<Roam> {
        override fun createFromParcel(parcel: Parcel) = Roam(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Roam>(size)
    }
}
