/*
 * Holds a contact's name, email and address lines, plus three optional nested addresses of the
 * same type under internet, phone and tablet. It formats itself into display strings, travels
 * between Android components as a Parcelable, and can be built from an org.json object through
 * Moshi. The parcel constructor and writeToParcel must handle the fields in the same order, nested
 * addresses included.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class ShippingAddress(
    var firstName: String?,
    var lastName: String?,
    var email: String?,
    var address1: String?,
    var address2: String?,
    var city: String?,
    var state: String?,
    var zip: String?,
    var internet: ShippingAddress?,
    var phone: ShippingAddress?,
    var tablet: ShippingAddress?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Nested addresses recurse
     * through CREATOR, and one written as null comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ShippingAddress::class.java.classLoader),
        parcel.readParcelable(ShippingAddress::class.java.classLoader),
        parcel.readParcelable(ShippingAddress::class.java.classLoader)
    )

    /**
     * Joins the non-blank address lines with a comma. "12 Oak St" and "Apt 4" give "12 Oak St, Apt
     * 4", only "Apt 4" gives "Apt 4", and neither gives an empty string.
     */
    fun getStreetLine(): String {
        var street: String = ""

        if (address1.isNullOrBlank().not()) {
            street += address1

            if (address2.isNullOrBlank().not()) {
                street += ", $address2"
            }
        } else if (address2.isNullOrBlank().not()) {
            street += address2
        }

        return street
    }

    /**
     * City and state join with a comma, and zip follows after a space. Austin, TX and 78701 give
     * "Austin, TX 78701", while zip alone gives "78701" with no leading space.
     */
    fun getCityStateLine(): String {
        var cityState = ""
        if (city.isNullOrBlank().not()) {
            cityState += city
            if (state.isNullOrBlank().not()) {
                cityState += ", $state"
            }
        } else if (state.isNullOrBlank().not()) {
            cityState += state
        }
        if (zip.isNullOrBlank().not()) {
            cityState += if (cityState.isEmpty()) zip else " $zip"
        }
        return cityState
    }


    /**
     * Combines the street and city lines with a comma and skips whichever is blank, e.g. "12 Oak
     * St, Apt 4, Austin, TX 78701".
     */
    fun getAddressOneLine(): String {
        var address = ""
        val street = getStreetLine()
        val cityStateZip = getCityStateLine()
        if (street.isBlank().not()) {
            address += street
            if (cityStateZip.isBlank().not()) {
                address += ", $cityStateZip"
            }
        } else if (cityStateZip.isBlank().not()) {
            address += cityStateZip
        }
        return address
    }

    companion object CREATOR : Parcelable.Creator<ShippingAddress> {
        override fun createFromParcel(parcel: Parcel): ShippingAddress {
            return ShippingAddress(parcel)
        }

        override fun newArray(size: Int): Array<ShippingAddress?> {
            return arrayOfNulls(size)
        }

        /**
         * Turns the JSONObject back into text and parses it with a new Moshi instance on every
         * call. Any failure is printed and returned as null.
         */
        fun create(json: JSONObject): ShippingAddress? {
            return try {
                val moshi = Moshi.Builder().build().adapter(ShippingAddress::class.java)
                moshi.fromJson(json.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(address1)
        parcel.writeString(address2)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeString(zip)
        parcel.writeParcelable(internet, flags)
        parcel.writeParcelable(phone, flags)
        parcel.writeParcelable(tablet, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
