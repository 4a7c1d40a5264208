/*
 * Holds a required state flag. create renders a JSONObject as text and parses it with a new Moshi,
 * printing the stack trace and returning null on any exception, including a missing or null state.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(
    generateAdapter = true
)
class MhiSetupState(
    val state: Boolean
) {
    companion object {
        fun create(json: JSONObject): MhiSetupState? {
            try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter = moshi.adapter(MhiSetupState::class.java)
                return jsonAdapter.fromJson(json.toString())
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
