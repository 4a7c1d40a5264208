/*
 * Converts a MintOfferProduct to and from a JSON object and enforces which keys are required.
 * fromJson reads each key into a nullable local and rejects an explicit JSON null for the six
 * required fields at once. After the object closes, it reports any required key that never
 * appeared. The nested data object goes to the adapter that Moshi supplies for
 * MintOfferProductData. isUnnecessary is not a constructor argument: it is assigned on the built
 * object, and only when its key was present. toJson writes all eight keys in a fixed order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

public class MintOfferProductJsonAdapter(moshi: Moshi) : JsonAdapter<MintOfferProduct>() {
  /**
   * selectName returns a name's position in this list, and the branches in fromJson depend on that
   * order, so a new name needs a new branch with the same index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "displayName",
      "duration", "cost", "discountAmount", "discountedCost", "data", "isUnnecessary")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  /**
   * duration, cost and discountedCost share this primitive int adapter, while discountAmount uses
   * the boxed one so that it can hold null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "duration")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "discountAmount")

  private val mintOfferProductDataAdapter: JsonAdapter<MintOfferProductData> =
      moshi.adapter(MintOfferProductData::class.java, emptySet(), "data")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isUnnecessary")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MintOfferProduct").append(')') }

  public override fun fromJson(reader: JsonReader): MintOfferProduct {
    var productId: String? = null
    var displayName: String? = null
    var duration: Int? = null
    var cost: Int? = null
    var discountAmount: Int? = null
    var discountedCost: Int? = null
    var data_: MintOfferProductData? = null
    var isUnnecessary: Boolean? = null
    // This flag tells a missing key apart from an explicit null. Both leave isUnnecessary null,
    // but only a present key sets the flag, so the property is overwritten only in that case.
    var isUnnecessarySet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required field fails right away, with the reader's path in the
        // message, instead of waiting for the missing-key checks after the loop.
        0 -> {
          productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
              "productId", reader)
        }
        1 -> {
          displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
              "displayName", reader)
        }
        2 -> {
          duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
              "duration", reader)
        }
        3 -> {
          cost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost", "cost", reader)
        }
        4 -> discountAmount = nullableIntAdapter.fromJson(reader)
        5 -> {
          discountedCost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountedCost",
              "discountedCost", reader)
        }
        6 -> {
          data_ = mintOfferProductDataAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("data_", "data", reader)
        }
        7 -> {
          isUnnecessary = nullableBooleanAdapter.fromJson(reader)
          isUnnecessarySet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The required-key checks run only after the closing brace, so a missing key is reported once
    // the whole object has been consumed. For example, an otherwise complete object without cost
    // fails as missing cost, while one without discountAmount builds with discountAmount null.
    reader.endObject()
    return MintOfferProduct(
        productId = productId ?: throw Util.missingProperty("productId", "productId", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        cost = cost ?: throw Util.missingProperty("cost", "cost", reader),
        discountAmount = discountAmount,
        discountedCost = discountedCost ?: throw Util.missingProperty("discountedCost",
            "discountedCost", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    ).apply {
          // Without this check, an absent key would replace the value the class gives
          // isUnnecessary at construction with null.
          if (isUnnecessarySet) {
            this.isUnnecessary = isUnnecessary
          }
        }
  }

  public override fun toJson(writer: JsonWriter, value_: MintOfferProduct?) {
    // A null input throws, so wrap this adapter with nullSafe() to write nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("duration")
    intAdapter.toJson(writer, value_.duration)
    writer.name("cost")
    intAdapter.toJson(writer, value_.cost)
    writer.name("discountAmount")
    nullableIntAdapter.toJson(writer, value_.discountAmount)
    writer.name("discountedCost")
    intAdapter.toJson(writer, value_.discountedCost)
    writer.name("data")
    // The nested object is written through the same MintOfferProductData adapter that reading
    // uses.
    mintOfferProductDataAdapter.toJson(writer, value_.data)
    writer.name("isUnnecessary")
    // isUnnecessary is always written here even though reading treats it specially, and a null
    // value follows the writer's null-serialization setting.
    nullableBooleanAdapter.toJson(writer, value_.isUnnecessary)
    writer.endObject()
  }
}
