/*
 * Reads and writes CheckoutTargetResult as a JSON object with a single "order" key. The nested
 * value goes to the adapter Moshi resolves for CheckoutTargetOrderDict, so that type's own rules
 * decide how the inner object is parsed. Keys other than "order" are skipped and not kept.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * class CheckoutTargetResult(
 *   var order: CheckoutTargetOrderDict?
 * )
 * ```
 */
internal class CheckoutTargetResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckoutTargetResult>() {
  /**
   * selectName returns index 0 for "order" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order")

  private val nullableCheckoutTargetOrderDictAdapter: JsonAdapter<CheckoutTargetOrderDict?> =
      moshi.adapter(CheckoutTargetOrderDict::class.java, emptySet(), "order")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CheckoutTargetResult").append(')')
  }

  override fun fromJson(reader: JsonReader): CheckoutTargetResult {
    var order: CheckoutTargetOrderDict? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "order" appears twice, the later value overwrites the earlier one.
        0 -> order = nullableCheckoutTargetOrderDictAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckoutTargetResult(
        order = order
    )
  }

  /**
   * A null value_ throws; a null order is passed through to the nested adapter unchanged.
   */
  override fun toJson(writer: JsonWriter, value_: CheckoutTargetResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    nullableCheckoutTargetOrderDictAdapter.toJson(writer, value_.order)
    writer.endObject()
  }
}
