/*
 * Maps OfsPlanPromo to and from a JSON object with seven keys, two read as integers and five as
 * strings. fromJson walks the object once and routes each recognised key, by its index in options,
 * to a local variable, skipping the rest. It then builds the promo from whatever was collected,
 * and absent keys and JSON nulls both leave null. toJson writes all seven keys in the same fixed
 * order, so options, the locals and the writes must be kept in step when a property is added.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class OfsPlanPromoJsonAdapter(moshi: Moshi) : JsonAdapter<OfsPlanPromo>() {
  /**
   * selectName returns indices 0 to 6 in this order, and the when in fromJson depends on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("promoId", "productId",
      "discountAmount", "discountUnit", "displayName", "startDt", "endDt")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "promoId")

  /**
   * Serves all five string properties, though its label names only productId.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "productId")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OfsPlanPromo").append(')')
  }

  override fun fromJson(reader: JsonReader): OfsPlanPromo {
    var promoId: Int? = null
    var productId: String? = null
    var discountAmount: Int? = null
    var discountUnit: String? = null
    var displayName: String? = null
    var startDt: String? = null
    var endDt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value: {"promoId":3,"promoId":7} yields promoId 7.
        0 -> promoId = nullableIntAdapter.fromJson(reader)
        1 -> productId = nullableStringAdapter.fromJson(reader)
        2 -> discountAmount = nullableIntAdapter.fromJson(reader)
        3 -> discountUnit = nullableStringAdapter.fromJson(reader)
        4 -> displayName = nullableStringAdapter.fromJson(reader)
        5 -> startDt = nullableStringAdapter.fromJson(reader)
        6 -> endDt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No key is required, so an empty object {} gives a promo with all seven properties null.
    return OfsPlanPromo(
      promoId = promoId,
      productId = productId,
      discountAmount = discountAmount,
      discountUnit = discountUnit,
      displayName = displayName,
      startDt = startDt,
      endDt = endDt
    )
  }

  override fun toJson(writer: JsonWriter, value_: OfsPlanPromo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promoId")
    nullableIntAdapter.toJson(writer, value_.promoId)
    writer.name("productId")
    nullableStringAdapter.toJson(writer, value_.productId)
    writer.name("discountAmount")
    nullableIntAdapter.toJson(writer, value_.discountAmount)
    writer.name("discountUnit")
    nullableStringAdapter.toJson(writer, value_.discountUnit)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("startDt")
    nullableStringAdapter.toJson(writer, value_.startDt)
    writer.name("endDt")
    nullableStringAdapter.toJson(writer, value_.endDt)
    writer.endObject()
  }
}
