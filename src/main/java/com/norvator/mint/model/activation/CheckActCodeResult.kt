/*
 * Builds a CheckActCodeResult from an org.json JSONObject by turning the object into text and
 * parsing that text with Moshi. A productType of KID_LIKELY is rewritten to ECOMM after parsing,
 * and any failure gives null instead of an exception.
 */
package com.norvator.mint.model.activation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class CheckActCodeResult(
    val distributor: String?,
    val id: String,
    val masterAgent: String?,

    val status: String,
    val token: String?,
    val msisdn: String?,
    val userName: String?,
    val planType: String?,
    var productType: String?,
    val initialProductId: String?,
    var deliveryType: String?,
    var amplitudeDeviceId: String?,
    var subType: String?
) {
    companion object {
        fun create(json: JSONObject): CheckActCodeResult? {
            try {
                // A new Moshi instance with no added adapters is built on every call.
                val moshi = Moshi.Builder()
                        .build()

                val jsonAdapter: JsonAdapter<CheckActCodeResult> = moshi.adapter(CheckActCodeResult::class.java)
                val checkActCodeResult = jsonAdapter.fromJson(json.toString())
                // KID_LIKELY products are handled as ECOMM
                if (checkActCodeResult?.productType == "KID_LIKELY") {
                    // Only this exact, case-sensitive value is remapped; productType is a var so
                    // it can be changed after parsing.
                    checkActCodeResult.productType = "ECOMM"
                }
                return checkActCodeResult
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
