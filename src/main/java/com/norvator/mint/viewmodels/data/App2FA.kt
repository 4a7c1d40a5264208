/*
 * Wraps a single nullable Boolean, tag, parsed from an org.json object through Moshi; create
 * prints the stack trace and returns null if parsing fails.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class App2FA(val tag: Boolean?) {
    companion object {
        fun create(json: JSONObject): App2FA? {
            return try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter = moshi.adapter(App2FA::class.java)
                jsonAdapter.fromJson(json.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
