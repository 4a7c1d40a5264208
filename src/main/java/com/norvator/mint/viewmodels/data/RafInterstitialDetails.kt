package com.norvator.mint.viewmodels.data

import com.squareup.moshi.Moshi
import org.json.JSONObject

/** The refer-a-friend info screen flag: the content of its [interstitial] and of its [popup]. */
class RafInterstitialDetails(val interstitial: InterstitialContent?, val popup: PopupContent? = null) {
    companion object {
        fun create(json: JSONObject) = RafInterstitialDetails(
            json.optJSONObject("interstitial")?.let {
                Moshi.Builder().build().adapter(InterstitialContent::class.java).fromJson(it.toString())
            },
            json.optJSONObject("popup")?.let {
                Moshi.Builder().build().adapter(PopupContent::class.java).fromJson(it.toString())
            }
        )
    }
}
