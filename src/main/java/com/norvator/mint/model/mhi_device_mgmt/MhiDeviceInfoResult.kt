/*
 * Holds one required MhiDeviceInfo under the key device and builds it from an org.json JSONObject
 * through Moshi, returning null instead of throwing when parsing fails.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class MhiDeviceInfoResult(
  val device: MhiDeviceInfo,
) {

  companion object {
    fun create(json: JSONObject): MhiDeviceInfoResult? {
      try {
        val moshi: Moshi = Moshi.Builder().build()
        val jsonAdapter: JsonAdapter<MhiDeviceInfoResult> =
          moshi.adapter(MhiDeviceInfoResult::class.java)

        // The JSONObject is turned into a string so that Moshi can parse it; a missing or null
        // device throws and ends in the catch below.
        return jsonAdapter.fromJson(json.toString())
      } catch (e: Exception) {
        e.printStackTrace()
      }
      return null
    }
  }
}
