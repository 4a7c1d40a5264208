/*
 * Models one order line as eleven nullable strings plus an optional array of metadata entries,
 * with its JSON adapter generated by Moshi from the JsonClass annotation. It is also Parcelable:
 * writeToParcel writes the fields in declaration order and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EcommLineItem(
        val id: String?,
        val order_id: String?,
        val name: String?,
        val product_id: String?,
        val variation_id: String?,
        val quantity: String?,
        val tax_class: String?,
        val subtotal: String?,
        val subtotal_tax: String?,
        val total: String?,
        val total_tax: String?,
        val meta_data: Array<EcommMetaDataItem>?
) : Parcelable {


    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<EcommLineItem> {
            override fun createFromParcel(source: Parcel): EcommLineItem
                    = EcommLineItem(source)
            override fun newArray(size: Int): Array<EcommLineItem?> = arrayOfNulls(size)
        }

        /**
         * Casts each Parcelable read back to EcommMetaDataItem; a null array read from the parcel
         * stays null.
         */
        private fun readMetadata(source: Parcel): Array<EcommMetaDataItem>? =
                source.readParcelableArray(Array<EcommMetaDataItem>::class.java.classLoader)?.map {
                    it as EcommMetaDataItem
                }?.toTypedArray()
    }

    /**
     * The eleven readString calls must follow writeToParcel's order exactly, since a parcel holds
     * no field names; swapping two would quietly exchange their values.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            readMetadata(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(order_id)
        dest.writeString(name)
        dest.writeString(product_id)
        dest.writeString(variation_id)
        dest.writeString(quantity)
        dest.writeString(tax_class)
        dest.writeString(subtotal)
        dest.writeString(subtotal_tax)
        dest.writeString(total)
        dest.writeString(total_tax)
        // The metadata array is written with flags 0 rather than the flags passed in, then read
        // back by readMetadata as the last item.
        dest.writeParcelableArray(meta_data, 0)
    }

}
