/*
 * Converts PortInResult to and from JSON for Moshi. fromJson matches each name in the object
 * against three option names, reads the matched value through one shared nullable String adapter
 * and skips any other name with its value. It then builds the result, leaving any absent field
 * null, so {"status":"x"} gives reason and msisdn null. toJson writes all three names in the same
 * order, nulls included.
 */
package com.norvator.mint.model.portin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

// The adapter Moshi codegen would write for PortInResult; Moshi finds it by name through @JsonClass.
internal class PortInResultJsonAdapter(moshi: Moshi) : JsonAdapter<PortInResult>() {
  /**
   * Positions give selectName's results: 0 status, 1 reason, 2 msisdn.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "reason", "msisdn")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  override fun toString(): String = "GeneratedJsonAdapter(PortInResult)"

  override fun fromJson(reader: JsonReader): PortInResult {
    var status: String? = null
    var reason: String? = null
    var msisdn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name keeps its last value.
      when (reader.selectName(options)) {
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> reason = nullableStringAdapter.fromJson(reader)
        2 -> msisdn = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, or the next loop pass would read it as
          // a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PortInResult(status = status, reason = reason, msisdn = msisdn)
  }

  override fun toJson(writer: JsonWriter, value_: PortInResult?) {
    // Only a non-null result can be written here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.name("msisdn")
    nullableStringAdapter.toJson(writer, value_.msisdn)
    writer.endObject()
  }
}
