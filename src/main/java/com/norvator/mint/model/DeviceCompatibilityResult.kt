/*
 * Holds a device model name plus band and network-generation flags, and moves them across a Parcel
 * and in from org.json data. The Parcel constructor must read the six values in the order
 * writeToParcel writes them. createArray builds results with parseCompatibilityObject, which runs
 * Moshi on each item and then overlays flags from a nested "compatibility" object.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import kotlin.jvm.JvmField
import org.json.JSONArray
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class DeviceCompatibilityResult(val modelName: String?): Parcelable {
    /**
     * Three states, with null for unknown; the four flags below default to false and are not
     * constructor parameters, so both the Parcel constructor and Moshi set them after
     * construction.
     */
    var BAND_12: Boolean? = null
    var LTE = false
    var _2G = false
    var _3G = false
    var _4G = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.modelName)
        // A null BAND_12 is written as -1 so that it reads back as null.
        when (this.BAND_12) {
            true -> dest.writeInt(1)
            false -> dest.writeInt(0)
            null -> dest.writeInt(-1)
        }
        when (this.LTE) {
            true -> dest.writeInt(1)
            else -> dest.writeInt(0)
        }
        when (this._2G) {
            true -> dest.writeInt(1)
            else -> dest.writeInt(0)
        }
        when (this._3G) {
            true -> dest.writeInt(1)
            else -> dest.writeInt(0)
        }
        when (this._4G) {
            true -> dest.writeInt(1)
            else -> dest.writeInt(0)
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes, so any change to one side needs the same
     * change to the other.
     */
    constructor(source: Parcel) : this(
        source.readString()
    ) {
        BAND_12 = when (source.readInt()) { 1 -> true; 0 -> false; else -> null }
        LTE = source.readInt() == 1
        _2G = source.readInt() == 1
        _3G = source.readInt() == 1
        _4G = source.readInt() == 1
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceCompatibilityResult> = object : Parcelable.Creator<DeviceCompatibilityResult> {
            override fun createFromParcel(source: Parcel): DeviceCompatibilityResult {
                return DeviceCompatibilityResult(source)
            }

            override fun newArray(size: Int): Array<DeviceCompatibilityResult?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns null if Moshi yields nothing; any exception is printed and whatever was assigned
         * so far is returned, so a flag that fails to read after Moshi succeeds leaves a partly
         * overlaid result.
         */
        private fun parseCompatibilityObject(item: JSONObject): DeviceCompatibilityResult? {
            var result: DeviceCompatibilityResult? = null
            try {
                val moshi = Moshi.Builder().build()
                // Moshi reads modelName and any top-level flag keys; the nested "compatibility"
                // key is unknown to that adapter and is skipped, so its flags are applied below
                // and replace the top-level values.
                val jsonAdapter = moshi.adapter(DeviceCompatibilityResult::class.java)
                result = jsonAdapter.fromJson(item.toString())

                if (result != null && !item.isNull("compatibility")) {
                    if (!item.getJSONObject("compatibility").isNull("BAND_12")) result.BAND_12 = item.getJSONObject("compatibility").getBoolean("BAND_12")
                    if (!item.getJSONObject("compatibility").isNull("LTE")) result.LTE = item.getJSONObject("compatibility").getBoolean("LTE")
                    // Inside the nested object the keys are "2G", "3G" and "4G" without
                    // underscores, and a key that is absent or null keeps the value Moshi set.
                    if (!item.getJSONObject("compatibility").isNull("2G")) result._2G = item.getJSONObject("compatibility").getBoolean("2G")
                    if (!item.getJSONObject("compatibility").isNull("3G")) result._3G = item.getJSONObject("compatibility").getBoolean("3G")
                    if (!item.getJSONObject("compatibility").isNull("4G")) result._4G = item.getJSONObject("compatibility").getBoolean("4G")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        fun createArray(json: JSONArray): Array<DeviceCompatibilityResult>? {
            val list = arrayListOf<DeviceCompatibilityResult>()
            // An empty array, or one whose first element is null, gives an empty result; items
            // that come back null are dropped, and the return value is never null.
            if (!json.isNull(0)) {
                for (i in 0..json.length()-1) {
                    val result = parseCompatibilityObject(json.getJSONObject(i))
                    if (result != null) list.add(result)
                }
            }
            return list.toTypedArray()
        }
    }
}
