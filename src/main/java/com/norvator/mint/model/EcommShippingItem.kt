/*
 * Describes one shipping charge on an order as eight nullable strings. It can be passed between
 * Android components as a Parcelable and is marked for a generated Moshi adapter. The Parcel
 * constructor reads the strings in the same order writeToParcel writes them, so any field change
 * must be made in both places.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class EcommShippingItem(
    val id: String?,
    val order_id: String?,
    val name: String?,
    val method_title: String?,
    val method_id: String?,
    val instance_id: String?,
    val total: String?,
    val total_tax: String?
) : Parcelable {

  /**
   * Reads id first and total_tax last, mirroring writeToParcel. CREATOR below calls this
   * constructor.
   */
  constructor(source: Parcel) : this(
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString(),
      source.readString()
  )

  override fun describeContents() = 0

  override fun writeToParcel(
      dest: Parcel,
      flags: Int
  ) = with(dest) {
    writeString(id)
    writeString(order_id)
    writeString(name)
    writeString(method_title)
    writeString(method_id)
    writeString(instance_id)
    writeString(total)
    writeString(total_tax)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<EcommShippingItem> =
        object : Parcelable.Creator<EcommShippingItem> {
          override fun createFromParcel(source: Parcel): EcommShippingItem =
              EcommShippingItem(source)

          // Gives Parcel an array of nulls of the requested size, which it fills when unparceling
          // arrays of this type.
          override fun newArray(size: Int): Array<EcommShippingItem?> = arrayOfNulls(size)
        }
  }
}
