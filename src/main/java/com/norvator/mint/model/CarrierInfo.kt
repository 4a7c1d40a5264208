/*
 * A carrier record that can be built from JSON with Moshi or passed through an Android Parcel. The
 * parcel constructor reads the fields in exactly the order writeToParcel writes them, so the two
 * must change together. The companion object serves both as the Parcelable CREATOR and as the JSON
 * factory.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class CarrierInfo(
    val portInCarrierId: Int?,
    val name: String?,
    val parentPortInCarrierId: Int?,
    val premierCarrier: Boolean?,
    val isDriveBy: Boolean?,
    var knowledgeBaseConfigs: CarrierKnowledgeBase?
) : Parcelable {


    /**
     * Nullable Int and Boolean fields go through readValue, which gives back null where null was
     * written, and the safe cast yields null for any other type.
     */
    constructor(parcel: Parcel) : this(
        portInCarrierId = parcel.readValue(Int::class.java.classLoader) as? Int,
        name = parcel.readString(),
        parentPortInCarrierId = parcel.readValue(Int::class.java.classLoader) as? Int,
        premierCarrier = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        isDriveBy = parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        knowledgeBaseConfigs = parcel.readParcelable(CarrierKnowledgeBase::class.java.classLoader)
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(portInCarrierId)
        parcel.writeString(name)
        parcel.writeValue(parentPortInCarrierId)
        parcel.writeValue(premierCarrier)
        parcel.writeValue(isDriveBy)
        // A null knowledgeBaseConfigs is written as null, and readParcelable in the parcel
        // constructor reads it back as null.
        parcel.writeParcelable(knowledgeBaseConfigs, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarrierInfo> {

        /**
         * Returns null, after printing the error, when the JSON cannot be parsed into a
         * CarrierInfo.
         */
        fun create(json: JSONObject): CarrierInfo? {
            try {
                val moshi = Moshi.Builder()
                    .build()
                val jsonAdapter: JsonAdapter<CarrierInfo> = moshi.adapter(CarrierInfo::class.java)
                return jsonAdapter.fromJson(json.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        override fun createFromParcel(parcel: Parcel): CarrierInfo {
            return CarrierInfo(parcel)
        }

        override fun newArray(size: Int): Array<CarrierInfo?> {
            return arrayOfNulls(size)
        }
    }
}
