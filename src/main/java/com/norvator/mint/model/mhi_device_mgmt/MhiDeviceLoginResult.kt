/*
 * Wraps an optional MhiDeviceLogin under the key auth and builds it from a JSONObject through
 * Moshi.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class MhiDeviceLoginResult(
  val auth: MhiDeviceLogin?,
) {

  companion object {
    fun create(json: JSONObject): MhiDeviceLoginResult? {
      try {
        val moshi: Moshi = Moshi.Builder().build()
        val jsonAdapter: JsonAdapter<MhiDeviceLoginResult> =
            moshi.adapter(MhiDeviceLoginResult::class.java)

        // An empty object yields a result with a null auth; only malformed content leads to the
        // null return.
        return jsonAdapter.fromJson(json.toString())
      } catch (e: Exception) {
        e.printStackTrace()
      }
      return null
    }
  }
}
