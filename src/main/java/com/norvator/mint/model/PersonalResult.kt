/*
 * Holds an account's personal, email-status, MFA and shipping fields, all nullable, and builds
 * them from an org.json object by handing its text to Moshi. create parses the nested
 * "accountDetails" object when one is present, and otherwise parses the object itself. phone,
 * internet and tablet are the same type, so one record can carry up to three nested records. Any
 * parse failure is printed and becomes a null result.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class PersonalResult(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val password: String?,
    val emailVerificationStatus: String?,
    val emailValidationStatus: String?,
    val emailSubscriptionStatus: String?,
    val emailValidForOTP: Boolean?,
    val emailUnderGracePeriod: Boolean?,
    val pendingVerificationEmail: String?,
    val mfaEnabled: Boolean?,

    val shippingAddress1: String?,
    val shippingAddress2: String?,
    val shippingCity: String?,
    val shippingState: String?,
    val shippingZIP: String?,

    val enable6700Purchases: Boolean?,

    val phone: PersonalResult?,
    val internet: PersonalResult?,
    val tablet: PersonalResult?) {

    companion object {

        /**
         * The JSONObject is turned back into a string because Moshi reads text, not org.json
         * trees; for example, {"accountDetails":{"email":"a"}} yields a record whose email is "a".
         */
        fun create(json: JSONObject): PersonalResult? {
            try {
                val moshi = Moshi.Builder().build()
                val adapter = moshi.adapter(PersonalResult::class.java)

                // Fields may be nested under "accountDetails"; otherwise the object itself is parsed.
                val accountDetails = json.optJSONObject("accountDetails")
                return if (accountDetails != null) {
                    adapter.fromJson(accountDetails.toString())
                } else {
                    adapter.fromJson(json.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // This is reached only after an exception, so callers must treat null as a failed
            // parse and not as an empty account.
            return null
        }
    }
}
