/*
 * Reads a JSON object with token and refreshToken into a RefreshTokenResult and writes one back.
 * Both keys share one nullable string adapter. Unknown keys are skipped, missing keys stay null,
 * and toJson emits token before refreshToken.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

// The adapter Moshi codegen would write for RefreshTokenResult; Moshi finds it by name through @JsonClass.
internal class RefreshTokenResultJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshTokenResult>() {
  /**
   * token is index 0 and refreshToken is index 1. Any other key returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "refreshToken")

  /**
   * Serves both keys. The "token" label only names the field in Moshi's lookup errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "token")

  override fun toString(): String = "GeneratedJsonAdapter(RefreshTokenResult)"

  override fun fromJson(reader: JsonReader): RefreshTokenResult {
    // Both start null, so a body holding only a token gives a result whose refreshToken is null.
    var token: String? = null
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = nullableStringAdapter.fromJson(reader)
        1 -> refreshToken = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RefreshTokenResult(token = token, refreshToken = refreshToken)
  }

  override fun toJson(writer: JsonWriter, value_: RefreshTokenResult?) {
    // Throws for a null result object. A null token inside one is left to the writer's
    // serializeNulls setting.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("refreshToken")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }
}
