/*
 * Converts UsageValue to and from a JSON object with the keys voice, sms and data, each handled by
 * one shared UsageDetails adapter taken from the Moshi instance at construction. Reading accepts
 * keys in any order, leaves absent keys null and skips unknown ones. Writing always emits all
 * three keys in a fixed order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UsageValueJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UsageValue>() {
  /**
   * Index order here matches the when branches in fromJson: 0 is voice, 1 is sms and 2 is data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("voice", "sms",
      "data")

  private val nullableUsageDetailsAdapter: JsonAdapter<UsageDetails?> =
      moshi.adapter(UsageDetails::class.java, emptySet(), "voice")

  /**
   * Capacity 32 is the exact length: 21 characters for the prefix, 10 for the type name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("UsageValue").append(')')
  }

  override fun fromJson(reader: JsonReader): UsageValue {
    var voice: UsageDetails? = null
    var sms: UsageDetails? = null
    var data: UsageDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> voice = nullableUsageDetailsAdapter.fromJson(reader)
        1 -> sms = nullableUsageDetailsAdapter.fromJson(reader)
        2 -> data = nullableUsageDetailsAdapter.fromJson(reader)
        -1 -> {
          // selectName does not consume an unmatched name, so the name is skipped first and then
          // its value, which leaves the reader at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UsageValue(
        voice = voice,
        sms = sms,
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value_: UsageValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("voice")
    nullableUsageDetailsAdapter.toJson(writer, value_.voice)
    writer.name("sms")
    nullableUsageDetailsAdapter.toJson(writer, value_.sms)
    writer.name("data")
    nullableUsageDetailsAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
