/*
 * Reads and writes one service switch, made of a name and an on/off flag. fromJson accepts the two
 * names in any order, skips unknown ones and leaves missing ones null; toJson writes switchName,
 * then enabled. A switch whose enabled is absent therefore reads as null, which is distinct from
 * false.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

// The adapter Moshi codegen would write for SwitchesResult; Moshi finds it by name through @JsonClass.
internal class SwitchesResultJsonAdapter(moshi: Moshi) : JsonAdapter<SwitchesResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("switchName", "enabled")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "switchName")

  /**
   * Boxed Boolean adapter: it accepts JSON true, false or null, and a string such as "true" fails
   * the read.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

  override fun toString(): String = "GeneratedJsonAdapter(SwitchesResult)"

  override fun fromJson(reader: JsonReader): SwitchesResult {
    var switchName: String? = null
    var enabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> switchName = nullableStringAdapter.fromJson(reader)
        1 -> enabled = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"switchName": "A", "enabled": true} gives enabled true, while {"switchName": "A"}
    // gives enabled null.
    return SwitchesResult(switchName = switchName, enabled = enabled)
  }

  override fun toJson(writer: JsonWriter, value_: SwitchesResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("switchName")
    nullableStringAdapter.toJson(writer, value_.switchName)
    writer.name("enabled")
    nullableBooleanAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }
}
