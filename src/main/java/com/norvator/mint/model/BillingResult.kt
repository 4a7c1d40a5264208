/*
 * Turns a JSONObject into a BillingResult whose phone, internet and tablet fields nest the same
 * shape; create runs Moshi over the whole JSON text, then reads exp on its own and assigns it,
 * returning null if the main parse throws.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class BillingResult (

    val ccZip: Long?,
    val lastFour: String?,
    val paymentProvider: String?,
    val hasExpired: Boolean?,
    val willExpireSoon: Boolean?,

    val email: String?,
    val firstName: String?,
    val lastName: String?,

    val brand: String?,
    val phone: BillingResult?,
    val internet:BillingResult?,
    val tablet: BillingResult?
    ) {

    /**
     * Not a constructor parameter, so both the adapter and create set it after construction; it
     * stays null when the JSON has no usable exp.
     */
    var exp: Expiration? = null


    companion object {
        fun create(json: JSONObject): BillingResult?  {

            var result : BillingResult? = null
            try{
                val moshi: Moshi = Moshi.Builder().build()
                val jsonAdapter: JsonAdapter<BillingResult>? = moshi.adapter(BillingResult::class.java)

                result = jsonAdapter!!.fromJson(json.toString())

                var exp: Expiration? = null

                if (!json.isNull("exp")){
                    val jsonAdapterExp: JsonAdapter<Expiration>? = moshi.adapter(Expiration::class.java)
                    exp = jsonAdapterExp!!.fromJson(json.getJSONObject("exp").toString())
                    result?.exp = exp
                }
            }
            catch(e: Exception){
                e.printStackTrace()
            }

            return result
        }
    }
}
