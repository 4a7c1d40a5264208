/*
 * Reads and writes WhiteGlove as a JSON object with the keys expirationDate, startDate and active,
 * all of them optional. The two Long keys share one nullable Long adapter, and active uses a
 * nullable Boolean adapter. A missing key and an explicit null both end as null, and unknown keys
 * are skipped.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WhiteGloveJsonAdapter(
        moshi: Moshi
) : JsonAdapter<WhiteGlove>() {
  private val options: JsonReader.Options = JsonReader.Options.of("expirationDate", "startDate",
      "active")

  /**
   * javaObjectType selects the boxed Long, whose Moshi adapter accepts a JSON null instead of
   * rejecting it.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "expirationDate")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("WhiteGlove").append(')')
  }

  /**
   * No key is required, so an empty object {} yields a WhiteGlove with all three properties null.
   */
  override fun fromJson(reader: JsonReader): WhiteGlove {
    var expirationDate: Long? = null
    var startDate: Long? = null
    var active: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> expirationDate = nullableLongAdapter.fromJson(reader)
        1 -> startDate = nullableLongAdapter.fromJson(reader)
        2 -> active = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WhiteGlove(
        expirationDate = expirationDate,
        startDate = startDate,
        active = active
    )
  }

  override fun toJson(writer: JsonWriter, value_: WhiteGlove?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in a fixed order, and null properties appear only if the writer serializes
    // nulls.
    writer.beginObject()
    writer.name("expirationDate")
    nullableLongAdapter.toJson(writer, value_.expirationDate)
    writer.name("startDate")
    nullableLongAdapter.toJson(writer, value_.startDate)
    writer.name("active")
    nullableBooleanAdapter.toJson(writer, value_.active)
    writer.endObject()
  }
}
