/*
 * Reads and writes MfaCreateResult JSON objects with five fields, of which only name is required.
 * fromJson stores each recognised key in a nullable local and skips any other key. After endObject
 * it fails if name never appeared. toJson writes all five names in options order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MfaCreateResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MfaCreateResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userMFAId", "name", "status",
      "bindingSecret", "bindingUri")

  /**
   * Used for userMFAId, status, bindingSecret and bindingUri; only name goes through the non-null
   * adapter below.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userMFAId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * 37 = 21 prefix characters + 15 for MfaCreateResult + 1.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MfaCreateResult").append(')') }

  override fun fromJson(reader: JsonReader): MfaCreateResult {
    var userMFAId: String? = null
    var name: String? = null
    var status: String? = null
    var bindingSecret: String? = null
    var bindingUri: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userMFAId = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // A JSON null for name throws straight away, with the reader's path, before any later
          // keys are read.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          status = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          bindingSecret = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          bindingUri = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"status":"x"} reaches this point with name still null and throws the
    // missing-property error.
    return MfaCreateResult(
        userMFAId = userMFAId,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        status = status,
        bindingSecret = bindingSecret,
        bindingUri = bindingUri
    )
  }

  override fun toJson(writer: JsonWriter, value_: MfaCreateResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output field order follows the writes below, not the order in which keys were read.
    writer.beginObject()
    writer.name("userMFAId")
    nullableStringAdapter.toJson(writer, value_.userMFAId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("bindingSecret")
    nullableStringAdapter.toJson(writer, value_.bindingSecret)
    writer.name("bindingUri")
    nullableStringAdapter.toJson(writer, value_.bindingUri)
    writer.endObject()
  }
}
