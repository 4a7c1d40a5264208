/*
 * Describes one offer and builds arrays of offers from org.json input. createArray pulls the
 * "offers" array, hands each element to parse, and keeps only the elements that parse could turn
 * into objects. parse converts each JSONObject back to text and runs it through Moshi's adapter
 * for this class.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONArray
import org.json.JSONObject

/**
 * The first six properties are read-only; the three string arrays, content, actions and clientRule
 * are var and can be reassigned after parsing.
 */
@JsonClass(generateAdapter = true)
class OfferPromoObject(val priority: Int?, val offerId: String?, val userId: String?, val offerComboId: String?, val offerName: String?, val dismissable: Boolean?,var offerLayout: Array<String>?,var channel: Array<String>?,var location: Array<String>?,
                       var content: OfferContent?,var actions: OfferAction?, var clientRule: Array<OfferClientRule>?){
    companion object {
        fun createArray(json: JSONObject): Array<OfferPromoObject> {
            try {
                val itemsArray = ArrayList<OfferPromoObject>()
                // An empty offers array gives the range 0..-1, so the loop runs zero times and an
                // empty array is returned.
                json.getJSONArray("offers")?.let { items: JSONArray ->
                    for (index in 0..(items.length() - 1)) {
                        val item = items.getJSONObject(index)
                        OfferPromoObject.parse(item)?.let { itemsArray.add(it) }
                    }
                }
                return itemsArray.toTypedArray()
            } catch (e: Throwable) {
                throw e
            }
        }

        fun parse(jsonObject: JSONObject): OfferPromoObject? {
            try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter = moshi.adapter(OfferPromoObject::class.java)
                return jsonAdapter.fromJson(jsonObject.toString())
            } catch (e: Exception) {
                // Any parse failure is printed and turned into null, which createArray drops, so
                // one bad offer does not discard the rest.
                e.printStackTrace()
                return null
            }
        }
    }
}

const val OFFER_LAYOUT_OVERLAY = "overlay"
const val OFFER_LAYOUT_CTA = "ctaGeneric"
const val OFFER_LAYOUT_BANNER = "banner"
const val OFFER_CHANNEL_NEWSLETTER = "newsletter"
const val OFFER_CHANNEL_WEB = "web"
const val OFFER_CHANNEL_APP = "app"
const val OFFER_LOCATION_DASHBOARD = "dashboard"

const val OFFER_TARGET_ACTION_AR = "/account/details/"

const val OFFER_ACTION_AR = "OFFER_ACTION_AR"
const val OFFER_ACTION_PLAN = "OFFER_ACTION_PLAN"
