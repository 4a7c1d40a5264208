/*
 * Holds one fee line of a shop order, its amounts kept as strings, and parcels it: writeToParcel
 * writes the eight nullable fields with writeValue in declared order, and the Parcel constructor
 * reads them back in that order.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

// Written from EcommFeeItemJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class EcommFeeItem(
    var id: String?,
    var order_id: String?,
    var name: String?,
    var tax_class: String?,
    var tax_status: String?,
    var amount: String?,
    var total: String?,
    var total_tax: String?,
) : Parcelable {

    /**
     * Reads must follow writeToParcel field for field; e.g. dropping the tax_class read would put
     * tax_status's value into tax_class.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(EcommFeeItem::class.java.classLoader) as String?,
        parcel.readValue(EcommFeeItem::class.java.classLoader) as String?,
        parcel.readValue(EcommFeeItem::class.java.classLoader) as String?,
        parcel.readValue(EcommFeeItem::class.java.classLoader) as String?,
        parcel.readValue(EcommFeeItem::class.java.classLoader) as String?,
        parcel.readValue(EcommFeeItem::class.java.classLoader) as String?,
        parcel.readValue(EcommFeeItem::class.java.classLoader) as String?,
        parcel.readValue(EcommFeeItem::class.java.classLoader) as String?,
    )

    override fun describeContents() = 0

    /**
     * Amounts stay strings here; no number is parsed while parcelling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(id)
        dest.writeValue(order_id)
        dest.writeValue(name)
        dest.writeValue(tax_class)
        dest.writeValue(tax_status)
        dest.writeValue(amount)
        dest.writeValue(total)
        dest.writeValue(total_tax)
    }

    /**
     * newArray returns an array of nulls of the requested size for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<EcommFeeItem> {
        override fun createFromParcel(parcel: Parcel) = EcommFeeItem(parcel)
        override fun newArray(size: Int) = arrayOfNulls<EcommFeeItem>(size)
    }
}
