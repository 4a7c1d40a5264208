/*
 * Maps a Surcharge's type string and amount number to and from a JSON object with two names.
 * fromJson fills both from whichever names appear, skipping others and leaving missing ones null;
 * toJson writes type, then amount.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

// The adapter Moshi codegen would write for Surcharge; Moshi finds it by name through @JsonClass.
internal class SurchargeJsonAdapter(moshi: Moshi) : JsonAdapter<Surcharge>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "amount")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * This is a boxed Double adapter, so a JSON null amount reads as null rather than 0. A quoted
   * number such as "4.99" also parses.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

  override fun toString(): String = "GeneratedJsonAdapter(Surcharge)"

  override fun fromJson(reader: JsonReader): Surcharge {
    var type: String? = null
    var amount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> amount = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"amount": 1.5, "type": "x", "extra": 1} gives type "x" and amount 1.5; the order
    // of the names does not matter.
    return Surcharge(type = type, amount = amount)
  }

  override fun toJson(writer: JsonWriter, value_: Surcharge?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
