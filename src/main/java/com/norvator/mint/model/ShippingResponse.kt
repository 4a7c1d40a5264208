/*
 * Carries one optional eligibility flag for high-speed internet, passed between components as a
 * Parcelable and parsed from an org.json object through Moshi.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class ShippingResponse(var isEligibleForHighSpeedInternet: Boolean?) : Parcelable {

    /**
     * The parcel stores the flag as an int, so true comes back true, while both false and null
     * come back false.
     */
    constructor(parcel: Parcel) : this(parcel.readInt() == 1)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isEligibleForHighSpeedInternet == true) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ShippingResponse> {
        override fun createFromParcel(parcel: Parcel): ShippingResponse {
            return ShippingResponse(parcel)
        }

        override fun newArray(size: Int): Array<ShippingResponse?> {
            return arrayOfNulls(size)
        }


        /**
         * Any Moshi parse failure is printed and returned as null instead of thrown.
         */
        fun create(json: JSONObject): ShippingResponse? {
            return try {
                val moshi = Moshi.Builder().build().adapter(ShippingResponse::class.java)
                moshi.fromJson(json.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    }

}
