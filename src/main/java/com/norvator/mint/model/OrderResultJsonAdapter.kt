/*
 * Maps OrderResult to and from a JSON object whose one required key is "orderId". fromJson rejects
 * that key when it holds JSON null and, after the object closes, rejects its absence, so a decoded
 * OrderResult always has an id. toJson writes the id back under the same key.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class OrderResultJsonAdapter(moshi: Moshi) : JsonAdapter<OrderResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orderId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("OrderResult").append(')')
  }

  override fun fromJson(reader: JsonReader): OrderResult {
    var orderId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Example: {"orderId":null} fails here, whereas {} passes the loop and fails at the
        // missingProperty check below.
        0 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "orderId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has already consumed the unmatched key, so this discards its value, including
          // any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderResult(
      orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.endObject()
  }
}
