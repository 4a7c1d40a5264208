/*
 * Parses and writes ValidatePasswordResult, where userId and token are required strings and
 * refreshToken, authToken and mfa are optional. Required keys use a non-null String adapter and
 * are checked twice: a JSON null fails at the key itself, and a key that never appears fails after
 * the object closes. Unknown keys are skipped, so extra fields are tolerated.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidatePasswordResultJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ValidatePasswordResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "refreshToken", "token",
      "authToken", "mfa")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "refreshToken")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "mfa")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ValidatePasswordResult").append(')')
  }

  override fun fromJson(reader: JsonReader): ValidatePasswordResult {
    var userId: String? = null
    var refreshToken: String? = null
    var token: String? = null
    var authToken: String? = null
    var mfa: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null, as in {"userId":null}, fails here at once with an error naming userId
        // and the reader's path, before the rest of the object is read.
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        1 -> refreshToken = nullableStringAdapter.fromJson(reader)
        2 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        3 -> authToken = nullableStringAdapter.fromJson(reader)
        4 -> mfa = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check is reached only when the key was absent. For example, {"userId":"u","mfa":true}
    // passes it and then fails on the token check below.
    if (userId == null) {
      throw Util.missingProperty("userId", "userId", reader)
    }
    if (token == null) {
      throw Util.missingProperty("token", "token", reader)
    }
    // The checks above smart-cast both required locals to non-null.
    return ValidatePasswordResult(
        userId = userId,
        refreshToken = refreshToken,
        token = token,
        authToken = authToken,
        mfa = mfa
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValidatePasswordResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in a fixed order. Whether null optional fields appear depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("refreshToken")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("authToken")
    nullableStringAdapter.toJson(writer, value_.authToken)
    writer.name("mfa")
    nullableBooleanAdapter.toJson(writer, value_.mfa)
    writer.endObject()
  }
}
