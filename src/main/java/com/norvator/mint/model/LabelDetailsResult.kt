/*
 * Wraps an optional LabelDetails array and parses it from an org.json object by passing its text
 * to Moshi, giving null when parsing fails.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class LabelDetailsResult(val labels: Array<LabelDetails>?) {
    companion object {
        fun create(json: JSONObject): LabelDetailsResult? {
            return try {
                try {
                    Moshi.Builder().build().adapter(LabelDetailsResult::class.java).fromJson(json.toString())
                } catch(e: Exception) {
                    e.printStackTrace()
                    null
                }
            } catch(e: Throwable) {
                null
            }
        }
    }
}
