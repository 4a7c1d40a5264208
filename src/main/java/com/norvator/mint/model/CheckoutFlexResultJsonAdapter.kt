/*
 * Converts CheckoutFlexResult to and from JSON: fromJson reads orderId, total and status by option
 * index, skips any other name with its value, and passes the three locals to the constructor;
 * toJson writes the same three names, nulls as JSON null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

// The adapter Moshi codegen would write for CheckoutFlexResult; Moshi finds it by name through @JsonClass.
internal class CheckoutFlexResultJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutFlexResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "total", "status")

  /**
   * Shared by orderId and status, both nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "orderId")

  /**
   * Double::class.javaObjectType requests the boxed Double adapter, which accepts JSON null; an
   * integral number such as 12 is read as 12.0.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "total")

  override fun toString(): String = "GeneratedJsonAdapter(CheckoutFlexResult)"

  override fun fromJson(reader: JsonReader): CheckoutFlexResult {
    var orderId: String? = null
    var total: Double? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderId = nullableStringAdapter.fromJson(reader)
        1 -> total = nullableDoubleAdapter.fromJson(reader)
        2 -> status = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckoutFlexResult(orderId = orderId, total = total, status = status)
  }

  override fun toJson(writer: JsonWriter, value_: CheckoutFlexResult?) {
    // A null result object is refused here; null fields within it are written through the nullable
    // delegates.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    nullableStringAdapter.toJson(writer, value_.orderId)
    writer.name("total")
    nullableDoubleAdapter.toJson(writer, value_.total)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
