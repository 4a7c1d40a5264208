package com.norvator.mint.viewmodels.data

import com.squareup.moshi.Moshi
import org.json.JSONObject

/** The refer-a-friend info screen flag: the content of its [interstitial]. */
class RafInterstitialDetails(val interstitial: InterstitialContent?) {
    companion object {
        fun create(json: JSONObject) = RafInterstitialDetails(
            json.optJSONObject("interstitial")?.let {
                Moshi.Builder().build().adapter(InterstitialContent::class.java).fromJson(it.toString())
            }
        )
    }
}
