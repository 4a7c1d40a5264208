/*
 * Holds one verified postal address and builds arrays of them from a JSON array of verification
 * results. Each element is first decoded by Moshi, which fills only keys literally named address1
 * through zip. Its fields are then overwritten from the nested "components" object and the
 * delivery lines. Elements that yield no object are dropped. toShippingAddress copies the five
 * address fields into a ShippingAddress and leaves every contact field null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONArray
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class AddressVerificationResult {
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var state: String? = null
    var zip: String? = null

    companion object {
        // Parses one verified address, taking city, state and zip from "components"
        // and the address lines from "delivery_line_1" / "delivery_line_2".
        private fun parseAddressObject(item: JSONObject) : AddressVerificationResult? {
            var result: AddressVerificationResult? = null
            try {
                // The generated adapter skips "components" and "delivery_line_*", so those keys
                // are read separately below and override anything Moshi set.
                result = Moshi.Builder().build().adapter(AddressVerificationResult::class.java).fromJson(item.toString())
                if (result != null) {
                    if (!item.isNull("components")) {
                        if (!item.getJSONObject("components").isNull("city_name")) {
                            result.city = item.getJSONObject("components").getString("city_name")
                        }
                        if (!item.getJSONObject("components").isNull("state_abbreviation")) {
                            result.state = item.getJSONObject("components").getString("state_abbreviation")
                        }
                        if (!item.getJSONObject("components").isNull("zipcode")) {
                            result.zip = item.getJSONObject("components").getString("zipcode")
                        }
                    }
                    if (!item.isNull("delivery_line_1")) {
                        result.address1 = item.getString("delivery_line_1")
                    }
                    if (!item.isNull("delivery_line_2")) {
                        result.address2 = item.getString("delivery_line_2")
                    } else {
                        // After a complete parse address2 is never null: a missing or null
                        // delivery_line_2 becomes an empty string.
                        result.address2 = ""
                    }
                }
            } catch (e: Exception) {
                // Result stays null if Moshi failed. If a later step threw, the partly filled
                // object is still returned.
                e.printStackTrace()
            }
            return result
        }

        fun createArray(json: JSONArray): Array<AddressVerificationResult>? {
            val results = ArrayList<AddressVerificationResult>()
            // An empty array, or one whose first entry is null, gives an empty result without
            // looping.
            if (!json.isNull(0)) {
                for (i in 0..(json.length()-1)) {
                    val jsAddr = json.getJSONObject(i)
                    val parsed = parseAddressObject(jsAddr)
                    if (parsed != null) {
                        results.add(parsed)
                    }
                }
            }
            // Always returns an array, possibly empty, even though the return type allows null.
            return results.toTypedArray()
        }
    }

    val toShippingAddress: ShippingAddress
        get() = ShippingAddress(
            address1 = address1,
            address2 = address2,
            city = city,
            state = state,
            zip = zip,
            firstName = null, lastName = null, email = null, internet = null, phone = null, tablet = null
        )
}
