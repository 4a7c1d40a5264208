/*
 * Holds an error envelope of status, origin and a nested error payload, parsed from JSON text with
 * a freshly built Moshi instance; any parse exception is printed and turned into null.
 */
package com.norvator.mint.api.device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@JsonClass(generateAdapter = true)
class MhiDeviceApiErrorResponse(
    val status: Int?,
    val origin: String?,
    val data: MhiDeviceApiErrorData?){
    companion object {
        inline  fun create(json: String): MhiDeviceApiErrorResponse? {
            try {
                val moshi: Moshi = Moshi.Builder().build()
                val adapter: JsonAdapter<MhiDeviceApiErrorResponse> = moshi.adapter(MhiDeviceApiErrorResponse::class.java)
                return adapter.fromJson(json)
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }
}
