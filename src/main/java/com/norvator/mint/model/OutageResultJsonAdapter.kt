/*
 * Maps OutageResult to and from a JSON object with the keys "outage", "message", "planned" and
 * "switches", all optional. fromJson collects each recognised key into a nullable local, skips
 * unknown keys and builds the result from what it found. toJson writes the four keys back in the
 * same order. The switches value is a JSON array decoded through the adapter Moshi supplies for
 * arrays of SwitchesResult.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class OutageResultJsonAdapter(moshi: Moshi) : JsonAdapter<OutageResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("outage", "message", "planned",
      "switches")

  /**
   * The boxed Boolean type lets a JSON null or an absent key stay null, and outage and planned
   * share this adapter.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "outage")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * Decodes the switches array into Array<SwitchesResult>. An empty JSON array gives an empty
   * array, not null.
   */
  private val nullableArrayOfSwitchesResultAdapter: JsonAdapter<Array<SwitchesResult>?> =
      moshi.adapter(Types.arrayOf(SwitchesResult::class.java), emptySet(), "switches")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OutageResult").append(')')
  }

  override fun fromJson(reader: JsonReader): OutageResult {
    var outage: Boolean? = null
    var message: String? = null
    var planned: Boolean? = null
    var switches: Array<SwitchesResult>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> outage = nullableBooleanAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> planned = nullableBooleanAdapter.fromJson(reader)
        3 -> switches = nullableArrayOfSwitchesResultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OutageResult(
      outage = outage,
      message = message,
      planned = planned,
      switches = switches
    )
  }

  override fun toJson(writer: JsonWriter, value_: OutageResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("outage")
    nullableBooleanAdapter.toJson(writer, value_.outage)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("planned")
    nullableBooleanAdapter.toJson(writer, value_.planned)
    writer.name("switches")
    nullableArrayOfSwitchesResultAdapter.toJson(writer, value_.switches)
    writer.endObject()
  }
}
