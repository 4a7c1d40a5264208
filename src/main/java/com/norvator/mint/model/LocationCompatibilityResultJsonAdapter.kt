/*
 * Converts between a JSON object and LocationCompatibilityResult, whose single field, quality, is
 * required. fromJson walks the object's names, reads quality through the int adapter and skips any
 * other name, then builds the result only after endObject; toJson writes quality every time.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationCompatibilityResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocationCompatibilityResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("quality")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quality")

  /**
   * The capacity of 49 is the exact length of the built text: 21 characters of prefix, 27 for
   * LocationCompatibilityResult and one closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("LocationCompatibilityResult").append(')') }

  override fun fromJson(reader: JsonReader): LocationCompatibilityResult {
    var quality: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          quality = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quality", "quality",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing quality throws here, while a present but null quality has already thrown inside
    // the loop, so the two errors stay distinct.
    return LocationCompatibilityResult(
        quality = quality ?: throw Util.missingProperty("quality", "quality", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LocationCompatibilityResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("quality")
    intAdapter.toJson(writer, value_.quality)
    writer.endObject()
  }
}
