/*
 * Converts between JSON and RoamingPassUsage. fromJson walks the object's names once, routes each
 * known one to the shared value adapter, and builds the result after the closing brace; toJson
 * writes the three allowances back in a fixed order. Fields absent from the JSON stay null. The
 * indexes in the options table must stay in step with the when branches.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

// The adapter Moshi codegen would write for RoamingPassUsage; Moshi finds it by name through @JsonClass.
internal class RoamingPassUsageJsonAdapter(moshi: Moshi) : JsonAdapter<RoamingPassUsage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("voice", "sms", "data")

  /**
   * One adapter for RoamingPassUsageValue serves voice, sms and data alike, so a JSON null for any
   * of them reads as null.
   */
  private val nullableValueAdapter: JsonAdapter<RoamingPassUsageValue?> =
      moshi.adapter(RoamingPassUsageValue::class.java, emptySet(), "voice")

  override fun toString(): String = "GeneratedJsonAdapter(RoamingPassUsage)"

  override fun fromJson(reader: JsonReader): RoamingPassUsage {
    var voice: RoamingPassUsageValue? = null
    var sms: RoamingPassUsageValue? = null
    var data: RoamingPassUsageValue? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched index and consumes the name; on -1 the name is left for
      // skipName to consume. A repeated name overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> voice = nullableValueAdapter.fromJson(reader)
        1 -> sms = nullableValueAdapter.fromJson(reader)
        2 -> data = nullableValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RoamingPassUsage(voice = voice, sms = sms, data = data)
  }

  override fun toJson(writer: JsonWriter, value_: RoamingPassUsage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("voice")
    nullableValueAdapter.toJson(writer, value_.voice)
    writer.name("sms")
    nullableValueAdapter.toJson(writer, value_.sms)
    writer.name("data")
    nullableValueAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
