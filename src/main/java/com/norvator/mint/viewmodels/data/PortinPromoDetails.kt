/*
 * Holds three optional strings, text, title and imageURL, and builds an instance from an org.json
 * object through Moshi.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class PortinPromoDetails constructor(
    val text:String?,
    val title:String?,
    val imageURL:String?
){
    companion object{
        /**
         * Any parse failure is printed and yields null instead of being thrown.
         */
        fun create(json: JSONObject): PortinPromoDetails? {
            try {
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(PortinPromoDetails::class.java)
                return adapter.fromJson(json.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
