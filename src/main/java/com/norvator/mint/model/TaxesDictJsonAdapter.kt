/*
 * Converts TaxesDict to and from a JSON object with optional "name" and "price" keys. Nothing is
 * required: a missing key or an explicit null leaves that property null. Writing always names both
 * keys.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class TaxesDictJsonAdapter(moshi: Moshi) : JsonAdapter<TaxesDict>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "price")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * javaObjectType asks for the boxed Double adapter, which can carry a null price.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "price")

  override fun toString(): String = "GeneratedJsonAdapter(TaxesDict)"

  override fun fromJson(reader: JsonReader): TaxesDict {
    reader.beginObject()
    var name: String? = null
    var price: Double? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader)
        1 -> price = doubleAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TaxesDict(
        name = name,
        price = price
    )
  }

  override fun toJson(writer: JsonWriter, value: TaxesDict?) {
    // A null TaxesDict is refused here. Callers who need null output wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("price")
    doubleAdapter.toJson(writer, value.price)
    writer.endObject()
  }
}
