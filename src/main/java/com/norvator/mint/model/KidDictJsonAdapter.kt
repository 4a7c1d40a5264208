/*
 * Converts KidDict to and from a JSON object with the optional booleans "isKid" and
 * "hasConsented". Both fields share one nullable Boolean adapter; fromJson starts each at null, so
 * a missing name stays null, and toJson writes both names even for null values.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Collections

class KidDictJsonAdapter(
  moshi: Moshi
) : JsonAdapter<KidDict>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isKid", "hasConsented")
  /**
   * The field name given here is what Moshi reports in errors, yet this same adapter also reads
   * and writes hasConsented.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, Collections.emptySet(), "isKid")

  override fun toString(): String = "GeneratedJsonAdapter(${"KidDict"})"

  override fun fromJson(reader: JsonReader): KidDict {
    var isKid: Boolean? = null
    var hasConsented: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the order in options: 0 is isKid, 1 is hasConsented, -1 is any other
      // name.
      when (reader.selectName(options)) {
        0 -> isKid = nullableBooleanAdapter.fromJson(reader)
        1 -> hasConsented = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return KidDict(
        isKid = isKid,
        hasConsented = hasConsented
    )
  }

  override fun toJson(writer: JsonWriter, value_: KidDict?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isKid")
    nullableBooleanAdapter.toJson(writer, value_.isKid)
    writer.name("hasConsented")
    nullableBooleanAdapter.toJson(writer, value_.hasConsented)
    writer.endObject()
  }
}
