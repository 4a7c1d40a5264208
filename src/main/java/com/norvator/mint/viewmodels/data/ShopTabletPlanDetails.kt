/*
 * Holds a tablet plans URL and a nullable tag flag, and builds one from an org.json JSONObject by
 * parsing its text again through Moshi with ShopTabletPlanDetailsJsonAdapter.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class ShopTabletPlanDetails (
    val shopTabletPlansUrl: String?,
    val tag: Boolean?
) {
    companion object {
        fun create(json: JSONObject): ShopTabletPlanDetails? {
            try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter: JsonAdapter<ShopTabletPlanDetails> = moshi.adapter(ShopTabletPlanDetails::class.java)
                // Errors are printed and turned into a null result.
                return jsonAdapter.fromJson(json.toString())
            }catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
