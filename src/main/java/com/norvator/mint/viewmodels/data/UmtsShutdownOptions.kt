/*
 * Holds the texts and links of a notice in two sets, a main one (header, title, message, button,
 * url) and an Unsure one, plus a further link and a legal text.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

// Written from UmtsShutdownOptionsJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class UmtsShutdownOptions(
    var key: String?,
    var header: String?,
    var title: String?,
    var message: String?,
    var button: String?,
    var headerUnsure: String?,
    var titleUnsure: String?,
    var messageUnsure: String?,
    var buttonUnsure: String?,
    var url: String?,
    var urlUnsure: String?,
    var urlMore: String?,
    var legal: String?,
) {
    companion object {
        /**
         * Any exception while parsing the payload gives null.
         */
        fun create(json: JSONObject): UmtsShutdownOptions? = try {
            Moshi.Builder().build().adapter(UmtsShutdownOptions::class.java).fromJson(json.toString())
        } catch (e: Exception) {
            null
        }
    }
}
