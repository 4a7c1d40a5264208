package com.norvator.mint.viewmodels.data

import org.json.JSONObject

/** The offer-pilot flag: the offers a dashboard offer screen shows, each found by its [Offer.code]. */
data class OFSPromoDetails(val offers: Array<Offer>?) {
    data class Offer(val code: String?, val title: String?, val subtitle: String?, val legal: String? = null)

    companion object {
        fun create(json: JSONObject) = OFSPromoDetails(
            json.optJSONArray("offers")?.let { list ->
                Array(list.length()) { i ->
                    val o = list.optJSONObject(i) ?: JSONObject()
                    Offer(o.optStringOrNull("code"), o.optStringOrNull("title"), o.optStringOrNull("subtitle"), o.optStringOrNull("legal"))
                }
            }
        )
    }
}
