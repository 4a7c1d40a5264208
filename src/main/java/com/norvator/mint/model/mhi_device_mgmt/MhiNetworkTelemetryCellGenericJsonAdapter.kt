/*
 * Reads and writes a MhiNetworkTelemetryCellGeneric as a flat JSON object with four optional keys:
 * two strings and two booleans. fromJson collects each recognised key into a local nullable
 * variable and builds the object only after the closing brace is consumed. toJson writes all four
 * keys in a fixed order. One delegate adapter from the supplied Moshi is shared by the string
 * fields and another by the boolean fields.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class MhiNetworkTelemetryCellGenericJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MhiNetworkTelemetryCellGeneric>() {
  /**
   * Each name's index in this list is the branch number used in fromJson, so reordering this list
   * means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("apn", "roaming", "registration",
      "hasIPv6")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "apn")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "roaming")

  override fun toString(): String = "GeneratedJsonAdapter(MhiNetworkTelemetryCellGeneric)"

  override fun fromJson(reader: JsonReader): MhiNetworkTelemetryCellGeneric {
    var apn: String? = null
    var roaming: Boolean? = null
    var registration: String? = null
    var hasIPv6: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key missing from the input leaves its variable null, and a repeated key overwrites the
      // earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> apn = nullableStringAdapter.fromJson(reader)
        1 -> roaming = nullableBooleanAdapter.fromJson(reader)
        2 -> registration = nullableStringAdapter.fromJson(reader)
        3 -> hasIPv6 = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MhiNetworkTelemetryCellGeneric(
        apn = apn,
        roaming = roaming,
        registration = registration,
        hasIPv6 = hasIPv6
    )
  }

  override fun toJson(writer: JsonWriter, value_: MhiNetworkTelemetryCellGeneric?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("apn")
    nullableStringAdapter.toJson(writer, value_.apn)
    writer.name("roaming")
    nullableBooleanAdapter.toJson(writer, value_.roaming)
    writer.name("registration")
    nullableStringAdapter.toJson(writer, value_.registration)
    writer.name("hasIPv6")
    nullableBooleanAdapter.toJson(writer, value_.hasIPv6)
    writer.endObject()
  }
}
