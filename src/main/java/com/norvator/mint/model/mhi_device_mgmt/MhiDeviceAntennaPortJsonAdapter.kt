/*
 * Converts MhiDeviceAntennaPort to and from a JSON object where status is required and rssi and
 * rsrp are optional. fromJson accepts keys in any order and skips unknown ones; toJson emits the
 * three keys in a fixed order.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MhiDeviceAntennaPortJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MhiDeviceAntennaPort>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "status",
      "rssi",
      "rsrp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  /**
   * The boxed Integer type yields an adapter that returns null for a JSON null instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rssi")

  override fun toString(): String {
    // 42 matches the result length: 21 prefix characters, 20 for the class name, 1 for the
    // parenthesis.
    return buildString(42) {
        append("GeneratedJsonAdapter(").append("MhiDeviceAntennaPort").append(')')
      }
  }

  override fun fromJson(reader: JsonReader): MhiDeviceAntennaPort {
    var status: String? = null
    var rssi: Int? = null
    var rsrp: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        // No null check here, so an absent rssi or rsrp and a JSON null both leave the field null.
        1 -> rssi = nullableIntAdapter.fromJson(reader)
        2 -> rsrp = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only status is enforced; a missing status throws naming that key.
    return MhiDeviceAntennaPort(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        rssi = rssi,
        rsrp = rsrp
    )
  }

  override fun toJson(writer: JsonWriter, value_: MhiDeviceAntennaPort?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("rssi")
    nullableIntAdapter.toJson(writer, value_.rssi)
    writer.name("rsrp")
    nullableIntAdapter.toJson(writer, value_.rsrp)
    writer.endObject()
  }
}
