/*
 * Reads and writes LoginResult JSON objects with seven named fields: id and token are required,
 * and the other five may be null or absent. fromJson gathers each field into a nullable local
 * while it scans names in any order, then checks the required ones after endObject and builds the
 * result. toJson writes all seven names in a fixed order and sends the optional ones through the
 * shared nullable adapters.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginResult>() {
  /**
   * The index order here must match the when branches in fromJson, where 0 is id and 6 is
   * subscriberType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "refreshToken", "token",
      "mfa", "kaenaId", "authToken", "subscriberType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * This one nullable string adapter serves refreshToken, kaenaId, authToken and subscriberType.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "refreshToken")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "mfa")

  /**
   * 33 is the exact length: 21 prefix characters, 11 for LoginResult and the closing parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("LoginResult").append(')') }

  override fun fromJson(reader: JsonReader): LoginResult {
    var id: String? = null
    var refreshToken: String? = null
    var token: String? = null
    var mfa: Boolean? = null
    var kaenaId: String? = null
    var authToken: String? = null
    var subscriberType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value, and an explicit null for id throws at
          // once instead of reaching the missing-property check.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          refreshToken = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
              reader)
        }
        3 -> {
          mfa = nullableBooleanAdapter.fromJson(reader)
        }
        4 -> {
          kaenaId = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          authToken = nullableStringAdapter.fromJson(reader)
        }
        6 -> {
          subscriberType = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required fields are checked in argument order, so an object that lacks both id and token
    // reports id.
    return LoginResult(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        refreshToken = refreshToken,
        token = token ?: throw Util.missingProperty("token", "token", reader),
        mfa = mfa,
        kaenaId = kaenaId,
        authToken = authToken,
        subscriberType = subscriberType
    )
  }

  /**
   * If the writer has serializeNulls off, a null optional field loses its name as well as its null
   * value.
   */
  override fun toJson(writer: JsonWriter, value_: LoginResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("refreshToken")
    nullableStringAdapter.toJson(writer, value_.refreshToken)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("mfa")
    nullableBooleanAdapter.toJson(writer, value_.mfa)
    writer.name("kaenaId")
    nullableStringAdapter.toJson(writer, value_.kaenaId)
    writer.name("authToken")
    nullableStringAdapter.toJson(writer, value_.authToken)
    writer.name("subscriberType")
    nullableStringAdapter.toJson(writer, value_.subscriberType)
    writer.endObject()
  }
}
