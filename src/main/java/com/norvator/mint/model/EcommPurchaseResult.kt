/*
 * Holds one purchase order as nullable strings plus billing, shipping and three arrays of order
 * lines, and moves it between Android components through Parcel and to or from JSON through Moshi.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, so adding or
 * reordering a field means changing both together, or every later value lands in the wrong
 * property. The companion's create, deserialize and serialize each build a fresh Moshi instance
 * and look up the adapter for this class. On any exception they print the stack trace and return
 * null, so callers see a failure only as null.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class EcommPurchaseResult(
    val id: String?,
    val status: String?,
    val date_created: String?,
    val discount_total: String?,
    val shipping_total: String?,
    val total: String?,
    val order_key: String?,
    val payment_method: String?,
    val payment_method_title: String?,
    val transaction_id: String?,
    val date_paid: String?,
    val number: String?,
    val billing: EcommBilling?,
    val shipping: EcommShipping?,
    val line_items: Array<EcommLineItem>?,
    val shipping_lines: Array<EcommShippingItem>?,
    val fee_lines: Array<EcommFeeItem>?,
    val orderId: String?
) : Parcelable {

  /**
   * Reads the twelve strings, then billing and shipping, then the three arrays, then orderId.
   * Nested objects pass their own class loader so Parcel can load their classes.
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
      source.readString(),
      source.readParcelable<EcommBilling>(EcommBilling::class.java.classLoader),
      source.readParcelable<EcommShipping>(EcommShipping::class.java.classLoader),
      readLineItems(source),
      readShippingItems(source),
      readFeeItems(source),
      source.readString()
  )

  /**
   * Zero means no file descriptors are written into the parcel.
   */
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(id)
    writeString(status)
    writeString(date_created)
    writeString(discount_total)
    writeString(shipping_total)
    writeString(total)
    writeString(order_key)
    writeString(payment_method)
    writeString(payment_method_title)
    writeString(transaction_id)
    writeString(date_paid)
    writeString(number)
    // A null billing or shipping is written as a null marker and read back as null.
    writeParcelable(billing, 0)
    writeParcelable(shipping, 0)
    // A null array is written as length -1, and readParcelableArray in the read helpers returns
    // null for it.
    writeParcelableArray(line_items, 0)
    writeParcelableArray(shipping_lines, 0)
    writeParcelableArray(fee_lines, 0)
    writeString(orderId)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<EcommPurchaseResult> =
        object : Parcelable.Creator<EcommPurchaseResult> {
          override fun createFromParcel(source: Parcel): EcommPurchaseResult =
              EcommPurchaseResult(source)

          override fun newArray(size: Int): Array<EcommPurchaseResult?> = arrayOfNulls(size)
        }

    /**
     * Turns the org.json object into text and parses it with Moshi. Any failure, such as a field
     * holding the wrong JSON type, gives null.
     */
    fun create(json: JSONObject): EcommPurchaseResult? {
      return try {
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(EcommPurchaseResult::class.java)
        return adapter.fromJson(json.toString())
      } catch (ex: Exception) {
        ex.printStackTrace()
        null
      }
    }

    fun deserialize(string: String): EcommPurchaseResult? {
      return try {
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(EcommPurchaseResult::class.java)
        return adapter.fromJson(string)
      } catch (ex: Exception) {
        ex.printStackTrace()
        null
      }
    }

    fun serialize(obj: EcommPurchaseResult): String? {
      return try {
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(EcommPurchaseResult::class.java)
        return adapter.toJson(obj)
      } catch (ex: Exception) {
        ex.printStackTrace()
        null
      }
    }

    /**
     * readParcelableArray returns an array typed as Parcelable, so each element is cast to rebuild
     * the typed array the constructor needs. The shipping and fee helpers below repeat this
     * pattern.
     */
    private fun readLineItems(source: Parcel): Array<EcommLineItem>? {
      return source.readParcelableArray(EcommLineItem::class.java.classLoader)?.map {
        it as EcommLineItem
      }?.toTypedArray()
    }

    private fun readShippingItems(source: Parcel): Array<EcommShippingItem>? {
      return source.readParcelableArray(EcommShippingItem::class.java.classLoader)?.map {
        it as EcommShippingItem
      }?.toTypedArray()
    }

    private fun readFeeItems(source: Parcel): Array<EcommFeeItem>? {
      return source.readParcelableArray(EcommFeeItem::class.java.classLoader)?.map {
        it as EcommFeeItem
      }?.toTypedArray()
    }
  }
}
