/*
 * Reads and writes FeatureFlagsResult, a JSON object whose features entry is an array of strings.
 * fromJson hands that array to a Moshi array adapter and skips any other name; toJson writes the
 * features name and the array back. A missing or null features entry leaves the field null.
 */
package com.norvator.mint.model.activation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

// The adapter Moshi codegen would write for FeatureFlagsResult; Moshi finds it by name through @JsonClass.
internal class FeatureFlagsResultJsonAdapter(moshi: Moshi) : JsonAdapter<FeatureFlagsResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("features")

  /**
   * Types.arrayOf builds the String array type, so Moshi supplies an array adapter that reads a
   * JSON array element by element; [] gives an empty array.
   */
  private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "features")

  override fun toString(): String = "GeneratedJsonAdapter(FeatureFlagsResult)"

  override fun fromJson(reader: JsonReader): FeatureFlagsResult {
    var features: Array<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> features = nullableArrayOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FeatureFlagsResult(features = features)
  }

  override fun toJson(writer: JsonWriter, value_: FeatureFlagsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("features")
    nullableArrayOfStringAdapter.toJson(writer, value_.features)
    writer.endObject()
  }
}
