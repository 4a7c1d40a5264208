/*
 * Maps CreditCardDict to and from JSON with Moshi over eight keys, of which only recoveryFee and
 * tax must be present and non-null. The other doubles are left null when their key is absent or
 * null. taxesArray is handled separately: it is assigned on the built object instead of being
 * passed to the constructor, and toJson writes it last, after the seven doubles.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CreditCardDictJsonAdapter(moshi: Moshi) : JsonAdapter<CreditCardDict>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mtsTax", "pscsTax",
      "recoveryFee", "salesTax", "tax", "total", "totalCost", "taxesArray")


  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "mtsTax")


  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "recoveryFee")


  /**
   * Reads a JSON array into Array<TaxesDict> using whatever adapter Moshi supplies for the
   * TaxesDict elements.
   */
  private val nullableArrayOfTaxesDictAdapter: JsonAdapter<Array<TaxesDict>?> =
      moshi.adapter(Types.arrayOf(TaxesDict::class.java), emptySet(), "taxesArray")

  override fun fromJson(reader: JsonReader): CreditCardDict {
    var mtsTax: Double? = null
    var pscsTax: Double? = null
    var recoveryFee: Double? = null
    var salesTax: Double? = null
    var tax: Double? = null
    var total: Double? = null
    var totalCost: Double? = null
    var taxesArray: Array<TaxesDict>? = null
    // Tells "key absent" apart from "key present with null": both leave taxesArray null, but only
    // the second replaces the value CreditCardDict already holds.
    var taxesArraySet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mtsTax = nullableDoubleAdapter.fromJson(reader)
        1 -> pscsTax = nullableDoubleAdapter.fromJson(reader)
        2 -> recoveryFee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recoveryFee",
            "recoveryFee", reader)
        3 -> salesTax = nullableDoubleAdapter.fromJson(reader)
        4 -> tax = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tax", "tax", reader)
        5 -> total = nullableDoubleAdapter.fromJson(reader)
        6 -> totalCost = nullableDoubleAdapter.fromJson(reader)
        // The flag is set even when the array value is null, so {"taxesArray":null} clears the
        // field.
        7 -> {
          taxesArray = nullableArrayOfTaxesDictAdapter.fromJson(reader)
          taxesArraySet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"tax":1.5,"recoveryFee":0.25}, the result holds those two values, every other double is
    // null, and taxesArray keeps whatever value CreditCardDict gives it itself. Leaving out "tax"
    // throws missingProperty instead.
    return CreditCardDict(
        mtsTax = mtsTax,
        pscsTax = pscsTax,
        recoveryFee = recoveryFee ?: throw Util.missingProperty("recoveryFee", "recoveryFee",
            reader),
        salesTax = salesTax,
        tax = tax ?: throw Util.missingProperty("tax", "tax", reader),
        total = total,
        totalCost = totalCost
    ).apply {
      // taxesArray is not a constructor parameter; only overwrite it when present in the JSON.
      if (taxesArraySet) {
        this.taxesArray = taxesArray
      }
    }
  }

  /**
   * Throws on a null value, while the nullable doubles and taxesArray inside it are passed to
   * their own nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: CreditCardDict?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mtsTax")
    nullableDoubleAdapter.toJson(writer, value_.mtsTax)
    writer.name("pscsTax")
    nullableDoubleAdapter.toJson(writer, value_.pscsTax)
    writer.name("recoveryFee")
    doubleAdapter.toJson(writer, value_.recoveryFee)
    writer.name("salesTax")
    nullableDoubleAdapter.toJson(writer, value_.salesTax)
    writer.name("tax")
    doubleAdapter.toJson(writer, value_.tax)
    writer.name("total")
    nullableDoubleAdapter.toJson(writer, value_.total)
    writer.name("totalCost")
    nullableDoubleAdapter.toJson(writer, value_.totalCost)
    writer.name("taxesArray")
    nullableArrayOfTaxesDictAdapter.toJson(writer, value_.taxesArray)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CreditCardDict").append(')')
    }
}
