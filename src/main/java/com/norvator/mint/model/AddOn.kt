/*
 * Holds an add-on's id, cost, type and amount and builds a display name from its type. As a
 * Parcelable it writes the four fields to a Parcel, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import kotlin.jvm.JvmField

@JsonClass(generateAdapter = true)
class AddOn(val id: String?, val cost: Int, val type: String?, val amount: Int) : Parcelable {

    /**
     * type picks the wording: amount gives the figure for data, roam and wallet, and
     * canada_roam_data uses cost for the dollar part and amount for the GB part. A null or
     * unlisted type gives "this product".
     */
    fun getProductName(): String {
        return when (type) {
            "data" -> MintHelper.mbsToGbs(amount) + "GB | 5G • 4G LTE data"
            "roam" -> "$" + MintHelper.centsToDollars(amount) + " INTL roaming credit"
            "wallet" -> "$" + MintHelper.centsToDollars(amount) + " wallet funds"
            "canada_roam_data" -> "$" + MintHelper.centsToDollars(cost) + " " + MintHelper.mbsToGbs(amount) + "GB Canada Roaming Data"
            else -> "this product"
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(cost)
        dest.writeString(type)
        dest.writeInt(amount)
    }

    /**
     * Reads id, cost, type, amount in the order writeToParcel wrote them; changing one side
     * without the other assigns values to the wrong fields.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readInt()
    )

    companion object {
        // JvmField exposes CREATOR as a plain static field, where Android looks for it when
        // rebuilding an AddOn.
        @JvmField
        val CREATOR: Parcelable.Creator<AddOn> = object : Parcelable.Creator<AddOn> {
            override fun createFromParcel(source: Parcel): AddOn {
                return AddOn(source)
            }

            override fun newArray(size: Int): Array<AddOn?> {
                return arrayOfNulls(size)
            }
        }
    }
}
