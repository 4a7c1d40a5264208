/*
 * Converts ActivatePurpleEsimResult to and from a JSON object with the keys msisdn, actCode, token
 * and id, and all four nullable strings share one adapter. fromJson accepts the keys in any order
 * and skips extra ones. toJson rejects a null value, and otherwise names all four keys in the
 * order of options.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class ActivatePurpleEsimResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivatePurpleEsimResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "actCode", "token",
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "msisdn")

  /**
   * The capacity 46 is the exact length of the result: 21 characters for GeneratedJsonAdapter and
   * its opening bracket, 24 for ActivatePurpleEsimResult and 1 for the closing bracket.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ActivatePurpleEsimResult").append(')') }

  override fun fromJson(reader: JsonReader): ActivatePurpleEsimResult {
    var msisdn: String? = null
    var actCode: String? = null
    var token: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key yields -1 and goes to the skip branch, while a key listed in options but
      // absent from the JSON just leaves its local variable at null.
      when (reader.selectName(options)) {
        0 -> msisdn = nullableStringAdapter.fromJson(reader)
        1 -> actCode = nullableStringAdapter.fromJson(reader)
        2 -> token = nullableStringAdapter.fromJson(reader)
        3 -> id = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActivatePurpleEsimResult(
        msisdn = msisdn,
        actCode = actCode,
        token = token,
        id = id
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActivatePurpleEsimResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msisdn")
    nullableStringAdapter.toJson(writer, value_.msisdn)
    writer.name("actCode")
    nullableStringAdapter.toJson(writer, value_.actCode)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
