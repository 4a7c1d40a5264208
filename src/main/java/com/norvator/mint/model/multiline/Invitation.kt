/*
 * Holds one multi-line invitation read by Moshi and makes it Parcelable so Android can pass it
 * between components. writeToParcel writes the nine constructor properties in declaration order,
 * and the Parcel constructor reads them back in that same order, so the two lists must change
 * together. CREATOR is what Android calls to rebuild instances.
 */
package com.norvator.mint.model.multiline

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

// Written from InvitationJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class Invitation(
    var id: String?,
    var inviteId: Long,
    var multiLineFamilyId: Long,
    var expirationDate: Long,
    var nickName: String?,
    var status: String?,
    var type: String?,
    var msisdn: String?,
    var code: String?,
) : Parcelable {

    /**
     * The three Long positions are cast to non-null Long, which holds because writeToParcel writes
     * them from non-null properties; the String positions may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Invitation::class.java.classLoader) as String?,
        parcel.readValue(Invitation::class.java.classLoader) as Long,
        parcel.readValue(Invitation::class.java.classLoader) as Long,
        parcel.readValue(Invitation::class.java.classLoader) as Long,
        parcel.readValue(Invitation::class.java.classLoader) as String?,
        parcel.readValue(Invitation::class.java.classLoader) as String?,
        parcel.readValue(Invitation::class.java.classLoader) as String?,
        parcel.readValue(Invitation::class.java.classLoader) as String?,
        parcel.readValue(Invitation::class.java.classLoader) as String?,
    )

    override fun describeContents() = 0

    /**
     * writeValue tags each value with its type, which is what lets readValue hand null Strings
     * back intact.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(inviteId)
        dest.writeValue(multiLineFamilyId)
        dest.writeValue(expirationDate)
        dest.writeValue(nickName)
        dest.writeValue(status)
        dest.writeValue(type)
        dest.writeValue(msisdn)
        dest.writeValue(code)
    }

    companion object CREATOR : Parcelable.Creator<Invitation> {
        override fun createFromParcel(parcel: Parcel) = Invitation(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Invitation>(size)
    }
}
