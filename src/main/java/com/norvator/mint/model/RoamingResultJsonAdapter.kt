/*
 * Maps a JSON object holding an optional credit number to RoamingResult and back. Other names are
 * skipped, an absent credit stays null, and toJson refuses a null result unless the adapter is
 * wrapped in nullSafe.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

// The adapter Moshi codegen would write for RoamingResult; Moshi finds it by name through @JsonClass.
internal class RoamingResultJsonAdapter(moshi: Moshi) : JsonAdapter<RoamingResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("credit")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "credit")

  override fun toString(): String = "GeneratedJsonAdapter(RoamingResult)"

  override fun fromJson(reader: JsonReader): RoamingResult {
    var credit: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and an absent credit both end as null; {"credit": 12.5} gives credit 12.5.
        0 -> credit = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RoamingResult(credit = credit)
  }

  override fun toJson(writer: JsonWriter, value_: RoamingResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("credit")
    // The writer does not serialize nulls by default, so in that case a null credit drops the name
    // and the output is {}.
    nullableDoubleAdapter.toJson(writer, value_.credit)
    writer.endObject()
  }
}
