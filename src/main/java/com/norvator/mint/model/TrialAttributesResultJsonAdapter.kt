/*
 * Converts TrialAttributesResult to and from JSON with five optional keys. Four of them, including
 * "text", are read as nullable Int, and "productId" is read as a nullable String. A missing key or
 * a JSON null leaves that property null. Writing always emits all five names in a fixed order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class TrialAttributesResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TrialAttributesResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minutes", "text", "data", "cost",
      "productId")

  /**
   * This one adapter serves minutes, text, data and cost alike.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minutes")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "productId")

  override fun toString(): String = "GeneratedJsonAdapter(TrialAttributesResult)"

  override fun fromJson(reader: JsonReader): TrialAttributesResult {
    reader.beginObject()
    var minutes: Int? = null
    var text: Int? = null
    var data: Int? = null
    var cost: Int? = null
    var productId: String? = null
    // A key that appears twice keeps the value read last.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> minutes = nullableIntAdapter.fromJson(reader)
        1 -> text = nullableIntAdapter.fromJson(reader)
        2 -> data = nullableIntAdapter.fromJson(reader)
        3 -> cost = nullableIntAdapter.fromJson(reader)
        4 -> productId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Skipping both the name and the value keeps the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TrialAttributesResult(
        minutes = minutes,
        text = text,
        data = data,
        cost = cost,
        productId = productId
    )
  }

  override fun toJson(writer: JsonWriter, value: TrialAttributesResult?) {
    // Null values are refused here. Wrapping the adapter with nullSafe() lets a null be written as
    // JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minutes")
    // A null property is handed to the writer as null. Whether it shows up in the output depends
    // on the writer's serializeNulls setting.
    nullableIntAdapter.toJson(writer, value.minutes)
    writer.name("text")
    nullableIntAdapter.toJson(writer, value.text)
    writer.name("data")
    nullableIntAdapter.toJson(writer, value.data)
    writer.name("cost")
    nullableIntAdapter.toJson(writer, value.cost)
    writer.name("productId")
    nullableStringAdapter.toJson(writer, value.productId)
    writer.endObject()
  }
}
