/*
 * Holds a checkout order's integer totals and an optional array of tax entries, and moves them
 * between a JSONObject response, Moshi and Android parcels. create takes the "order" object and
 * passes it to parseObject, which turns it back into text for the adapter Moshi finds through the
 * JsonClass annotation. The Parcel constructor must read the five fields in the order
 * writeToParcel writes them.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class EcommCheckoutResult(
        val subtotal: Int?,
        val recoveryFee: Int?,
        val totalTaxes: Int?,
        val total: Int?,
        val taxes: Array<EcommTaxesDict>?
) : Parcelable {


    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<EcommCheckoutResult> {
            override fun createFromParcel(source: Parcel): EcommCheckoutResult = EcommCheckoutResult(source)
            override fun newArray(size: Int): Array<EcommCheckoutResult?> = arrayOfNulls(size)
        }

        /**
         * Builds a fresh Moshi on each call; any exception while parsing is printed and turned
         * into a null result.
         */
        private fun parseObject(orderObj: JSONObject): EcommCheckoutResult? {
            try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter: JsonAdapter<EcommCheckoutResult> =
                        moshi.adapter(EcommCheckoutResult::class.java)
                return jsonAdapter.fromJson(orderObj.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * Each element read from the parcel is cast to EcommTaxesDict; a null array stays null.
         */
        private fun readTaxes(source: Parcel): Array<EcommTaxesDict>? =
                source.readParcelableArray(Array<EcommTaxesDict>::class.java.classLoader)?.map {
                    it as EcommTaxesDict
                }?.toTypedArray()

        /**
         * Returns null when "order" is absent or JSON null; a non-object value makes getJSONObject
         * throw, and that exception escapes because it happens outside parseObject's try.
         */
        fun create(json: JSONObject) : EcommCheckoutResult? {
            if (!json.isNull("order")) {
                val jsonObject = json.getJSONObject("order")
                return parseObject(jsonObject)
            }

            return null
        }
    }

    /**
     * readValue gives back null wherever writeValue stored null, so absent totals survive the
     * round trip.
     */
    constructor(source: Parcel) : this(
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            readTaxes(source)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(subtotal)
        dest.writeValue(recoveryFee)
        dest.writeValue(totalTaxes)
        dest.writeValue(total)
        dest.writeParcelableArray(taxes, flags)
    }

}
