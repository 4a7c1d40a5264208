/*
 * Describes a plan contract with plan names, Int amounts, Long dates, period and duration counts,
 * and an optional array of OfsPlanPromo. Its generated Moshi adapter fills all ten properties. The
 * Parcelable path carries only the first nine, in a fixed order shared by the parcel constructor
 * and writeToParcel, so an instance that crosses a parcel loses its promos. CREATOR rebuilds
 * instances through that constructor.
 */
package com.norvator.mint.model.multiline

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.norvator.mint.model.OfsPlanPromo

/**
 * All properties are read-only and nullable, so the JSON and parcel paths can leave any of them
 * null.
 */
@JsonClass(generateAdapter = true)
class FamilyContract(
    val currentPlanName: String?,
    val nextPlanName: String?,
    val nextPayment: Int?,
    val amountDue: Int?,
    val renewalBalance: Int?,
    val dueDate: Long?,
    val currentPeriod: Int?,
    val duration: Int?,
    val dueARDate: Long?,
    val promos: Array<OfsPlanPromo>?
): Parcelable {
    // Promos are not written to the parcel, so they are restored as null.
    constructor(parcel: Parcel) : this(
        parcel.readValue(String::class.java.classLoader) as? String,
        parcel.readValue(String::class.java.classLoader) as? String,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        null
    )

    /**
     * The nine writes match the constructor's read order one for one; adding a field means adding
     * it in the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(currentPlanName)
        parcel.writeValue(nextPlanName)
        parcel.writeValue(nextPayment)
        parcel.writeValue(amountDue)
        parcel.writeValue(renewalBalance)
        parcel.writeValue(dueDate)
        parcel.writeValue(currentPeriod)
        parcel.writeValue(duration)
        parcel.writeValue(dueARDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object named CREATOR gives the class the static field that Android uses to
     * rebuild it from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<FamilyContract> {
        override fun createFromParcel(parcel: Parcel): FamilyContract {
            return FamilyContract(parcel)
        }

        override fun newArray(size: Int): Array<FamilyContract?> {
            return arrayOfNulls(size)
        }
    }
}
