/*
 * Converts CheckoutTargetWalletDict to and from JSON. Four integer fields go through the
 * constructor. The "taxesArray" and "feesArray" keys are assigned afterwards, because they are not
 * constructor parameters. One nullable Int adapter serves all four integers, and one TaxesDict
 * array adapter serves both arrays.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * ```
 * @JsonClass(generateAdapter = true)
 * class CheckoutTargetWalletDict(
 *   var cost: Int?,
 *   var tax: Int?,
 *   var recoveryFee: Int?,
 *   var total: Int?
 * )
 * ```
 */
internal class CheckoutTargetWalletDictJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckoutTargetWalletDict>() {
  /**
   * The positions here (cost 0 through feesArray 5) must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cost", "tax", "recoveryFee",
      "total", "taxesArray", "feesArray")

  /**
   * Built with the "cost" name but reused for tax, recoveryFee and total. A non-integral number
   * such as 1.5 makes reading fail.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "cost")

  private val nullableArrayOfTaxesDictAdapter: JsonAdapter<Array<TaxesDict>?> =
      moshi.adapter(Types.arrayOf(TaxesDict::class.java), emptySet(), "taxesArray")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CheckoutTargetWalletDict").append(')')
  }

  override fun fromJson(reader: JsonReader): CheckoutTargetWalletDict {
    var cost: Int? = null
    var tax: Int? = null
    var recoveryFee: Int? = null
    var total: Int? = null
    var taxesArray: Array<TaxesDict>? = null
    var feesArray: Array<TaxesDict>? = null

    // These flags record whether each array key appeared at all. This lets an absent key leave the
    // property at its initializer value, while an explicit null still assigns null.
    var taxesArraySet: Boolean = false
    var feesArraySet: Boolean = false

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cost = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
          tax = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
          recoveryFee = nullableIntAdapter.fromJson(reader)
        }
        3 -> {
          total = nullableIntAdapter.fromJson(reader)
        }
        4 -> {
          taxesArray = nullableArrayOfTaxesDictAdapter.fromJson(reader)
          taxesArraySet = true
        }
          5 -> {
              feesArray = nullableArrayOfTaxesDictAdapter.fromJson(reader)
              feesArraySet = true
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the four integers are passed here; the arrays are applied in apply, and only if their
    // flag is set.
    return CheckoutTargetWalletDict(
        cost = cost,
        tax = tax,
        recoveryFee = recoveryFee,
        total = total
    ).apply {
      if (taxesArraySet) {
        this.taxesArray = taxesArray
      }
        if (feesArraySet) {
            this.feesArray = feesArray
        }
    }
  }

  override fun toJson(writer: JsonWriter, value_: CheckoutTargetWalletDict?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cost")
    nullableIntAdapter.toJson(writer, value_.cost)
    writer.name("tax")
    nullableIntAdapter.toJson(writer, value_.tax)
    writer.name("recoveryFee")
    nullableIntAdapter.toJson(writer, value_.recoveryFee)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.total)
    // Both arrays are always named in the output, even when null.
    writer.name("taxesArray")
    nullableArrayOfTaxesDictAdapter.toJson(writer, value_.taxesArray)
      writer.name("feesArray")
      nullableArrayOfTaxesDictAdapter.toJson(writer, value_.feesArray)
    writer.endObject()
  }
}
