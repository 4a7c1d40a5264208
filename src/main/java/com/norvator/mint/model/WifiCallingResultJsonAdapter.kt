/*
 * Converts WifiCallingResult to and from a JSON object in which enabled is a required boolean and
 * the five address fields are optional strings sharing one nullable String adapter. A null enabled
 * fails at its key, and a missing enabled fails when the result is built after endObject. Unknown
 * keys are skipped, and a repeated key keeps its last value.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WifiCallingResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<WifiCallingResult>() {
  /**
   * The six names map to indices 0 through 5 in fromJson: enabled first, then address1, address2,
   * city, state and zip.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "address1", "address2",
      "city", "state", "zip")

  /**
   * A primitive boolean adapter matches enabled being a required, non-null property.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "address1")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("WifiCallingResult").append(')')
  }

  override fun fromJson(reader: JsonReader): WifiCallingResult {
    var enabled: Boolean? = null
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var state: String? = null
    var zip: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
            "enabled", reader)
        1 -> address1 = nullableStringAdapter.fromJson(reader)
        2 -> address2 = nullableStringAdapter.fromJson(reader)
        3 -> city = nullableStringAdapter.fromJson(reader)
        4 -> state = nullableStringAdapter.fromJson(reader)
        5 -> zip = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"enabled":true,"zip":"x"} yields enabled true, zip "x" and the other four
    // address fields null, while {"zip":"x"} fails here with an error naming enabled.
    return WifiCallingResult(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        address1 = address1,
        address2 = address2,
        city = city,
        state = state,
        zip = zip
    )
  }

  override fun toJson(writer: JsonWriter, value_: WifiCallingResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All six keys are written in a fixed order, starting with enabled.
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.name("address1")
    nullableStringAdapter.toJson(writer, value_.address1)
    writer.name("address2")
    nullableStringAdapter.toJson(writer, value_.address2)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value_.zip)
    writer.endObject()
  }
}
