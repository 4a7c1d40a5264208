/*
 * Reads and writes LegacyResult as a JSON object whose "isLegacy" boolean is required. Unlike the
 * nullable adapters beside it, fromJson throws when the value is JSON null or the name never
 * appears, and unknown names are skipped.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Collections

class LegacyResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LegacyResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isLegacy")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      Collections.emptySet(), "isLegacy")

  override fun toString(): String = "GeneratedJsonAdapter(${"LegacyResult"})"

  override fun fromJson(reader: JsonReader): LegacyResult {
    var isLegacy: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The elvis throw turns a JSON null for isLegacy into an error instead of storing it.
        0 -> isLegacy = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLegacy",
            "isLegacy", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // isLegacy can still be null here only if the name never appeared, which raises a
    // missing-property error.
    return LegacyResult(
        isLegacy = isLegacy ?: throw Util.missingProperty("isLegacy", "isLegacy", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LegacyResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isLegacy")
    booleanAdapter.toJson(writer, value_.isLegacy)
    writer.endObject()
  }
}
