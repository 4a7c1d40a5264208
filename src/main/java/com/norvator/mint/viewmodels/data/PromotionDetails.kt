/*
 * Holds promotion display settings and prices, parsed from an org.json object in two passes.
 * create first maps the whole object onto the constructor properties through Moshi. It then turns
 * the nested objects total3MonthPrice and acquisitionPrices into PricePair arrays stored in the
 * two mutable fields. A failure in the first pass returns null, while a failure in the second is
 * ignored and leaves the rest of the details intact.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class PromotionDetails constructor(
    val applicablePlans: Array<String>?,
    val checkoutText: String?,
    val image: String?,
    val regularAcquisitionPrice: Double?,
    val showImage: Boolean?,
    val dashboardImage: String?,
    val planSelectionImage: String?,
    val bannerImage: String?,
    val backgroundGradient: Array<String>?,
    val selectorTextColor: String?,
    val tooltipAlertTitle: String?,
    val tooltipAlertMessage: String?,
    val defaultPlanColors: Boolean?,
    val tooltipBackgroundVisible: Boolean?,
    val promoBackgroundColor: String?,
    val gradientHorizontal: Boolean?,
    val buttonTitle: String?,
    val includesCampus: Boolean?,
    val forceDefaultSelector: Boolean?,
    val deflationPrice: Double?,
    val termsLink: String?,
    val tooltipText: String?,
    val planSelectionText: String?,
    val planSelectionCallout: String?,
    val promoId: String?,
    val promoName: String?,
    val promoCalloutText: String?,
    val promoCalloutTextColor: String?,
    val promoCalloutBackgroundGradient: Array<String>?,
    val applicablePlansECOMM: Array<String>?,
    val mainTitle: String?,
    val mainSubtitle: String?,
    val countdownTime: Long?,
    val footerText: String?,
    val topGradient: Array<String>?,
    val plansFooterText: String?,
    val buttonFooterText: String?,
    val cardFooterText: String?,
    val unlimitedPlanDisclaimer: String?,
    val includes12m: Boolean?,
    val includes6m: Boolean?
) {

    // Set only by create, from the JSON keys total3MonthPrice and acquisitionPrices, whose names
    // differ from these fields. The value is null when the key is absent or its conversion failed.
    var total3MonthPrices:Array<PricePair>? = null
    var regularAcquisitionPrices:Array<PricePair>? = null

    companion object {
        fun create(json: JSONObject): PromotionDetails? {
            val promotionDetails: PromotionDetails?
            try {
                // A new Moshi instance is built on each call; any exception during parsing is
                // printed and create returns null.
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(PromotionDetails::class.java)
                promotionDetails = adapter.fromJson(json.toString())
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }

            try {
                if (json.optJSONObject("total3MonthPrice") != null) {
                    val pricePairArray = arrayOf<PricePair>().toMutableList()

                    // Each key becomes a PricePair of the key and its numeric value; for example,
                    // {"a": 45.0} gives PricePair("a", 45.0).
                    for (key in json.getJSONObject("total3MonthPrice").keys()) {
                        val value = json.getJSONObject("total3MonthPrice").getDouble(key)
                        pricePairArray.add(PricePair(key, value))
                    }

                    // Assigned only after the loop finishes, so if getDouble rejects any value
                    // this field stays null. Because the catch covers both blocks,
                    // acquisitionPrices is then never read either.
                    promotionDetails?.total3MonthPrices = pricePairArray.toTypedArray()
                }

                if (json.optJSONObject("acquisitionPrices") != null) {
                    val pricePairArray = arrayOf<PricePair>().toMutableList()

                    for (key in json.getJSONObject("acquisitionPrices").keys()) {
                        val value = json.getJSONObject("acquisitionPrices").getDouble(key)
                        pricePairArray.add(PricePair(key, value))
                    }
                    promotionDetails?.regularAcquisitionPrices = pricePairArray.toTypedArray()
                }
            } catch (e: Exception) {
                // silent
            }
            return promotionDetails
        }
    }

}
