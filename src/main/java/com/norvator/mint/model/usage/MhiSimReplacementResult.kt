/*
 * Wraps the "internet" subscriber record of a SIM replacement response. create turns the JSON into
 * text for Moshi and returns null after printing the stack trace if parsing throws.
 */
package com.norvator.mint.model.usage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class MhiSimReplacementResult constructor(val internet: InternetSubscriberResult?) {

    companion object {

        fun create(json: JSONObject): MhiSimReplacementResult? {
            try {
                // A new Moshi is built on every call.
                val moshi = Moshi.Builder().build()
                val jsonAdapter: JsonAdapter<MhiSimReplacementResult> = moshi.adapter(MhiSimReplacementResult::class.java)
                return jsonAdapter.fromJson(json.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }
}
