/*
 * Converts MintApiErrorResponse to and from JSON with Moshi, using the keys status, origin and
 * data. The data value is a nested object handled by the adapter that the Moshi instance supplies
 * for MintApiErrorData. An error response is therefore parsed in one pass, from the outer keys
 * down to the inner error fields.
 */
package com.norvator.mint.api.mint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MintApiErrorResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MintApiErrorResponse>() {
  /**
   * selectName maps keys to indices 0 to 2 in this order and returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "origin", "data")

  private val statusAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "status")

  private val originAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "origin")

  private val dataAdapter: JsonAdapter<MintApiErrorData?> =
      moshi.adapter(MintApiErrorData::class.java, emptySet(), "data")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MintApiErrorResponse").append(')') }

  /**
   * Keys missing from the body stay null, so an object holding only status yields null origin and
   * null data.
   */
  override fun fromJson(reader: JsonReader): MintApiErrorResponse {
    var status: Int? = null
    var origin: String? = null
    var data: MintApiErrorData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = statusAdapter.fromJson(reader)
        1 -> origin = originAdapter.fromJson(reader)
        2 -> data = dataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MintApiErrorResponse(
        status = status,
        origin = origin,
        data = data
    )
  }

  /**
   * All three names are written in a fixed order whatever the field values are, and a null
   * top-level value is refused rather than written.
   */
  override fun toJson(writer: JsonWriter, value_: MintApiErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("origin")
    originAdapter.toJson(writer, value_.origin)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
