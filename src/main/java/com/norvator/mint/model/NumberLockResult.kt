/*
 * Models a number's lock state, with options carrying extra text beside the parsed body. create
 * parses a JSONObject with Moshi and then copies the x-otp-channels value out of a nested
 * responseHeaders object, replacing any options value the body held.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

/**
* The lock state of a number and whether it can be unlocked.
*/
@JsonClass(generateAdapter = true)
class NumberLockResult(val lockReason: String?, val canUnlock: Boolean?, val isLocked: Boolean?)
{
     // Filled from the x-otp-channels response header
     var options:String? = null

    companion object{

        fun create (json: JSONObject): NumberLockResult? {
            // Any parse exception is printed and the whole call returns null, so the header step
            // runs only for a parsed result.
            val lockResult: NumberLockResult? = try {
                val moshi = Moshi.Builder().build()
                val adapter: JsonAdapter<NumberLockResult?> = moshi.adapter(
                    NumberLockResult::class.java
                )
                adapter.fromJson(json.toString())
            }
            catch (e:Exception){
                e.printStackTrace()
                return null
            }

            try {
                val responseHeaders: JSONObject? = json.optJSONObject("responseHeaders")
                val optionsString: String? = responseHeaders?.optString("x-otp-channels")
                if (optionsString != null && lockResult != null) lockResult.options = optionsString
            } catch (e: Exception) {
            }
            return lockResult
        }


    }
}
