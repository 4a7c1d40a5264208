/*
 * Builds PromotionResult objects from a JSON payload whose "features" array holds one object per
 * entry, parsing each entry with Moshi. createArray drives the work: it calls create for each
 * element, drops any element that create returns as null, and falls back to a single all-null
 * result from createEmpty when "features" is absent or JSON null. isEmpty lets callers recognise
 * that fallback.
 */
package com.norvator.mint.model.promotion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class PromotionResult(val userId: String?, val featureName: String?, val startDt: String?, val endDt: String?, var isActive: Boolean?, val userFeatureData: UserFeatureData?) {

    companion object {
        /**
         * Converts the org.json object to text so Moshi can parse it, building a new Moshi each
         * call; any exception is printed and yields null.
         */
        private fun create(json: JSONObject): PromotionResult? {
            var result: PromotionResult? = null
            try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter: JsonAdapter<PromotionResult> = moshi.adapter(PromotionResult::class.java)
                result = jsonAdapter.fromJson(json.toString())
                // Overwrites whatever "isActive" the JSON carried, so every successfully parsed
                // entry reads as active.
                result?.isActive = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        @Throws(JSONException::class)
        fun createArray(json: JSONObject): Array<PromotionResult?>? {
            val list = ArrayList<PromotionResult?>()
            // Without a feature list, a single empty result stands in for it
            if (json.isNull("features")) {
                list.add(createEmpty())
            } else {
                // getJSONArray throws JSONException if "features" is not an array, and
                // getJSONObject does so for a non-object element; both escape through @Throws.
                val array: JSONArray = json.getJSONArray("features")
                for (i in 0 until array.length()) {
                    val result = create(array.getJSONObject(i))
                    if (result != null) {
                        list.add(result)
                    }
                }
            }
            return list.toTypedArray()
        }

        fun createEmpty(): PromotionResult {
            return PromotionResult(null, null, null, null, null, null)
        }
    }

    /**
     * Checks only three fields, so a result with dates or isActive set still counts as empty.
     */
    fun isEmpty(): Boolean {
        return userId == null && featureName == null && userFeatureData == null
    }
}
