/*
 * Holds nine nullable Double amounts: total, usage and remaining for 4G, a bolton total, a Canada
 * 4G total and remaining, and hotspot total, usage and remaining. Moshi builds these objects from
 * JSON through a generated adapter, and Android passes them between components as a Parcelable.
 * The parcel constructor reads the values in the same order that writeToParcel writes them, so the
 * two lists must be changed together. CREATOR rebuilds each instance through that constructor.
 */
package com.norvator.mint.model.multiline

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Data(
    var total4G: Double?,
    var usage4G: Double?,
    val remaining4G: Double?,

    val totalBolton: Double?,

    val totalCanada4G: Double?,
    val remainingCanada4G: Double?,

    var totalHotspot4G: Double?,
    var usageHotspot4G: Double?,
    val remainingHotspot4G: Double?
) : Parcelable {
    /**
     * Each readValue call gives back the boxed value or null, and the safe cast turns a null entry
     * into a null property instead of throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double
    )

    /**
     * writeValue stores a type tag before each value, so null properties come back as null; the
     * nine writes follow constructor order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(total4G)
        parcel.writeValue(usage4G)
        parcel.writeValue(remaining4G)
        parcel.writeValue(totalBolton)
        parcel.writeValue(totalCanada4G)
        parcel.writeValue(remainingCanada4G)
        parcel.writeValue(totalHotspot4G)
        parcel.writeValue(usageHotspot4G)
        parcel.writeValue(remainingHotspot4G)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field on a Parcelable class, and naming the companion
     * object CREATOR produces that field.
     */
    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            // The array is sized by the caller and filled with nulls for Parcel to populate.
            return arrayOfNulls(size)
        }
    }
}
