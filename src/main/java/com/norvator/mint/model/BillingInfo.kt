/*
 * Holds card and payer details and moves them between Android components as a Parcelable. It also
 * converts them to and from JSON with Moshi, and @JsonClass with generateAdapter points Moshi at
 * the generated BillingInfoJsonAdapter. The Parcel constructor and writeToParcel must handle the
 * eleven fields in exactly the same order. The companion's JSON helpers each build a fresh Moshi
 * and return null after printing any exception.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class BillingInfo(var bin: String?,
                  var lastFour: String?,
                  var paypageRegistrationId: String?,
                  var cvv: String?,
                  var exp: Expiration?,
                  var lastName: String?,
                  var firstName: String?,
                  var zip: String?,
                  var processorId: String?,
                  val email: String?,
                  var method: String?
) : Parcelable {

    /** An empty billing object that the payment flow fills in field by field. */
    constructor() : this(null, null, null, null, null, null, null, null, null, null, null)

    /**
     * The Parcel is read in the same order writeToParcel writes it. The order here is four
     * strings, then exp, then six strings, and shifting any of them would put values into the
     * wrong fields. exp is loaded with Expiration's class loader.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readParcelable<Expiration>(Expiration::class.java.classLoader),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
    )

    /**
     * Zero means the parcel contents carry no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bin)
        dest.writeString(lastFour)
        dest.writeString(paypageRegistrationId)
        dest.writeString(cvv)
        // exp is written as a nested Parcelable, which readParcelable in the Parcel constructor
        // reads back; a null exp stays null.
        dest.writeParcelable(exp, 0)
        dest.writeString(lastName)
        dest.writeString(firstName)
        dest.writeString(zip)
        dest.writeString(processorId)
        dest.writeString(email)
        dest.writeString(method)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BillingInfo> = object : Parcelable.Creator<BillingInfo> {
            override fun createFromParcel(source: Parcel): BillingInfo = BillingInfo(source)
            override fun newArray(size: Int): Array<BillingInfo?> = arrayOfNulls(size)
        }

        /**
         * The JSONObject is turned back into text and parsed again. The result is null when
         * parsing fails.
         */
        fun create(json: JSONObject): BillingInfo? {
            return try {
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(BillingInfo::class.java)
                adapter.fromJson(json.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Returns the JSON text, or null if writing throws.
         */
        fun serialize(obj: BillingInfo): String? {
            return try {
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(BillingInfo::class.java)
                adapter.toJson(obj)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        fun deserialize(string: String): BillingInfo? {
            return try {
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(BillingInfo::class.java)
                // Any malformed input yields null, and the input "null" also gives null, because
                // fromJson returns null for a JSON null.
                adapter.fromJson(string)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

}
