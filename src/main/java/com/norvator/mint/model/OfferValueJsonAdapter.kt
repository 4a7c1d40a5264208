/*
 * Converts OfferValue to and from a JSON object whose only recognised key is "field_0". fromJson
 * reads keys until the object closes, keeps the last "field_0" value and discards every other key.
 * toJson always writes that one key, and both directions hand the string itself to a nullable
 * string adapter obtained from Moshi.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class OfferValueJsonAdapter(moshi: Moshi) : JsonAdapter<OfferValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("field_0")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "field_0")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("OfferValue").append(')')
  }

  override fun fromJson(reader: JsonReader): OfferValue {
    // Stays null when the key is absent or holds JSON null, and OfferValue is then built with
    // null.
    var field_0: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> field_0 = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OfferValue(
      field_0 = field_0
    )
  }

  override fun toJson(writer: JsonWriter, value_: OfferValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("field_0")
    nullableStringAdapter.toJson(writer, value_.field_0)
    writer.endObject()
  }
}
