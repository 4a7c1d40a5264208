/*
 * Converts ActivateEcommEsimResult to and from a JSON object with the keys actCode, ICCID and
 * userId, and one shared nullable String adapter reads and writes all three. Reading goes key by
 * key, so key order does not matter. An absent key leaves its property null, and a repeated key
 * keeps its last value. Writing names all three keys in a fixed order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class ActivateEcommEsimResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivateEcommEsimResult>() {
  /**
   * selectName returns a key's position in this list, so the branches 0, 1 and 2 in fromJson must
   * stay in step with it; the JSON key is the upper-case ICCID.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actCode", "ICCID",
      "userId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "actCode")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ActivateEcommEsimResult").append(')') }

  override fun fromJson(reader: JsonReader): ActivateEcommEsimResult {
    var actCode: String? = null
    var iCCID: String? = null
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> actCode = nullableStringAdapter.fromJson(reader)
        1 -> iCCID = nullableStringAdapter.fromJson(reader)
        2 -> userId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActivateEcommEsimResult(
        actCode = actCode,
        ICCID = iCCID,
        userId = userId
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActivateEcommEsimResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actCode")
    nullableStringAdapter.toJson(writer, value_.actCode)
    writer.name("ICCID")
    nullableStringAdapter.toJson(writer, value_.ICCID)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
