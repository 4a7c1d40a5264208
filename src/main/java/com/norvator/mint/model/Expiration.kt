/*
 * Lets a month and year travel between Android components by flattening both into a Parcel and
 * rebuilding them in the same order.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

// Written from ExpirationJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class Expiration(
    var month: Int,
    var year: Int,
) : Parcelable {

    /**
     * Reads month then year, matching writeToParcel. writeValue boxes each non-null Int, so each
     * cast back to Int receives an Integer.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Expiration::class.java.classLoader) as Int,
        parcel.readValue(Expiration::class.java.classLoader) as Int,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(month)
        dest.writeValue(year)
    }

    companion object CREATOR : Parcelable.Creator<Expiration> {
        override fun createFromParcel(parcel: Parcel) = Expiration(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Expiration>(size)
    }
}
