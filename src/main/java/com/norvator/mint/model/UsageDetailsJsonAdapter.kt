/*
 * Converts UsageDetails to and from a JSON object with the optional keys "used", "remaining" and
 * "unit". Reading fills nullable locals in any key order and builds the object once the JSON
 * object ends. Writing emits all three names in a fixed order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class UsageDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<UsageDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("used", "remaining", "unit")

  /**
   * The boxed Double adapter is shared by used and remaining, so either one can read or write
   * null.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "used")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "unit")

  override fun toString(): String = "GeneratedJsonAdapter(UsageDetails)"

  override fun fromJson(reader: JsonReader): UsageDetails {
    reader.beginObject()
    var used: Double? = null
    var remaining: Double? = null
    var unit: String? = null
    while (reader.hasNext()) {
      // The selected indexes follow options: 0 is used, 1 is remaining and 2 is unit. A missing
      // key leaves its value null.
      when (reader.selectName(options)) {
        0 -> used = doubleAdapter.fromJson(reader)
        1 -> remaining = doubleAdapter.fromJson(reader)
        2 -> unit = stringAdapter.fromJson(reader)
        -1 -> {
          // Unrecognised keys are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UsageDetails(
        used = used,
        remaining = remaining,
        unit = unit
    )
  }

  override fun toJson(writer: JsonWriter, value: UsageDetails?) {
    // Null input throws here. nullSafe() is the wrapper to use for nullable writes.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("used")
    doubleAdapter.toJson(writer, value.used)
    writer.name("remaining")
    doubleAdapter.toJson(writer, value.remaining)
    writer.name("unit")
    stringAdapter.toJson(writer, value.unit)
    writer.endObject()
  }
}
