package com.norvator.mint.viewmodels.data

import org.json.JSONObject

/** The singles 30-day promo flag: whether its UI shows, its terms link, and whether it is eSIM only. */
data class SbPromoDetails(val isActiveUI: Boolean?, val termsLink: String?, val eSIMOnly: Boolean?) {
    companion object {
        fun create(json: JSONObject) = SbPromoDetails(
            json.optBoolOrNull("isActiveUI"), json.optStringOrNull("termsLink"), json.optBoolOrNull("eSIMOnly")
        )
    }
}

internal fun JSONObject.optStringOrNull(key: String): String? = if (isNull(key)) null else optString(key)

internal fun JSONObject.optBoolOrNull(key: String): Boolean? = if (isNull(key)) null else optBoolean(key)
