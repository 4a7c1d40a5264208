/*
 * Holds an authentication token with an optional expiry and optional refresh counters, built from
 * a JSONObject through Moshi.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class MhiDeviceLogin(
  val token: String,
  val expiration: Long?,
  val refreshCountMax: Int?,
  val refreshCountLeft: Int?,
) {

  companion object {
    fun create(json: JSONObject): MhiDeviceLogin? {
      try {
        val moshi: Moshi = Moshi.Builder().build()
        val jsonAdapter: JsonAdapter<MhiDeviceLogin> =
            moshi.adapter(MhiDeviceLogin::class.java)

        // Any failure, such as a missing token, is printed and turns into a null return instead of
        // propagating.
        return jsonAdapter.fromJson(json.toString())
      } catch (e: Exception) {
        e.printStackTrace()
      }
      return null
    }
  }
}
