/*
 * Wraps an optional KidDict and builds it from an org.json object by handing the object's text to
 * Moshi, giving null if parsing throws.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class IsKidResult(val kid: KidDict?) {
    companion object {
        fun create(json: JSONObject): IsKidResult? {
            return try {
                Moshi.Builder().build().adapter(IsKidResult::class.java).fromJson(json.toString())
            } catch(e: Exception) {
                e.printStackTrace()
                // Any exception, such as malformed or mistyped JSON, is printed and becomes null.
                null
            }
        }
    }
}
