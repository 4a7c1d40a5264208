/*
 * Converts ActivateResult to and from a JSON object with two required string keys, msisdn and
 * token. fromJson accepts them in any order and skips other keys. It throws if either key is null
 * when read or still unset after the closing brace. toJson writes msisdn and then token.
 */
package com.norvator.mint.model.activation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class ActivateResultJsonAdapter(moshi: Moshi) : JsonAdapter<ActivateResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "token")

  /**
   * One String adapter serves both keys, since both are plain non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "msisdn")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ActivateResult").append(')') }

  override fun fromJson(reader: JsonReader): ActivateResult {
    var msisdn: String? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> msisdn = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("msisdn", "msisdn", reader)
        // {"token": null} fails here immediately rather than at the final missing-key check.
        1 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so {"msisdn": "a"} parses fully and then throws for the
    // absent token.
    return ActivateResult(
        msisdn = msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActivateResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msisdn")
    stringAdapter.toJson(writer, value_.msisdn)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }
}
