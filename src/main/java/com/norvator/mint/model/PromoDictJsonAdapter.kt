/*
 * Reads a JSON object into a PromoDict and writes one back, using a three-name table whose index
 * order ties each key to its field. Unknown keys are skipped and missing keys stay null. toJson
 * emits promoId, name and discountAmount in that order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

// The adapter Moshi codegen would write for PromoDict; Moshi finds it by name through @JsonClass.
internal class PromoDictJsonAdapter(moshi: Moshi) : JsonAdapter<PromoDict>() {
  /**
   * Index 0 is promoId, 1 is name and 2 is discountAmount. These numbers must match the branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("promoId", "name", "discountAmount")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "promoId")

  /**
   * javaObjectType gives the boxed Double, so the field can hold null. A whole number such as 5
   * reads as 5.0.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "discountAmount")

  override fun toString(): String = "GeneratedJsonAdapter(PromoDict)"

  override fun fromJson(reader: JsonReader): PromoDict {
    // All three start null, so an object holding only a name gives a PromoDict with null promoId
    // and discountAmount.
    var promoId: String? = null
    var name: String? = null
    var discountAmount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> promoId = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> discountAmount = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PromoDict(promoId = promoId, name = name, discountAmount = discountAmount)
  }

  override fun toJson(writer: JsonWriter, value_: PromoDict?) {
    // Only the object itself must be non-null. Its null fields go on to the nullable adapters
    // below.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promoId")
    nullableStringAdapter.toJson(writer, value_.promoId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("discountAmount")
    nullableDoubleAdapter.toJson(writer, value_.discountAmount)
    writer.endObject()
  }
}
