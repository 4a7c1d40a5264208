/*
 * Reads and writes MhiDeviceAntenna as a JSON object with five required keys. Each value goes to a
 * type adapter fetched once from Moshi at construction. fromJson gathers values into nullable
 * locals in any key order, then checks every key was seen before building the object. toJson
 * writes all five keys in a fixed order, and ports go through an array adapter that applies
 * Moshi's MhiDeviceAntennaPort adapter to each element.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MhiDeviceAntennaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MhiDeviceAntenna>() {
  /**
   * Positions here are the indices selectName returns, so the when branches in fromJson depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "enable",
      "autoSelect",
      "autoSelectResult",
      "status",
      "ports")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enable")

  /**
   * This one String adapter serves autoSelect, autoSelectResult and status; the name given is only
   * the first field using it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "autoSelect")

  private val arrayOfMhiDeviceAntennaPortAdapter:
      JsonAdapter<Array<MhiDeviceAntennaPort>> = moshi.adapter(Types.arrayOf(MhiDeviceAntennaPort::class.java),
      emptySet(), "ports")

  override fun toString(): String {
    // Capacity 38 is the exact length: 21 for the prefix, 16 for the class name, 1 for the closing
    // parenthesis.
    return buildString(38) {
        append("GeneratedJsonAdapter(").append("MhiDeviceAntenna").append(')')
      }
  }

  override fun fromJson(reader: JsonReader): MhiDeviceAntenna {
    var enable: Boolean? = null
    var autoSelect: String? = null
    var autoSelectResult: String? = null
    var status: String? = null
    var ports: Array<MhiDeviceAntennaPort>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input overwrites the earlier value, and a JSON null for any of the
      // five keys throws rather than being kept.
      when (reader.selectName(options)) {
        0 -> enable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enable",
            "enable", reader)
        1 -> autoSelect = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoSelect",
            "autoSelect", reader)
        2 -> autoSelectResult = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoSelectResult",
            "autoSelectResult", reader)
        3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        4 -> ports = arrayOfMhiDeviceAntennaPortAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ports",
            "ports", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, so the reader lands on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent key throws here naming that key, e.g. an object lacking ports fails even when
    // the other four are present.
    return MhiDeviceAntenna(
        enable = enable ?: throw Util.missingProperty("enable", "enable", reader),
        autoSelect = autoSelect ?: throw Util.missingProperty("autoSelect", "autoSelect", reader),
        autoSelectResult = autoSelectResult ?: throw Util.missingProperty("autoSelectResult", "autoSelectResult", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        ports = ports ?: throw Util.missingProperty("ports", "ports", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MhiDeviceAntenna?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enable")
    booleanAdapter.toJson(writer, value_.enable)
    writer.name("autoSelect")
    stringAdapter.toJson(writer, value_.autoSelect)
    writer.name("autoSelectResult")
    stringAdapter.toJson(writer, value_.autoSelectResult)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("ports")
    arrayOfMhiDeviceAntennaPortAdapter.toJson(writer, value_.ports)
    writer.endObject()
  }
}
