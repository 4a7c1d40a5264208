/*
 * Holds one line of a multi-line family account as a mutable model that Moshi fills from JSON and
 * Android can pass between components as a Parcelable. Eleven values come in through the primary
 * constructor. The remaining properties start at their declared defaults and are assigned
 * afterwards, by the JSON adapter or by callers. The Parcel constructor and writeToParcel must
 * handle values in the same sequence, and only five of the body properties are carried through a
 * Parcel.
 */
package com.norvator.mint.model.multiline

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.norvator.mint.model.PlanResult

@JsonClass(generateAdapter = true)
class FamilyLine (val id: String?,
                  val joinDate: Long,
                  val nickName: String?,
                  val msisdn: String?,
                  val walletAmount: Int,
                  var suspended: Boolean,
                  val currentPlan: CurrentPlan?,
                  val nextPlan: NextPlan?,
                  var avatar: String?,
                  var avatarLarge: String?,
                  var promoStatus: String?): Parcelable {

    /**
     * These are not constructor parameters, so every new instance starts with these defaults until
     * something assigns them.
     */
    var paidInSession: Boolean = false
    var roaming: Roam? = null
    var data: Data? = null
    var unlimited: Boolean = false
    var isUnnecessary: Boolean = false
    var isNextUnnecessary: Boolean = false
    var isUserOnCostco: Boolean = false
    var costcoDiscount: Int? = null
    var isUserOnB12G12: Boolean = false
    var b12g12Discount: Int? = null
    var isCanadaAvailable: Boolean = false
    var plans: Array<PlanResult>? = null
    var contract: FamilyContract? = null
    var isPlanChanged: Boolean? = null

    /**
     * Reads the eleven constructor values first, then paidInSession, roaming, data, plans and
     * contract. unlimited, the Costco and B12G12 fields, isUnnecessary, isNextUnnecessary,
     * isCanadaAvailable and isPlanChanged are not read, so after a Parcel round trip they hold
     * their declared defaults.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readParcelable(CurrentPlan::class.java.classLoader),
            parcel.readParcelable(NextPlan::class.java.classLoader),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
        paidInSession = parcel.readByte() != 0.toByte()
        roaming = parcel.readParcelable(Roam::class.java.classLoader)
        data = parcel.readParcelable(Data::class.java.classLoader)
        plans = parcel.createTypedArray(PlanResult.CREATOR)
        contract = parcel.readParcelable(FamilyContract::class.java.classLoader)
    }

    // Write order must match the read order of the Parcel constructor
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(joinDate)
        parcel.writeString(nickName)
        parcel.writeString(msisdn)
        parcel.writeInt(walletAmount)
        // Booleans are stored as a single byte, 1 for true and 0 for false, which the reader turns
        // back into a Boolean with a non-zero test.
        parcel.writeByte(if (suspended) 1 else 0)
        parcel.writeParcelable(currentPlan, flags)
        parcel.writeParcelable(nextPlan, flags)
        parcel.writeString(avatar)
        parcel.writeString(avatarLarge)
        parcel.writeString(promoStatus)
        parcel.writeByte(if (paidInSession) 1 else 0)
        parcel.writeParcelable(roaming, flags)
        parcel.writeParcelable(data, flags)
        // Written as a typed array so the reader can rebuild the elements with PlanResult.CREATOR.
        parcel.writeTypedArray(plans, flags)
        parcel.writeParcelable(contract, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this to recreate instances from a Parcel; newArray returns an array of the
     * requested size filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<FamilyLine> {
        override fun createFromParcel(parcel: Parcel): FamilyLine {
            return FamilyLine(parcel)
        }

        override fun newArray(size: Int): Array<FamilyLine?> {
            return arrayOfNulls(size)
        }
    }
}
