/*
 * Maps LabelDetails to and from a JSON object with the optional fields "status", "message" and
 * "brandName". fromJson walks the object once, matching names against the options table and
 * routing each value to a nullable Int or String adapter, while unmatched names are skipped with
 * their whole value. toJson writes all three names in a fixed order, with null for absent values.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Collections

class LabelDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LabelDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "brandName")
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      Collections.emptySet(), "status")
  /**
   * Serves both message and brandName; the "message" name only labels Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      Collections.emptySet(), "message")

  override fun toString(): String = "GeneratedJsonAdapter(${"LabelDetails"})"

  override fun fromJson(reader: JsonReader): LabelDetails {
    var status: Int? = null
    var message: String? = null
    var brandName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // For {"status": 2, "note": "x"} the result has status 2, "note" is skipped, and message and
      // brandName stay null.
      when (reader.selectName(options)) {
        0 -> status = nullableIntAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> brandName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LabelDetails(
        status = status,
        message = message,
        brandName = brandName
    )
  }

  override fun toJson(writer: JsonWriter, value_: LabelDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("brandName")
    nullableStringAdapter.toJson(writer, value_.brandName)
    writer.endObject()
  }
}
