/*
 * Carries a fault code and message parsed from an org.json object through Moshi. Unlike the other
 * models here it has no @JsonClass annotation, so no generated adapter is requested.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import org.json.JSONObject

class MhiDeviceDataModelFault(
    val faultCode: Int,
    val faultString: String
) {
    companion object {
        fun create(json: JSONObject): MhiDeviceDataModelFault? {
            try {
                val moshi = Moshi.Builder().build()
                val adapter: JsonAdapter<MhiDeviceDataModelFault> =
                    moshi.adapter<MhiDeviceDataModelFault>(MhiDeviceDataModelFault::class.java)
                return adapter.fromJson(json.toString())
            } catch (e: java.lang.Exception) {
                // Any exception is printed and the method returns null.
                e.printStackTrace()
            }
            return null
        }
    }
}
