/*
 * Holds an optional status, name and message of an error payload and parses it from JSON text with
 * Moshi.
 */
package com.norvator.mint.api.device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
class MhiDeviceApiErrorData(
    val status: Int?,
    val name: String?,
    val message: String?
){
    companion object {
        inline fun create(json: String): MhiDeviceApiErrorData? {
            try {
                val moshi: Moshi = Moshi.Builder().build()
                val adapter: JsonAdapter<MhiDeviceApiErrorData> = moshi.adapter(MhiDeviceApiErrorData::class.java)
                return adapter.fromJson(json)
            } catch (e: Exception) {
                e.printStackTrace()
                // Malformed JSON or a mistyped field lands here; the trace is printed and callers
                // get null.
                return null
            }
        }
    }
}
