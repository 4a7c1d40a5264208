/*
 * Holds one carrier entry whose fields are all optional, and builds an array of entries from the
 * "carriers" JSON array. Each element is parsed with Moshi, and any element that fails to parse is
 * dropped.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class Carrier(
    val portInCarrierId: Int?,
    val name: String?,
    val parentPortInCarrierId: Int?,
    val premierCarrier: Boolean?,
    var knowledgeBaseConfigs: CarrierKnowledgeBase?
) {


    companion object {

        /**
         * A fresh Moshi instance is built for each element; parse errors are printed and turned
         * into null.
         */
        private fun parseCarrierObject(item: JSONObject): Carrier? {
            try {
                val moshi = Moshi.Builder()
                    .build()
                val jsonAdapter: JsonAdapter<Carrier> = moshi.adapter(Carrier::class.java)
                return jsonAdapter.fromJson(item.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        fun createArray(json: JSONObject): Array<Carrier>? {
            var items = ArrayList<Carrier>()

            // getJSONArray throws if "carriers" is absent or is not an array, and this is not
            // caught here, unlike failures on single elements.
            var resultsArray = json.getJSONArray("carriers")

            for (i in 0 until resultsArray.length()) {
                val result = resultsArray.getJSONObject(i);

                val item = parseCarrierObject(result)
                if (item != null) {
                    items.add(item)
                }
            }

            return items.toTypedArray()
        }

    }
}
