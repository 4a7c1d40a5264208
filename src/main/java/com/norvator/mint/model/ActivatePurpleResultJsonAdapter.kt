/*
 * Converts ActivatePurpleResult to and from a JSON object whose only known key is msisdn, read and
 * written as a nullable string. Any other key is skipped, so an empty object, or one without
 * msisdn, yields a result whose msisdn is null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class ActivatePurpleResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivatePurpleResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "msisdn")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ActivatePurpleResult").append(')') }

  override fun fromJson(reader: JsonReader): ActivatePurpleResult {
    var msisdn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> msisdn = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActivatePurpleResult(
        msisdn = msisdn
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActivatePurpleResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // For a null msisdn, Moshi's JsonWriter keeps the name and writes null only when
    // serializeNulls is on; otherwise it drops the pair and the written object is empty.
    writer.name("msisdn")
    nullableStringAdapter.toJson(writer, value_.msisdn)
    writer.endObject()
  }
}
