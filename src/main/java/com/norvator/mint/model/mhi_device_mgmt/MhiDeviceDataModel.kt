/*
 * Declares a model with no properties whose only behavior is create, which turns the org.json
 * object into text and parses it with Moshi.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class MhiDeviceDataModel {
    companion object {
        fun create(json: JSONObject): MhiDeviceDataModel? {
            try {
                val moshi = Moshi.Builder()
                    .build()
                val adapter = moshi.adapter(MhiDeviceDataModel::class.java)
                return adapter.fromJson(json.toString())
            } catch (e: Exception) {
                // Failures are printed and yield null.
                e.printStackTrace()
            }
            return null
        }
    }
}
