/*
 * Holds one cell of the family dashboard and makes it Parcelable. Three factories build a cell:
 * member from a FamilyLine, invite from an Invitation, and addSlot from nothing. The parcel
 * constructor rebuilds the cell from what writeToParcel wrote.
 */
package com.norvator.mint.viewmodels.family

import android.os.Parcel
import android.os.Parcelable
import com.norvator.mint.model.multiline.FamilyLine
import com.norvator.mint.model.multiline.Invitation

/**
 * One cell of the primary line's family dashboard: an active member (type MEMBER, with its
 * FamilyLine), an invitation (type "FamilyInvite" or "PrimaryInvite", with the Invitation's status)
 * or the free slot that opens the invite flow (type ADD).
 */
class PrimaryDashboardObject(
    val type: String?,
    val status: String?,
    val nickName: String?,
    val msisdn: String?,
    val expirationDate: Long,
    val familyLine: FamilyLine?,
    val invitation: Invitation?,
) : Parcelable {

    /**
     * Reads the fields in the same order that writeToParcel writes them. If either order changes
     * without the other, the fields get mixed up.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readParcelable(FamilyLine::class.java.classLoader),
        parcel.readParcelable(Invitation::class.java.classLoader),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(status)
        parcel.writeString(nickName)
        parcel.writeString(msisdn)
        parcel.writeLong(expirationDate)
        parcel.writeParcelable(familyLine, flags)
        parcel.writeParcelable(invitation, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PrimaryDashboardObject> {
        const val MEMBER = "Member"
        const val ADD = "Add"

        override fun createFromParcel(parcel: Parcel) = PrimaryDashboardObject(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PrimaryDashboardObject>(size)

        /**
         * A suspended line gets status SUSPENDED and any other line gets ACTIVE. The join date
         * fills expirationDate.
         */
        fun member(line: FamilyLine) = PrimaryDashboardObject(
            MEMBER, if (line.suspended) "SUSPENDED" else "ACTIVE", line.nickName, line.msisdn, line.joinDate, line, null
        )

        /**
         * The invitation's own type becomes the cell type, so invite cells never carry MEMBER or
         * ADD unless the invitation does.
         */
        fun invite(invitation: Invitation) = PrimaryDashboardObject(
            invitation.type, invitation.status, invitation.nickName, invitation.msisdn, invitation.expirationDate, null, invitation
        )

        /**
         * The add slot holds no data: expirationDate is 0, and every field except type is null.
         */
        fun addSlot() = PrimaryDashboardObject(ADD, null, null, null, 0, null, null)
    }
}
