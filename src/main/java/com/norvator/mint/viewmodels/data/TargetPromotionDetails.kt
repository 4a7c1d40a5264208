/*
 * Holds promotion texts, an image URL, a default plan and the plans it applies to, parsed from
 * JSON through Moshi, plus a price list that create fills in a separate pass. The Moshi step must
 * succeed first, since its failure returns null before any prices are read. The price pass then
 * reads the total3MonthPrice object by hand.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class TargetPromotionDetails (
    val applicablePlans: Array<String>?,
    val defaultPlan: String?,
    val headerText: String?,
    val imageURL: String?,
    val legalText: String?,
    val messageText: String?,
    val titleText: String?
) {
    var total3MonthPrices: Array<PricePair>? = null

    companion object{
        fun create(json: JSONObject): TargetPromotionDetails? {
            val targetPromo: TargetPromotionDetails?
            try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter: JsonAdapter<TargetPromotionDetails> = moshi.adapter(TargetPromotionDetails::class.java)
                targetPromo = jsonAdapter.fromJson(json.toString())
            }catch (e: Exception) {
                e.printStackTrace()
                return null
            }

            try {
                if (json.optJSONObject("total3MonthPrice") != null) {
                    val pricePair: MutableList<PricePair> = emptyArray<PricePair>().toMutableList()
                    // Each key of total3MonthPrice becomes one PricePair with its numeric value,
                    // so {"a": 45.0, "b": 60.0} yields two pairs. The array is attached only after
                    // every value has parsed.
                    for (key in json.getJSONObject("total3MonthPrice").keys()) {
                        val value = json.getJSONObject("total3MonthPrice").getDouble(key)
                        pricePair.add(PricePair(key, value))
                    }
                    targetPromo?.total3MonthPrices = pricePair.toTypedArray()
                }
            }
            // Malformed price data leaves the prices unset.
            catch (e: Exception){}
            return targetPromo
        }
    }
}
