/*
 * Converts between JSON objects and CostDict values with Moshi, using the five keys
 * acquisitionAmount, amount, bonusMonths, per and discountedAmount. fromJson stores each key's
 * value in its own nullable local, in whatever order the keys arrive, and builds CostDict only
 * after the object closes, so required keys are checked at the end. toJson writes the same five
 * keys in a fixed order through the same per-type adapters.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CostDictJsonAdapter(moshi: Moshi) : JsonAdapter<CostDict>() {
  /**
   * selectName returns a name's position in this list, so the when branches in fromJson must keep
   * this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("acquisitionAmount", "amount",
      "bonusMonths", "per", "discountedAmount")


  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "acquisitionAmount")


  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "bonusMonths")


  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "discountedAmount")

  /**
   * If a key repeats, the later value wins. An explicit JSON null for any key except
   * discountedAmount throws unexpectedNull at once, while a key that is absent throws
   * missingProperty after endObject. For example, {"amount":5.0,"per":1} fails on
   * acquisitionAmount, and discountedAmount stays null whether it is absent or null.
   */
  override fun fromJson(reader: JsonReader): CostDict {
    var acquisitionAmount: Double? = null
    var amount: Double? = null
    var bonusMonths: Int? = null
    var per: Int? = null
    var discountedAmount: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> acquisitionAmount = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("acquisitionAmount", "acquisitionAmount", reader)
        1 -> amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        2 -> bonusMonths = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("bonusMonths", "bonusMonths", reader)
        3 -> per = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("per", "per", reader)
        4 -> discountedAmount = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CostDict(
        acquisitionAmount = acquisitionAmount ?: throw Util.missingProperty("acquisitionAmount",
            "acquisitionAmount", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        bonusMonths = bonusMonths ?: throw Util.missingProperty("bonusMonths", "bonusMonths",
            reader),
        per = per ?: throw Util.missingProperty("per", "per", reader),
        discountedAmount = discountedAmount
    )
  }

  /**
   * Refuses a null value because the non-null adapters cannot write it; callers with nullable
   * values should go through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CostDict?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("acquisitionAmount")
    doubleAdapter.toJson(writer, value_.acquisitionAmount)
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("bonusMonths")
    intAdapter.toJson(writer, value_.bonusMonths)
    writer.name("per")
    intAdapter.toJson(writer, value_.per)
    writer.name("discountedAmount")
    nullableDoubleAdapter.toJson(writer, value_.discountedAmount)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("CostDict").append(')')
    }
}
