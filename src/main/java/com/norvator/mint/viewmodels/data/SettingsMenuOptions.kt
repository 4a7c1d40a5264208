/*
 * Holds eleven nullable Boolean flags and one nullable URL string read from a JSON settings
 * object, keyed by the exact property names. The companion's create turns an org.json JSONObject
 * into an instance through Moshi, which resolves the @JsonClass annotation to
 * SettingsMenuOptionsJsonAdapter in this package.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class SettingsMenuOptions(
    val addon_data_disabled: Boolean?,
    val addon_roaming_disabled: Boolean?,
    val addon_wallet_disabled: Boolean?,
    val raf_disabled: Boolean?,
    val sim_actions_disabled: Boolean?,
    val addon_mintech_disabled: Boolean?,
    val raf_web_version: Boolean?,
    val comm_preferences_old: Boolean?,
    val roamingPassesDisabled: Boolean?,
    val device_purchase_disabled: Boolean?,
    val number_lock_enabled: Boolean?,
    val ecomm_standalone_device_url: String?
) {
    companion object{
        fun create(json: JSONObject): SettingsMenuOptions? {
            try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter: JsonAdapter<SettingsMenuOptions> = moshi.adapter(SettingsMenuOptions::class.java)
                // The JSONObject is written out as text and parsed again; any failure is printed
                // and create returns null instead of throwing.
                return jsonAdapter.fromJson(json.toString())
            }catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
