/*
 * Models usage as a recursive tree. Each node carries main and Canada roaming usage, plus optional
 * child nodes of the same type for secondaries, phone, internet and tablet. create builds a tree
 * from JSON with Moshi, and the Parcelable code lets it pass between Android components.
 * writeToParcel and the Parcel constructor must handle fields in the same order, because parcel
 * data carries no field names.
 */
package com.norvator.mint.model.usage

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class MintUsageResult(

    val userId: String?,
    val main: UsageObject?,
    var canadaRoaming: UsageObject?,
    val secondaries: Array<MintUsageResult>?,
    val phone: MintUsageResult?,
    val internet: MintUsageResult?,
    val tablet: MintUsageResult?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeParcelable(main, flags)
        parcel.writeParcelable(canadaRoaming, flags)
        // writeTypedArray stores a length then each element without its class name, or -1 for a
        // null array, so the reader must use createTypedArray with this class's CREATOR, which
        // returns null for -1.
        parcel.writeTypedArray(secondaries, flags)
        parcel.writeParcelable(phone, flags)
        parcel.writeParcelable(internet, flags)
        parcel.writeParcelable(tablet, flags)
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; writeParcelable records class
     * names, so readParcelable needs a class loader to resolve them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(UsageObject::class.java.classLoader),
        parcel.readParcelable(UsageObject::class.java.classLoader),
        parcel.createTypedArray(CREATOR),
        parcel.readParcelable(MintUsageResult::class.java.classLoader),
        parcel.readParcelable(MintUsageResult::class.java.classLoader),
        parcel.readParcelable(MintUsageResult::class.java.classLoader)
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<MintUsageResult> {
        fun create(json: JSONObject): MintUsageResult? {
            try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter: JsonAdapter<MintUsageResult> = moshi.adapter(MintUsageResult::class.java)
                return jsonAdapter.fromJson(json.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        override fun createFromParcel(parcel: Parcel): MintUsageResult {
            return MintUsageResult(parcel)
        }

        /**
         * Returns an array of nulls of the requested size, which the Parcel code fills in.
         */
        override fun newArray(size: Int): Array<MintUsageResult?> {
            return arrayOfNulls(size)
        }
    }
}
