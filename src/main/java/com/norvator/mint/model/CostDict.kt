/*
 * Carries a plan cost as a Parcelable: writeToParcel writes the five properties with writeValue in
 * constructor order, and the Parcel constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

// Written from CostDictJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class CostDict(
    var acquisitionAmount: Double,
    var amount: Double,
    var bonusMonths: Int,
    var per: Int,
    var discountedAmount: Double?,
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order exactly, since writeValue stores a type and value
     * but no name; a swapped pair would fail its cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(CostDict::class.java.classLoader) as Double,
        parcel.readValue(CostDict::class.java.classLoader) as Double,
        parcel.readValue(CostDict::class.java.classLoader) as Int,
        parcel.readValue(CostDict::class.java.classLoader) as Int,
        parcel.readValue(CostDict::class.java.classLoader) as Double?,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(acquisitionAmount)
        dest.writeValue(amount)
        dest.writeValue(bonusMonths)
        dest.writeValue(per)
        dest.writeValue(discountedAmount)
    }

    companion object CREATOR : Parcelable.Creator<CostDict> {
        override fun createFromParcel(parcel: Parcel) = CostDict(parcel)
        override fun newArray(size: Int) = arrayOfNulls<CostDict>(size)
    }
}
