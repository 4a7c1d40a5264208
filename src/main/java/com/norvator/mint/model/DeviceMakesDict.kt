/*
 * Carries a name and product ID pair that Android can pass in a Parcel, and builds instances from
 * JSON in two ways. createArray flattens a JSON array of objects into one entry per key and value
 * pair. parse decodes a single object through Moshi. The Parcel constructor and writeToParcel must
 * read and write the two strings in the same order.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONArray
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class DeviceMakesDict(val name: String?, val productID: String?) : Parcelable {
    /**
     * Reads name and then productID, which is the order writeToParcel writes them; swapping either
     * side would swap the two fields.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(productID)
    }

    /**
     * Returning 0 reports that the Parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceMakesDict> = object : Parcelable.Creator<DeviceMakesDict> {
            override fun createFromParcel(source: Parcel) = DeviceMakesDict(source)
            override fun newArray(size: Int) = arrayOfNulls<DeviceMakesDict>(size)
        }

        /**
         * Takes a given [JSONArray] and creates an array of [DeviceMakesDict]
         *
         * @param json [JSONArray] The given data array
         * @return [DeviceMakesDict]
         */
        fun createArray(json: JSONArray): Array<DeviceMakesDict> {
            // Each object's keys become names and their values become product IDs, so
            // [{"A":"1","B":"2"},{"C":"3"}] yields (A,1), (B,2), (C,3) in that order.
            val list = mutableListOf<DeviceMakesDict>()

            // The result of this sequence is not used; the loop below builds the list
            (0 until json.length()).asSequence().filter { !json.isNull(it) }.map { json.getString(it) }.iterator()
            for (i in 0 until json.length()) {
                val keys = json.optJSONObject(i).keys()
                while (keys.hasNext()) { // Iterate through the keys in the dict
                    val key = keys.next()
                    list.add(
                        DeviceMakesDict(
                            key,
                            json.optJSONObject(i).getString(key)
                        )
                    )
                }
            }

            return list.toTypedArray<DeviceMakesDict>()
        }

        /**
         * Builds a new Moshi on every call and passes the object through its string form. Any
         * exception is printed and turned into a null result.
         */
        fun parse(json: JSONObject): DeviceMakesDict? {
            try {
                val moshi = Moshi.Builder().build()
                // For a class marked @JsonClass(generateAdapter = true), Moshi finds the generated
                // DeviceMakesDictJsonAdapter by its class name.
                val jsonAdapter = moshi.adapter(DeviceMakesDict::class.java)

                return jsonAdapter.fromJson(json.toString())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return null
        }
    }
}
