package com.norvator.mint.viewmodels.data

import org.json.JSONObject

/** The phone trade-in flag: whether the offer shows, its texts and its page. */
data class PhoneTradeInDetails(val isActive: Boolean?, val title: String?, val subtitle: String?, val url: String?) {
    companion object {
        fun create(json: JSONObject) = PhoneTradeInDetails(
            json.optBoolOrNull("isActive"), json.optStringOrNull("title"), json.optStringOrNull("subtitle"),
            json.optStringOrNull("url")
        )
    }
}
