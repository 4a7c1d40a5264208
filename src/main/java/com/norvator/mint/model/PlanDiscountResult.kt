/*
 * Carries a plan's cost, optional promos, total discount and product id, and moves them between
 * components as a Parcel or builds them from org.json objects through Moshi. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. create turns one
 * JSONObject into an instance, and createArray applies create to each entry of an "items" array.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class PlanDiscountResult(
    var cost: Double,
    var promos: Array<Promo>?,
    var totalDiscountAmount: Double,
    var productId: String?
) : Parcelable {

    /**
     * Reads a double, a value, a double and then a string to mirror writeToParcel; swapping any
     * two would misalign every later read.
     */
    constructor(source: Parcel) : this(
        source.readDouble(),
        // A value of the wrong type is read as no promos
        try {
            @Suppress("UNCHECKED_CAST")
            (source.readValue(Array<Promo>::class.java.classLoader) as Array<*>?)?.filterIsInstance<Promo>()?.toTypedArray()
        } catch (e: ClassCastException) {
            null
        },
        source.readDouble(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(cost)
        dest.writeValue(promos)
        dest.writeDouble(totalDiscountAmount)
        dest.writeString(productId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanDiscountResult> = object : Parcelable.Creator<PlanDiscountResult> {
            override fun createFromParcel(source: Parcel): PlanDiscountResult {
                return PlanDiscountResult(source)
            }

            override fun newArray(size: Int): Array<PlanDiscountResult?> {
                return arrayOfNulls(size)
            }
        }

        fun create(json: JSONObject): PlanDiscountResult? {
            // Any parse failure, such as a missing cost, is logged and turned into null rather
            // than thrown.
            return try {
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(PlanDiscountResult::class.java)

                adapter.fromJson(json.toString())
            } catch (exception: Exception) {
                exception.printStackTrace()
                null
            }
        }

        fun createArray(json: JSONObject): Array<PlanDiscountResult>? {
            val lineList = mutableListOf<PlanDiscountResult>()
            val lineArray = json.getJSONArray("items")
            if (lineArray != null) {
                for (i in 0 until lineArray.length()) {
                    // Entries that create rejects are skipped, so two valid items out of three
                    // give an array of two.
                    create(lineArray.getJSONObject(i))?.let {
                        lineList.add(it)
                    }
                }
            }
            return lineList.toTypedArray()
        }
    }
}
