/*
 * Holds a named group of item strings from a flag payload, with an appendOnDefault switch and a
 * lastUpdate number.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

// Written from StickerDetailsJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class StickerDetails(
    var appendOnDefault: Boolean?,
    var groupName: String?,
    var items: Array<String>?,
    var lastUpdate: Long,
) {
    companion object {
        /**
         * A parse failure of any kind is caught and gives null.
         */
        fun create(json: JSONObject): StickerDetails? = try {
            Moshi.Builder().build().adapter(StickerDetails::class.java).fromJson(json.toString())
        } catch (e: Exception) {
            null
        }
    }
}
