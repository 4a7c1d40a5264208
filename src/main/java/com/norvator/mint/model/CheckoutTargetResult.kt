/*
 * Builds a CheckoutTargetResult from an org.json object in two passes. First Moshi fills the typed
 * fields. Then the credit-card "taxes" object, whose keys are tax names mapped to numbers, is read
 * key by key into a TaxesDict array on the parsed model. Any exception is printed, and the result
 * is returned as far as it got.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class CheckoutTargetResult {
    var order: CheckoutTargetOrderDict? = null

    constructor(order: CheckoutTargetOrderDict?) {
        this.order = order
    }

    companion object {
        /**
         * Returns null only when Moshi fails. Example: taxes {"GST":1.5,"PST":2.0} gives two
         * TaxesDict entries, in the order keys() yields them.
         */
        fun create(json: JSONObject): CheckoutTargetResult? {

            var checkoutTargetResult:CheckoutTargetResult? = null
            try {
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(CheckoutTargetResult::class.java)
                checkoutTargetResult = adapter.fromJson(json.toString())

                // Explicit null taxes on the credit card: nothing to convert
                val creditCardJson = json.optJSONObject("order")?.optJSONObject("total")?.optJSONObject("creditCard")
                // isNull is also true when "taxes" is absent, so a missing key returns early too.
                // A missing order, total or creditCard instead throws on getJSONObject below.
                if (creditCardJson != null && creditCardJson.isNull("taxes")) {
                    return checkoutTargetResult
                }

                val taxKeys: Iterator<String> =
                    json.getJSONObject("order").getJSONObject("total").getJSONObject("creditCard").getJSONObject("taxes").keys()
                val listTaxes = ArrayList<TaxesDict>()

                while (taxKeys.hasNext()) {
                    val currentKey = taxKeys.next()
                    listTaxes.add(TaxesDict(
                        currentKey,
                        json.getJSONObject("order").getJSONObject("total")
                            .getJSONObject("creditCard").getJSONObject("taxes")
                            .getDouble(currentKey)
                    ))
                }
                // If the parsed model has no order, total or creditCard, the built list is dropped
                // without error.
                checkoutTargetResult?.order?.total?.creditCard?.taxesArray = listTaxes.toTypedArray()
                return checkoutTargetResult
            } catch (e: Exception) {
                e.printStackTrace()
                return checkoutTargetResult
            }
        }
    }
}
