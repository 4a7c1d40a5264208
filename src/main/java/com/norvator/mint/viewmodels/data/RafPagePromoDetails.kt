package com.norvator.mint.viewmodels.data

import org.json.JSONObject

/** The refer-a-friend page promo flag (banner texts and terms link); compared by value. */
data class RafPagePromoDetails(val title: String?, val subtitle: String?, val termsLink: String?) {
    companion object {
        fun create(json: JSONObject) = RafPagePromoDetails(
            json.optStringOrNull("title"), json.optStringOrNull("subtitle"), json.optStringOrNull("termsLink")
        )
    }
}
