/*
 * Holds an optional chat url and parses it from an org.json JSONObject by turning the object into
 * text and reading that back with Moshi. If anything throws, it prints the stack trace and returns
 * null.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class VersaChat(
    val url: String?
) {
    companion object {
        fun create(json: JSONObject): VersaChat? {
            return try {
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(VersaChat::class.java)
                adapter.fromJson(json.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
