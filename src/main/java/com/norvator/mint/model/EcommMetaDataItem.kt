/*
 * Holds one id, key and value entry of order metadata and parcels it: writeToParcel writes the
 * three nullable strings in order, and the Parcel constructor reads them back in that order.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

// Written from EcommMetaDataItemJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class EcommMetaDataItem(
    var id: String?,
    var key: String?,
    var value: String?,
) : Parcelable {

    /**
     * Any of the three may be null; writeValue's null marker reads back as null, so the String?
     * casts hold.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(EcommMetaDataItem::class.java.classLoader) as String?,
        parcel.readValue(EcommMetaDataItem::class.java.classLoader) as String?,
        parcel.readValue(EcommMetaDataItem::class.java.classLoader) as String?,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(key)
        dest.writeValue(value)
    }

    companion object CREATOR : Parcelable.Creator<EcommMetaDataItem> {
        override fun createFromParcel(parcel: Parcel) = EcommMetaDataItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<EcommMetaDataItem>(size)
    }
}
