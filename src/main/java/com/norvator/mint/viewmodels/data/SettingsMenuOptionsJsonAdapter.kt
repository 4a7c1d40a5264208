/*
 * Reads and writes SettingsMenuOptions as a flat JSON object. fromJson walks the object once and
 * matches each key against a fixed name table. It sends each value to one of two shared adapters,
 * one for boxed Booleans and one for Strings, and keeps the results in locals until it builds the
 * instance. toJson writes the same twelve keys back in declaration order. The name table and the
 * when branches must stay in the same order, since selectName answers with a position in the
 * table.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SettingsMenuOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<SettingsMenuOptions>() {
  /**
   * Positions 0 to 11 here are the branch numbers in fromJson, so adding or reordering a key means
   * shifting both. The keys equal the property names, so roamingPassesDisabled is the only
   * camelCase key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addon_data_disabled",
      "addon_roaming_disabled", "addon_wallet_disabled", "raf_disabled", "sim_actions_disabled",
      "addon_mintech_disabled", "raf_web_version", "comm_preferences_old",
      "roamingPassesDisabled", "device_purchase_disabled", "number_lock_enabled",
      "ecomm_standalone_device_url")

  /**
   * One adapter serves all eleven Boolean properties, even though it is requested under the first
   * property's name.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "addon_data_disabled")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "ecomm_standalone_device_url")

  /**
   * Capacity 41 is the label's exact length: 21 characters of GeneratedJsonAdapter(, 19 of
   * SettingsMenuOptions and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("SettingsMenuOptions").append(')') }

  /**
   * Every property starts as null, so a key absent from the input leaves that property null. A key
   * repeated in the input keeps its last value, because each branch simply overwrites the local.
   */
  override fun fromJson(reader: JsonReader): SettingsMenuOptions {
    var addonDataDisabled: Boolean? = null
    var addonRoamingDisabled: Boolean? = null
    var addonWalletDisabled: Boolean? = null
    var rafDisabled: Boolean? = null
    var simActionsDisabled: Boolean? = null
    var addonMintechDisabled: Boolean? = null
    var rafWebVersion: Boolean? = null
    var commPreferencesOld: Boolean? = null
    var roamingPassesDisabled: Boolean? = null
    var devicePurchaseDisabled: Boolean? = null
    var numberLockEnabled: Boolean? = null
    var ecommStandaloneDeviceUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> addonDataDisabled = booleanAdapter.fromJson(reader)
        1 -> addonRoamingDisabled = booleanAdapter.fromJson(reader)
        2 -> addonWalletDisabled = booleanAdapter.fromJson(reader)
        3 -> rafDisabled = booleanAdapter.fromJson(reader)
        4 -> simActionsDisabled = booleanAdapter.fromJson(reader)
        5 -> addonMintechDisabled = booleanAdapter.fromJson(reader)
        6 -> rafWebVersion = booleanAdapter.fromJson(reader)
        7 -> commPreferencesOld = booleanAdapter.fromJson(reader)
        8 -> roamingPassesDisabled = booleanAdapter.fromJson(reader)
        9 -> devicePurchaseDisabled = booleanAdapter.fromJson(reader)
        10 -> numberLockEnabled = booleanAdapter.fromJson(reader)
        11 -> ecommStandaloneDeviceUrl = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returns -1 without consuming the name, so both the name and its value,
          // however deeply nested, must be skipped to keep the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SettingsMenuOptions(
        addon_data_disabled = addonDataDisabled,
        addon_roaming_disabled = addonRoamingDisabled,
        addon_wallet_disabled = addonWalletDisabled,
        raf_disabled = rafDisabled,
        sim_actions_disabled = simActionsDisabled,
        addon_mintech_disabled = addonMintechDisabled,
        raf_web_version = rafWebVersion,
        comm_preferences_old = commPreferencesOld,
        roamingPassesDisabled = roamingPassesDisabled,
        device_purchase_disabled = devicePurchaseDisabled,
        number_lock_enabled = numberLockEnabled,
        ecomm_standalone_device_url = ecommStandaloneDeviceUrl
    )
  }

  /**
   * A null object is refused here; callers that may pass null need the nullSafe wrapper named in
   * the message.
   */
  override fun toJson(writer: JsonWriter, value_: SettingsMenuOptions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addon_data_disabled")
    booleanAdapter.toJson(writer, value_.addon_data_disabled)
    writer.name("addon_roaming_disabled")
    booleanAdapter.toJson(writer, value_.addon_roaming_disabled)
    writer.name("addon_wallet_disabled")
    booleanAdapter.toJson(writer, value_.addon_wallet_disabled)
    writer.name("raf_disabled")
    booleanAdapter.toJson(writer, value_.raf_disabled)
    writer.name("sim_actions_disabled")
    booleanAdapter.toJson(writer, value_.sim_actions_disabled)
    writer.name("addon_mintech_disabled")
    booleanAdapter.toJson(writer, value_.addon_mintech_disabled)
    writer.name("raf_web_version")
    booleanAdapter.toJson(writer, value_.raf_web_version)
    writer.name("comm_preferences_old")
    booleanAdapter.toJson(writer, value_.comm_preferences_old)
    writer.name("roamingPassesDisabled")
    booleanAdapter.toJson(writer, value_.roamingPassesDisabled)
    writer.name("device_purchase_disabled")
    booleanAdapter.toJson(writer, value_.device_purchase_disabled)
    writer.name("number_lock_enabled")
    booleanAdapter.toJson(writer, value_.number_lock_enabled)
    writer.name("ecomm_standalone_device_url")
    stringAdapter.toJson(writer, value_.ecomm_standalone_device_url)
    writer.endObject()
  }
}
