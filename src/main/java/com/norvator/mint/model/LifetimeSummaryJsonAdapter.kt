/*
 * Converts LifetimeSummary to and from a JSON object with an optional integer "rewarded" and an
 * optional double "creditReceived". fromJson reads the names in any order, keeping the last value
 * for a repeated name and skipping unknown ones. toJson always writes both names in that order,
 * with null for missing values.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Collections

class LifetimeSummaryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LifetimeSummary>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rewarded", "creditReceived")
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      Collections.emptySet(), "rewarded")
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      Collections.emptySet(), "creditReceived")

  override fun toString(): String = "GeneratedJsonAdapter(${"LifetimeSummary"})"

  override fun fromJson(reader: JsonReader): LifetimeSummary {
    var rewarded: Int? = null
    var creditReceived: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rewarded = nullableIntAdapter.fromJson(reader)
        // For {"rewarded": 3, "creditReceived": 12.5} this yields rewarded 3 and creditReceived
        // 12.5, and a missing name leaves null.
        1 -> creditReceived = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, so the reader ends up after this object, where an
    // enclosing adapter continues.
    reader.endObject()
    return LifetimeSummary(
        rewarded = rewarded,
        creditReceived = creditReceived
    )
  }

  override fun toJson(writer: JsonWriter, value_: LifetimeSummary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rewarded")
    nullableIntAdapter.toJson(writer, value_.rewarded)
    writer.name("creditReceived")
    nullableDoubleAdapter.toJson(writer, value_.creditReceived)
    writer.endObject()
  }
}
