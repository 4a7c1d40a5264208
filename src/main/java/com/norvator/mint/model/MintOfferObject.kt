/*
 * Holds one offer and builds instances from org.json objects by turning them into text and parsing
 * that with a Moshi adapter. createArray reads the offers array and collects each entry that
 * create manages to parse.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONArray
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class MintOfferObject(
	var offerAccepted: Boolean?,
	val acceptanceExpirationDt: Long?,
	val usagesRemaining: Int?,
	val promo: MintOfferPromo
)
{
	companion object {

		/**
		 * Returns null instead of throwing when parsing fails, for example when the promo key is
		 * missing.
		 */
		fun create(json: JSONObject): MintOfferObject? {
			try {
				val moshi: Moshi = Moshi.Builder().build()
				val jsonAdapter: JsonAdapter<MintOfferObject> = moshi.adapter(MintOfferObject::class.java)
				return jsonAdapter.fromJson(json.toString())
			} catch (e: Exception) {

				/* React to the error. */
				e.printStackTrace()
			}
			return null
		}

        fun createArray(json: JSONObject): Array<MintOfferObject>? {
            val offers = mutableListOf<MintOfferObject>()

            json.getJSONArray("offers")?.let { offersArray: JSONArray ->
                for (i in 0 until offersArray.length()) {
                    val offerObj = offersArray.getJSONObject(i)
                    val offer = create(offerObj)
                    offer?.let {
                        offers.add(offer)
                    }
                }
            }
            
            // Entries that fail to parse are left out, so the result can be shorter than the JSON
            // array, or empty.
            return offers.toTypedArray()
        }
	}
}
