/*
 * Wraps a single optional url parsed from a JSON object. create returns null instead of throwing
 * when parsing fails.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class MhiDynamicUrlDetails(val url: String?) {
    companion object {
        /**
         * Builds a new Moshi instance per call and serializes the JSONObject to text before
         * reading it. refreshMhiDynamicUrl gets null back for a value that can't be parsed.
         */
        fun create(json: JSONObject): MhiDynamicUrlDetails? {
            return try {
                val moshi: Moshi = Moshi.Builder().build()
                val jsonAdapter: JsonAdapter<MhiDynamicUrlDetails> =
                    moshi.adapter(MhiDynamicUrlDetails::class.java)
                val jsonString = json.toString()
                jsonAdapter.fromJson(jsonString)
            } catch (exception: Exception) {
                exception.printStackTrace()
                null
            }
        }
    }
}
