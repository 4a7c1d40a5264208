/*
 * Holds the order parsed from a checkout response and builds it from an org.json JSONObject.
 * create turns the object back into text and parses it with Moshi, which resolves this annotated
 * class to its generated adapter. It then walks order.total.creditCard.taxes by hand, turning each
 * key and numeric value into a TaxesDict stored as the card's taxesArray.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class CheckoutEsimCampusResult(
    var order: CheckoutEsimCampusOrderDict?
) {

    companion object {
        fun create(json: JSONObject): CheckoutEsimCampusResult? {
            var result: CheckoutEsimCampusResult? = null
            try {
                // Any exception is printed and result is returned as far as it got: null if
                // parsing failed, or the parsed order without taxesArray if a later step threw.
                val moshi = Moshi.Builder().build()
                val adapter: JsonAdapter<CheckoutEsimCampusResult> =
                    moshi.adapter(CheckoutEsimCampusResult::class.java)

                result = adapter.fromJson(json.toString())

                // Taxes are only collected when the card entry does not hold an explicit null
                if (json.optJSONObject("order")?.optJSONObject("total")
                        ?.optJSONObject("creditCard")?.isNull("taxes") != true) {
                    val keysItr: Iterator<String> =
                        json.getJSONObject("order").getJSONObject("total")
                            .getJSONObject("creditCard").getJSONObject("taxes").keys()

                    val taxesList = mutableListOf<TaxesDict>()
                    // For taxes {"state": 1.5, "city": 2} the loop builds two entries, one per
                    // key, each with its value read as a Double.
                    while (keysItr.hasNext()) {
                        val key = keysItr.next()
                        val value =
                            json.getJSONObject("order").getJSONObject("total")
                                .getJSONObject("creditCard").getJSONObject("taxes")
                                .getDouble(key)
                        taxesList.add(TaxesDict(key, value))
                    }
                    result?.order?.total?.creditCard?.taxesArray = taxesList.toTypedArray()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }
    }

}
