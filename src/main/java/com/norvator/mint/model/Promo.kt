package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A promotion in a plan discount answer.
 */
@JsonClass(generateAdapter = true)
class Promo(
    var promoId: String?,
    var name: String?,
    var discountAmount: Double?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readValue(Promo::class.java.classLoader) as String?,
        parcel.readValue(Promo::class.java.classLoader) as String?,
        parcel.readValue(Promo::class.java.classLoader) as Double?,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(promoId)
        dest.writeValue(name)
        dest.writeValue(discountAmount)
    }

    companion object CREATOR : Parcelable.Creator<Promo> {
        override fun createFromParcel(parcel: Parcel) = Promo(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Promo>(size)
    }
}
