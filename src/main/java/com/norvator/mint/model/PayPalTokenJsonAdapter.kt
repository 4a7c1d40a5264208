/*
 * Maps PayPalToken to and from a JSON object with the single optional key "clientToken". fromJson
 * keeps the last string seen under that key and skips any other key. toJson writes the token back
 * under the same name through a nullable string adapter.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class PayPalTokenJsonAdapter(moshi: Moshi) : JsonAdapter<PayPalToken>() {
  private val options: JsonReader.Options = JsonReader.Options.of("clientToken")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "clientToken")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PayPalToken").append(')')
  }

  override fun fromJson(reader: JsonReader): PayPalToken {
    var clientToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> clientToken = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PayPalToken(
      clientToken = clientToken
    )
  }

  /**
   * Throws for a null PayPalToken itself. A null clientToken is instead passed to the writer,
   * which may drop the key when it does not serialize nulls.
   */
  override fun toJson(writer: JsonWriter, value_: PayPalToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("clientToken")
    nullableStringAdapter.toJson(writer, value_.clientToken)
    writer.endObject()
  }
}
