/*
 * Turns a JSONObject into a BillingNonAccResult whose phone and internet fields nest the same
 * shape; create runs Moshi over the whole JSON text, then reads exp on its own and assigns it to
 * the result.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class BillingNonAccResult (
    val ccZip: Long?,
    val lastFour: String?,
    val vendor: String?,
    val email: String?,

    val firstName: String?,
    val lastName: String?,

    val brand: String?,
    val phone: BillingNonAccResult?,
    val internet:BillingNonAccResult?,

    ) {
    var exp: ExpirationNonAcc? = null


    companion object {
        fun create(json: JSONObject): BillingNonAccResult?  {

            var result : BillingNonAccResult? = null
            try{
                val moshi: Moshi = Moshi.Builder().build()
                val jsonAdapter: JsonAdapter<BillingNonAccResult>? = moshi.adapter(BillingNonAccResult::class.java)
                result = jsonAdapter!!.fromJson(json.toString())

                var exp: ExpirationNonAcc? = null

                // isNull is true for a missing or JSON-null exp, leaving exp unset; if exp is not
                // an object, the exception is caught and the already parsed result is still
                // returned.
                if (!json.isNull("exp")){
                    val jsonAdapterExp: JsonAdapter<ExpirationNonAcc>? = moshi.adapter(ExpirationNonAcc::class.java)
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
