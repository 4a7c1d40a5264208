/*
 * Models an account and builds it from an org.json JSONObject in create. create turns the whole
 * object back into a string for Moshi, then reads the plan, the plan's boltOns array, and the
 * optional family and whiteGlove objects in separate passes and stores them in the body
 * properties. Steps run in that order, and any exception stops all steps after it.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class AccountResult (
    val accountNumber: Long?,
    var autoRecharge: Boolean,
    val canRecharge: Boolean,
    val dataSpeed: Int,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val globe: Boolean,
    val intl: Int,
    val ildLimited: Int,
    val language: String?,
    val masterAgent: String?,
    val msisdn: String,
    var status: String,
    val tou: Boolean,
    val wallet: Double,
    val zipCode: String?,
    val planCredits: Int?,
    val walletRechargeAmount: Int?,
    val multiLine: Multiline?,
    val deliveryType: String?,
    val grossAddDt: Long?,
    var hasPendingDriveByPort: Boolean?,
    var kid: KidDict?,
    var enable6700Purchases: Boolean?,
    var subType: String?,
    var username: String?,
    val userId: Long?,
    var phone: AccountResult?,
    var internet: AccountResult?,
    var tablet: AccountResult?,
) {

    /**
     * These four are not constructor parameters; create sets them after the main parse, and each
     * stays null if its step is skipped or fails.
     */
    var boltOns: Array<String>? = null
    var family: AccountFamily? = null
    var plan: AccountPlan? = null
    var whiteGlove: WhiteGlove? = null

    companion object {
        fun create(json: JSONObject): AccountResult? {
            var accountResult: AccountResult? = null
            try {
                var moshi = Moshi.Builder().build()

                val jsonAdapter = moshi.adapter(AccountResult::class.java)
                accountResult = jsonAdapter.fromJson(json.toString())

                val planAdapter = moshi.adapter(AccountPlan::class.java)
                // getJSONObject throws when "plan" is missing or not an object; the catch below
                // then returns the already parsed account with plan, boltOns, family and
                // whiteGlove left null.
                var plan = planAdapter.fromJson(json.getJSONObject("plan").toString())

                if (accountResult != null) {
                    accountResult.plan = plan
                }

                // Moshi reads the array as a List of strings, which is then copied into an array.
                var typeParameterizedList: ParameterizedType = Types.newParameterizedType(
                    MutableList::class.java, String::class.java
                )
                val listAdapter = moshi.adapter<List<String>>(typeParameterizedList)
                val boltOns = listAdapter.fromJson(
                    json.getJSONObject("plan").getJSONArray("boltOns").toString()
                )

                if (accountResult != null) {
                    accountResult.boltOns = boltOns?.toTypedArray()
                }

                // isNull is true for both a missing key and an explicit JSON null, so either case
                // leaves family null.
                if (!json.isNull("family")) {
                    val familyAdapter = moshi.adapter(AccountFamily::class.java)
                    var family = familyAdapter.fromJson(json.getJSONObject("family").toString())

                    if (accountResult != null) {
                        accountResult.family = family
                    }
                }

                if (!json.isNull("whiteGlove")) {
                    val whiteGloveAdapter = moshi.adapter(WhiteGlove::class.java)
                    var whiteGlove = whiteGloveAdapter.fromJson(json.getJSONObject("whiteGlove").toString())

                    if (accountResult != null) {
                        accountResult.whiteGlove = whiteGlove
                    }
                }
            } catch (e: Exception) {
                // Failures are only printed: the result is null if the first parse failed,
                // otherwise the account as filled up to the failing step.
                e.printStackTrace()
            }

            return accountResult
        }
    }
}
