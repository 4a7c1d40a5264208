/*
 * Converts UsageResult, the data a trial line has used, its data total and its unit, to and from
 * JSON. fromJson fills three nullable locals from whichever names appear, skips the rest and
 * builds the result after the closing brace; toJson writes dataUsed, dataTotal and unit in that
 * order. No field is required, and nothing here checks that dataUsed stays within dataTotal or
 * that the unit fits either value.
 */
package com.norvator.mint.model.activation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

// The adapter Moshi codegen would write for UsageResult; Moshi finds it by name through @JsonClass.
internal class UsageResultJsonAdapter(moshi: Moshi) : JsonAdapter<UsageResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dataUsed", "dataTotal", "unit")

  /**
   * Shared by dataUsed and dataTotal; it accepts JSON numbers, quoted numbers or null.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "dataUsed")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "unit")

  override fun toString(): String = "GeneratedJsonAdapter(UsageResult)"

  override fun fromJson(reader: JsonReader): UsageResult {
    var dataUsed: Double? = null
    var dataTotal: Double? = null
    var unit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> dataUsed = nullableDoubleAdapter.fromJson(reader)
        1 -> dataTotal = nullableDoubleAdapter.fromJson(reader)
        2 -> unit = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"dataUsed": 512, "unit": "MB"} gives dataUsed 512.0, dataTotal null and unit "MB".
    return UsageResult(dataUsed = dataUsed, dataTotal = dataTotal, unit = unit)
  }

  override fun toJson(writer: JsonWriter, value_: UsageResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dataUsed")
    nullableDoubleAdapter.toJson(writer, value_.dataUsed)
    writer.name("dataTotal")
    nullableDoubleAdapter.toJson(writer, value_.dataTotal)
    writer.name("unit")
    nullableStringAdapter.toJson(writer, value_.unit)
    writer.endObject()
  }
}
