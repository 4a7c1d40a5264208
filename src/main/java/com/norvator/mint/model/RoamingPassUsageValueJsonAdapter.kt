/*
 * Reads and writes one allowance of a roaming pass as a JSON object holding remaining, used and
 * unit. fromJson fills three locals in any name order and builds the value once the object closes,
 * leaving absent names null; toJson writes all three names in a fixed order. The options indexes 0
 * to 2 must match the when branches.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

// The adapter Moshi codegen would write for RoamingPassUsageValue; Moshi finds it by name through @JsonClass.
internal class RoamingPassUsageValueJsonAdapter(moshi: Moshi) : JsonAdapter<RoamingPassUsageValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("remaining", "used", "unit")

  /**
   * Boxed Double adapter shared by remaining and used; it accepts a JSON number, a quoted number
   * or null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "remaining")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "unit")

  override fun toString(): String = "GeneratedJsonAdapter(RoamingPassUsageValue)"

  override fun fromJson(reader: JsonReader): RoamingPassUsageValue {
    var remaining: Double? = null
    var used: Double? = null
    var unit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> remaining = nullableDoubleAdapter.fromJson(reader)
        1 -> used = nullableDoubleAdapter.fromJson(reader)
        2 -> unit = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped whole, so an unknown nested object or array is passed over along
          // with its contents.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RoamingPassUsageValue(remaining = remaining, used = used, unit = unit)
  }

  override fun toJson(writer: JsonWriter, value_: RoamingPassUsageValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("remaining")
    nullableDoubleAdapter.toJson(writer, value_.remaining)
    writer.name("used")
    nullableDoubleAdapter.toJson(writer, value_.used)
    writer.name("unit")
    nullableStringAdapter.toJson(writer, value_.unit)
    writer.endObject()
  }
}
