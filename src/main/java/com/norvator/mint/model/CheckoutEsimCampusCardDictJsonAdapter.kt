/*
 * Maps the card share of a campus eSIM checkout between JSON and CheckoutEsimCampusCardDict.
 * fromJson reads the four money fields and an array of TaxesDict by option index, ignoring other
 * names, builds the object from the four Ints and sets taxesArray afterwards. toJson writes all
 * five names in the same order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

// The adapter Moshi codegen would write for CheckoutEsimCampusCardDict; Moshi finds it by name through @JsonClass.
internal class CheckoutEsimCampusCardDictJsonAdapter(moshi: Moshi) : JsonAdapter<CheckoutEsimCampusCardDict>() {
  /**
   * The JSON name read and written for the array is "taxesArray", and index 4 in fromJson refers
   * to it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cost", "tax", "recoveryFee", "total", "taxesArray")

  /**
   * Int::class.javaObjectType asks for the boxed Integer, so the adapter can return null for a
   * JSON null; Int::class.java would be the primitive type.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "cost")

  private val nullableArrayOfTaxesDictAdapter: JsonAdapter<Array<TaxesDict>?> =
      moshi.adapter(Types.arrayOf(TaxesDict::class.java), emptySet(), "taxesArray")

  override fun toString(): String = "GeneratedJsonAdapter(CheckoutEsimCampusCardDict)"

  override fun fromJson(reader: JsonReader): CheckoutEsimCampusCardDict {
    var cost: Int? = null
    var tax: Int? = null
    var recoveryFee: Int? = null
    var total: Int? = null
    var taxesArray: Array<TaxesDict>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cost = nullableIntAdapter.fromJson(reader)
        1 -> tax = nullableIntAdapter.fromJson(reader)
        2 -> recoveryFee = nullableIntAdapter.fromJson(reader)
        3 -> total = nullableIntAdapter.fromJson(reader)
        4 -> taxesArray = nullableArrayOfTaxesDictAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The four Ints go through the constructor and taxesArray, a body property, is assigned in
    // apply; absent keys leave any of them null.
    return CheckoutEsimCampusCardDict(cost = cost, tax = tax, recoveryFee = recoveryFee, total = total).apply {
      this.taxesArray = taxesArray
    }
  }

  override fun toJson(writer: JsonWriter, value_: CheckoutEsimCampusCardDict?) {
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
    writer.name("taxesArray")
    nullableArrayOfTaxesDictAdapter.toJson(writer, value_.taxesArray)
    writer.endObject()
  }
}
