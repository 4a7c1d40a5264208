/*
 * Builds a tree of billing history from a JSONObject. The "history" array is parsed with Moshi
 * into BillingHistory objects, and any "internet", "phone" and "tablet" objects are each parsed
 * recursively into child results of the same shape. Any failure is printed and swallowed, so the
 * caller gets a partly filled result instead of an exception.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.json.JSONObject

class BillingHistoryResult {

    var history: Array<BillingHistory> = arrayOf()
    var internet: BillingHistoryResult? = null
    var phone: BillingHistoryResult? = null
    var tablet: BillingHistoryResult? = null

    companion object {
        fun create(json: JSONObject): BillingHistoryResult {
            val billingHistoryResult = BillingHistoryResult()
            try {
                val moshi = Moshi.Builder().build()
                // A List type is needed because the array is parsed as a list and only then copied
                // into an Array.
                val type = Types.newParameterizedType(MutableList::class.java, BillingHistory::class.java)
                val adaptor: JsonAdapter<List<BillingHistory>> = moshi.adapter(type)
                // If "history" is missing, getJSONArray throws. Control then jumps to the catch,
                // history stays empty, and none of the child objects are read.
                billingHistoryResult.history = adaptor.fromJson(json.getJSONArray("history")
                        .toString())?.toTypedArray() ?: arrayOf()
                // optJSONObject returns null when the key is absent or is not an object, which
                // keeps getJSONObject from throwing.
                if(json.optJSONObject("internet") != null) {
                    billingHistoryResult.internet = BillingHistoryResult.create(json.getJSONObject("internet"))
                }
                if(json.optJSONObject("phone") != null) {
                    billingHistoryResult.phone = BillingHistoryResult.create(json.getJSONObject("phone"))
                }
                if(json.optJSONObject("tablet") != null) {
                    billingHistoryResult.tablet = BillingHistoryResult.create(json.getJSONObject("tablet"))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return billingHistoryResult
        }
    }
}
