/*
 * Converts a MintOfferProductData between a JSON object and the Kotlin class, and each of its five
 * fields may be absent or null. Reading matches keys by their index in options and fills local
 * variables, then builds the object once the closing brace is consumed. Writing emits all five
 * names in a fixed order. One String adapter serves the three text fields, and the Int and Boolean
 * adapters use boxed types so that a JSON null becomes a Kotlin null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

public class MintOfferProductDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<MintOfferProductData>() {
  /**
   * selectName returns a name's position in this list, so the order must match the branches in
   * fromJson: 0 is unit and 4 is unlimitedDataCapTetherLTE.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("unit", "value", "isUnlimited",
      "unlimitedDataCapLTE", "unlimitedDataCapTetherLTE")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "unit")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "value")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isUnlimited")

  /**
   * The capacity of 42 is the exact length: 21 for the prefix with its parenthesis, 20 for the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MintOfferProductData").append(')') }

  public override fun fromJson(reader: JsonReader): MintOfferProductData {
    var unit: String? = null
    var value_: Int? = null
    var isUnlimited: Boolean? = null
    var unlimitedDataCapLTE: String? = null
    var unlimitedDataCapTetherLTE: String? = null
    reader.beginObject()
    // A repeated key keeps its last value, and a key that never appears leaves its variable null,
    // so an empty object yields a result with every field null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> unit = nullableStringAdapter.fromJson(reader)
        1 -> value_ = nullableIntAdapter.fromJson(reader)
        2 -> isUnlimited = nullableBooleanAdapter.fromJson(reader)
        3 -> unlimitedDataCapLTE = nullableStringAdapter.fromJson(reader)
        4 -> unlimitedDataCapTetherLTE = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MintOfferProductData(
        unit = unit,
        value = value_,
        isUnlimited = isUnlimited,
        unlimitedDataCapLTE = unlimitedDataCapLTE,
        unlimitedDataCapTetherLTE = unlimitedDataCapTetherLTE
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MintOfferProductData?) {
    // A null input is rejected here, so callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Moshi's writer drops the name of a null value unless it is set to serialize nulls, so null
    // fields are normally left out of the output.
    writer.beginObject()
    writer.name("unit")
    nullableStringAdapter.toJson(writer, value_.unit)
    writer.name("value")
    nullableIntAdapter.toJson(writer, value_.value)
    writer.name("isUnlimited")
    nullableBooleanAdapter.toJson(writer, value_.isUnlimited)
    writer.name("unlimitedDataCapLTE")
    nullableStringAdapter.toJson(writer, value_.unlimitedDataCapLTE)
    writer.name("unlimitedDataCapTetherLTE")
    nullableStringAdapter.toJson(writer, value_.unlimitedDataCapTetherLTE)
    writer.endObject()
  }
}
