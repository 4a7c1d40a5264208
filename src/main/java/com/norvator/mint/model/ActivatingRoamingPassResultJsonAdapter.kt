/*
 * Converts ActivatingRoamingPassResult to and from a JSON object with the string keys code and
 * status, and one nullable String adapter handles both. Both keys are optional on read and extra
 * keys are skipped. toJson writes code before status.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class ActivatingRoamingPassResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivatingRoamingPassResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "status")

  /**
   * The label code only names the property in Moshi's lookup error messages; this same adapter
   * also reads and writes status, since both properties are String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * 49 is the exact length of the result: 21 characters for the prefix with its bracket, 27 for
   * ActivatingRoamingPassResult and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ActivatingRoamingPassResult").append(')') }

  override fun fromJson(reader: JsonReader): ActivatingRoamingPassResult {
    var code: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> status = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActivatingRoamingPassResult(
        code = code,
        status = status
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActivatingRoamingPassResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
