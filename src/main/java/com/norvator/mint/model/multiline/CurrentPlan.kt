/*
 * Holds current plan details that a generated Moshi adapter parses from JSON and that are passed
 * through Android Parcels. writeToParcel and the Parcel constructor must keep the same field order
 * and types, because Parcel data carries no field names.
 */
package com.norvator.mint.model.multiline

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.norvator.mint.model.AccountPlanPromo

@JsonClass(generateAdapter = true)
class CurrentPlan (
    val currentMonth: Int,
    val duration: Int,
    val id: String?,
    val name: String?,
    val offerName: String?,
    val rechargeDate: Long?,
    var activePromo: AccountPlanPromo?,
    val isContract: Boolean) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentMonth)
        parcel.writeInt(duration)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(offerName)
        // writeValue records the value's type, so a null rechargeDate can be written and read
        // back.
        parcel.writeValue(rechargeDate)
        // Only b12g12 is kept from the promo, and a null activePromo is written as null.
        parcel.writeValue(activePromo?.b12g12)
        // Stored as 1 or 0, and reading treats any nonzero byte as true.
        parcel.writeByte(if (isContract) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CurrentPlan> {
        override fun createFromParcel(parcel: Parcel): CurrentPlan {
            return CurrentPlan(parcel)
        }

        override fun newArray(size: Int): Array<CurrentPlan?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, and always builds a new
     * AccountPlanPromo, even when null was written.
     */
    constructor (parcel: Parcel) : this(
        currentMonth = parcel.readInt(),
        duration = parcel.readInt(),
        id = parcel.readString(),
        name = parcel.readString(),
        offerName = parcel.readString(),
        rechargeDate = parcel.readValue(Long::class.java.classLoader) as? Long,
        activePromo = AccountPlanPromo(parcel.readValue((Boolean::class.java.classLoader)) as? Boolean),
        isContract = parcel.readByte() != 0.toByte()
    )
}
