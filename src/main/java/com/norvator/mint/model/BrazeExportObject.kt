/*
 * Parses a JSONObject's users array into BrazeExportObject items, one Moshi parse per element,
 * leaving out elements that fail.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class BrazeExportObject (

    val braze_id: String?,
    val email: String?,
    val user_aliases: Array<UserAlias>?,
) {

    companion object {
        /**
         * Returns null instead of throwing when Moshi rejects the object, and createArray treats
         * that null as a skip.
         */
        private fun parseUserObject(json: JSONObject): BrazeExportObject? {
            var result : BrazeExportObject? = null
            try{
                val moshi: Moshi = Moshi.Builder().build()
                val jsonAdapter: JsonAdapter<BrazeExportObject>? = moshi.adapter(BrazeExportObject::class.java)
                result = jsonAdapter!!.fromJson(json.toString())
            }

            catch(e: Exception){
                e.printStackTrace()
            }

            return result
        }

        /**
         * A missing users key or an element that is not an object throws a JSONException out of
         * this method, as neither lookup sits in a try; the output may be shorter than users, and
         * is empty when users is empty.
         */
        fun createArray(json: JSONObject): Array<BrazeExportObject> {

            val itemsParsed = ArrayList<BrazeExportObject>()

            //get array
            val jsonArray = json.getJSONArray("users")
            val itemCount = jsonArray.length()

            for (index in 0 until itemCount){
                var jsonObject = jsonArray.getJSONObject(index)
                var usr = this.parseUserObject(jsonObject)
                if (usr != null)
                    itemsParsed.add(usr)

            }

            return itemsParsed.toTypedArray()
        }
    }
}
