/*
 * Reads and writes EcommOrderError as a JSON object with two string properties, errorCode and
 * orderId. Keys that are missing stay null and unknown keys are skipped. Writing emits both keys
 * in a fixed order, and a null value_ is rejected.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

public class EcommOrderErrorJsonAdapter(moshi: Moshi) : JsonAdapter<EcommOrderError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "orderId")

  /**
   * One string adapter handles both errorCode and orderId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "errorCode")

  /**
   * The capacity of 37 is 21 characters for "GeneratedJsonAdapter(", 15 for the class name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("EcommOrderError").append(')')
     }

  public override fun fromJson(reader: JsonReader): EcommOrderError {
    reader.beginObject()
    var errorCode: String? = null
    var orderId: String? = null
    while (reader.hasNext()) {
      // Index 0 is errorCode and index 1 is orderId, matching the order in options.
      when (reader.selectName(options)) {
        0 -> {
          errorCode = nullableStringAdapter.fromJson(reader)
        }

        1 -> {
          orderId = nullableStringAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EcommOrderError(
        errorCode = errorCode,
        orderId = orderId
    )
  }

  /**
   * Throws on null instead of writing JSON null; callers that need null output wrap this adapter
   * with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: EcommOrderError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errorCode")
    nullableStringAdapter.toJson(writer, value_.errorCode)
    writer.name("orderId")
    nullableStringAdapter.toJson(writer, value_.orderId)
    writer.endObject()
  }
}
