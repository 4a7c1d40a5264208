/*
 * Converts ConversionStatusResult to and from JSON. The "status" key is required and non-null,
 * while "reason" is optional. Reading collects both keys, then checks status before building the
 * object, so the error differs between an explicit null and a missing key. Writing emits both
 * names in a fixed order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ```
 * @JsonClass(generateAdapter = true)
 * class ConversionStatusResult(
 *  var status: String,
 *  var reason: String?
 * )
 * ```
 */
internal class ConversionStatusResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConversionStatusResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "reason")

  /**
   * A non-null String adapter, kept separate from the nullable one so that status can be
   * null-checked on read.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "reason")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ConversionStatusResult").append(')')
  }

  override fun fromJson(reader: JsonReader): ConversionStatusResult {
    var status: String? = null
    var reason: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "status": null fails here with an unexpected-null error naming the field.
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        1 -> reason = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "status" never appeared, construction fails with a missing-property error. Example:
    // {"reason":"x"} throws here, not at the branch above.
    return ConversionStatusResult(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        reason = reason
    )
  }

  override fun toJson(writer: JsonWriter, value_: ConversionStatusResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    // status is non-null in the model, so the plain String adapter is used to write it.
    stringAdapter.toJson(writer, value_.status)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value_.reason)
    writer.endObject()
  }
}
