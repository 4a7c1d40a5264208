/*
 * Represents a roaming pass offer that Moshi builds from JSON and that can be passed between
 * Android components through a Parcel. writeToParcel writes the eight fields in constructor order,
 * and the Parcel constructor reads them back in that same order with matching casts.
 * generateNameWithPriceMultiline treats a missing cost as zero cents before building its label.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import com.squareup.moshi.JsonClass

/**
 * An international roaming pass on sale (MintHelper names it by days and dataAmount).
 */
@JsonClass(generateAdapter = true)
class RoamingPass(
    var productId: String?,
    var displayName: String?,
    var cost: Int?,
    var dataAmount: Int?,
    var dataUnit: String?,
    var days: Int?,
    var minutes: Int?,
    var sms: Int?,
) : Parcelable {

    // The line a multi-line request shows for this pass, e.g. "$5.00 | 7-Day Minternational Pass".
    fun generateNameWithPriceMultiline(): String =
        "$${MintHelper.centsToDollars(cost ?: 0)} | ${MintHelper.getMultilineCreateAddOnSuccessName(this)}"

    /**
     * Reads in the order writeToParcel writes: two Strings, two Ints, a String, then three Ints.
     * writeValue tags each value with its type, so a null field stays null, and any change of
     * order makes the casts fail.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(RoamingPass::class.java.classLoader) as String?,
        parcel.readValue(RoamingPass::class.java.classLoader) as String?,
        parcel.readValue(RoamingPass::class.java.classLoader) as Int?,
        parcel.readValue(RoamingPass::class.java.classLoader) as Int?,
        parcel.readValue(RoamingPass::class.java.classLoader) as String?,
        parcel.readValue(RoamingPass::class.java.classLoader) as Int?,
        parcel.readValue(RoamingPass::class.java.classLoader) as Int?,
        parcel.readValue(RoamingPass::class.java.classLoader) as Int?,
    )

    override fun describeContents() = 0

    /**
     * The order here is the contract for the Parcel constructor. A new field must be added in the
     * same place in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(productId)
        dest.writeValue(displayName)
        dest.writeValue(cost)
        dest.writeValue(dataAmount)
        dest.writeValue(dataUnit)
        dest.writeValue(days)
        dest.writeValue(minutes)
        dest.writeValue(sms)
    }

    /**
     * The companion is named CREATOR so the class carries the static field that Parcel lookups
     * need.
     */
    companion object CREATOR : Parcelable.Creator<RoamingPass> {
        override fun createFromParcel(parcel: Parcel) = RoamingPass(parcel)
        override fun newArray(size: Int) = arrayOfNulls<RoamingPass>(size)
    }
}
