/*
 * Converts YearSummary to and from a JSON object with three optional keys: pending and rewarded as
 * integers, and creditReceived as a number. fromJson matches each key by its position in options
 * and lets the shared Int or Double adapter read the value. It builds the object only after the
 * closing brace, so keys may come in any order and absent keys stay null. toJson writes all three
 * keys every time, with null ones written as JSON null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class YearSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<YearSummary>() {
  /**
   * selectName returns the index of the matched name here, so reordering these names changes which
   * field gets which value in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pending", "rewarded",
      "creditReceived")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "pending")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "creditReceived")

  /**
   * 33 is the exact length of the final text (21 + 11 + 1 characters), so the builder never has to
   * grow.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("YearSummary").append(')') }

  override fun fromJson(reader: JsonReader): YearSummary {
    var pending: Int? = null
    var rewarded: Int? = null
    var creditReceived: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pending = nullableIntAdapter.fromJson(reader)
        1 -> rewarded = nullableIntAdapter.fromJson(reader)
        2 -> creditReceived = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // selectName gives -1 for a key not in options, so both its name and value are skipped
          // and extra keys are ignored rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return YearSummary(
        pending = pending,
        rewarded = rewarded,
        creditReceived = creditReceived
    )
  }

  override fun toJson(writer: JsonWriter, value_: YearSummary?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pending")
    nullableIntAdapter.toJson(writer, value_.pending)
    writer.name("rewarded")
    nullableIntAdapter.toJson(writer, value_.rewarded)
    writer.name("creditReceived")
    nullableDoubleAdapter.toJson(writer, value_.creditReceived)
    writer.endObject()
  }
}
