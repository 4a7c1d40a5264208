/*
 * Reads and writes MhiSimReplacementResult as a JSON object with one "internet" member, which it
 * hands to an InternetSubscriberResult adapter taken from Moshi. Any other key is skipped, and a
 * missing "internet" leaves the property null.
 */
package com.norvator.mint.model.usage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

@Suppress("unused", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class MhiSimReplacementResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<MhiSimReplacementResult>() {

  private val options: JsonReader.Options = JsonReader.Options.of("internet")

  private val nullableInternetSubscriberResultAdapter: JsonAdapter<InternetSubscriberResult?> =
      moshi.adapter(InternetSubscriberResult::class.java, emptySet(), "internet")

  /**
   * The capacity 45 is the exact length: 21 for "GeneratedJsonAdapter(", 23 for
   * "MhiSimReplacementResult", 1 for ")".
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MhiSimReplacementResult").append(')')
  }

  override fun fromJson(reader: JsonReader): MhiSimReplacementResult {
    reader.beginObject()
    var internet: InternetSubscriberResult? = null
    while (reader.hasNext()) {
      // Index 0 is the only match, since options holds just "internet"; every other name and its
      // value are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> internet = nullableInternetSubscriberResultAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return MhiSimReplacementResult(
        internet = internet
    )
  }

  override fun toJson(writer: JsonWriter, value_: MhiSimReplacementResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes the single "internet" name and delegates its value, null or not, to the nested
    // adapter.
    writer.beginObject()
    writer.name("internet")
    nullableInternetSubscriberResultAdapter.toJson(writer, value_.internet)
    writer.endObject()
  }
}
