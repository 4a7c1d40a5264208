/*
 * Describes one secondary request in a multi-line family, read from JSON by Moshi and passed
 * between Android components as a Parcelable. writeToParcel writes twelve values in a fixed order:
 * the ten constructor properties, then product and roamingPass. The Parcel constructor reads the
 * ten through the primary constructor and the last two in its body, so adding or moving a field
 * means changing both sides together.
 */
package com.norvator.mint.model.multiline

import android.os.Parcel
import android.os.Parcelable
import com.norvator.mint.model.AddOn
import com.norvator.mint.model.RoamingPass
import com.squareup.moshi.JsonClass

// Written from SecondaryRequestJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class SecondaryRequest(
    var id: String?,
    var type: String?,
    var status: String?,
    var expirationDate: Long,
    var info: String?,
    var inviteId: Long?,
    var multiLineFamilyId: Long?,
    var nickName: String?,
    var msisdn: String?,
    var productId: String?,
) : Parcelable {
    /**
     * Not a constructor parameter, so it stays null until assigned, yet it is still written to and
     * read from the parcel.
     */
    var product: AddOn? = null
    var roamingPass: RoamingPass? = null

    /**
     * expirationDate is cast to non-null Long to match its property, while inviteId and
     * multiLineFamilyId are Long? and may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(SecondaryRequest::class.java.classLoader) as String?,
        parcel.readValue(SecondaryRequest::class.java.classLoader) as String?,
        parcel.readValue(SecondaryRequest::class.java.classLoader) as String?,
        parcel.readValue(SecondaryRequest::class.java.classLoader) as Long,
        parcel.readValue(SecondaryRequest::class.java.classLoader) as String?,
        parcel.readValue(SecondaryRequest::class.java.classLoader) as Long?,
        parcel.readValue(SecondaryRequest::class.java.classLoader) as Long?,
        parcel.readValue(SecondaryRequest::class.java.classLoader) as String?,
        parcel.readValue(SecondaryRequest::class.java.classLoader) as String?,
        parcel.readValue(SecondaryRequest::class.java.classLoader) as String?,
    ) {
        // Read after the ten constructor values because writeToParcel writes product and
        // roamingPass last.
        product = parcel.readValue(SecondaryRequest::class.java.classLoader) as AddOn?
        roamingPass = parcel.readValue(SecondaryRequest::class.java.classLoader) as RoamingPass?
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(type)
        dest.writeValue(status)
        dest.writeValue(expirationDate)
        dest.writeValue(info)
        dest.writeValue(inviteId)
        dest.writeValue(multiLineFamilyId)
        dest.writeValue(nickName)
        dest.writeValue(msisdn)
        dest.writeValue(productId)
        dest.writeValue(product)
        dest.writeValue(roamingPass)
    }

    companion object CREATOR : Parcelable.Creator<SecondaryRequest> {
        override fun createFromParcel(parcel: Parcel) = SecondaryRequest(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SecondaryRequest>(size)
    }
}
