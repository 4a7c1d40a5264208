/*
 * Holds a plan's balances, costs, identifiers, renewal date and contract flag, which can be read
 * from JSON through Moshi and passed between Android components as a Parcelable. The parcel
 * constructor and writeToParcel must handle the nine fields in the same order, because a parcel is
 * read back by position.
 */
package com.norvator.mint.model.multiline

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NextPlan(
    val amountDue: Int, val currentRenewalBalance: Int, val totalRenewalBalance: Int,
    val id: String?, val name: String?, val offerName: String?, val renewalDate: Long?,
    val baseCost: Int, val isContract: Boolean
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them; moving any read shifts every
     * value after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amountDue)
        parcel.writeInt(currentRenewalBalance)
        parcel.writeInt(totalRenewalBalance)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(offerName)
        // writeValue tags the value with its type, so a null renewalDate comes back as null
        // through readValue and the safe cast.
        parcel.writeValue(renewalDate)
        parcel.writeInt(baseCost)
        parcel.writeByte(if (isContract) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the static CREATOR to rebuild instances, and it builds them through the parcel
     * constructor.
     */
    companion object CREATOR : Parcelable.Creator<NextPlan> {
        override fun createFromParcel(parcel: Parcel): NextPlan {
            return NextPlan(parcel)
        }

        override fun newArray(size: Int): Array<NextPlan?> {
            return arrayOfNulls(size)
        }
    }
}
