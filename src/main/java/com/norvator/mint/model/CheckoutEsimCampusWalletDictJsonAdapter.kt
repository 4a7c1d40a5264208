/*
 * Reads and writes a CheckoutEsimCampusWalletDict as a JSON object with four integer keys and two
 * list keys. One nullable-int adapter serves cost, tax, recoveryFee and total, and one
 * TaxesDict-array adapter serves both taxesArray and feesArray. The constructor takes only the
 * four integers, so the two arrays are kept in locals while reading and copied onto the built
 * object afterwards, each only if its key was seen. Writing emits all six names in a fixed order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CheckoutEsimCampusWalletDictJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutEsimCampusWalletDict>() {
    /**
     * The order here sets the branch numbers in fromJson: 4 is taxesArray and 5 is feesArray.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cost", "tax", "recoveryFee",
            "total", "taxesArray", "feesArray")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "cost")

    /**
     * Both list fields share this adapter because they have the same element type.
     */
    private val taxesDictArrayAdapter: JsonAdapter<Array<TaxesDict>> =
            moshi.adapter(Types.arrayOf(TaxesDict::class.java), emptySet(), "taxesArray")

    /**
     * Capacity 50 is 21 for the prefix, 28 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("CheckoutEsimCampusWalletDict").append(')') }


    override fun fromJson(reader: JsonReader): CheckoutEsimCampusWalletDict {
        var cost: Int? = null
        var tax: Int? = null
        var recoveryFee: Int? = null
        var total: Int? = null
        var taxesArray: Array<TaxesDict>? = null
        var feesArray: Array<TaxesDict>? = null
        // The flags record whether each array key appeared, since the arrays cannot go through the
        // constructor and must be assigned only when read.
        var taxesArraySet: Int = 0
        var feesArraySet: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cost = intAdapter.fromJson(reader)
                1 -> tax = intAdapter.fromJson(reader)
                2 -> recoveryFee = intAdapter.fromJson(reader)
                3 -> total = intAdapter.fromJson(reader)
                4 -> {
                    // An explicit JSON null here still sets the flag, so the field is then
                    // assigned null.
                    taxesArray = taxesDictArrayAdapter.fromJson(reader)
                    taxesArraySet = 1
                }

                5 -> {
                    feesArray = taxesDictArrayAdapter.fromJson(reader)
                    feesArraySet = 1
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the four integers go through the constructor; the two arrays keep their initial
        // null until the steps below assign them.
        val result = CheckoutEsimCampusWalletDict(
                cost = cost,
                tax = tax,
                recoveryFee = recoveryFee,
                total = total)
        // If the key never appeared, the field keeps its initial value rather than being
        // overwritten.
        if(taxesArraySet != 0) {
            result.taxesArray = taxesArray
        }
        if(feesArraySet != 0) {
            result.feesArray = feesArray
        }

        return result
    }


    override fun toJson(writer: JsonWriter, value_: CheckoutEsimCampusWalletDict?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cost")
        intAdapter.toJson(writer, value_.cost)
        writer.name("tax")
        intAdapter.toJson(writer, value_.tax)
        writer.name("recoveryFee")
        intAdapter.toJson(writer, value_.recoveryFee)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("taxesArray")
        // Both arrays use the same adapter, so each is written as a JSON array of TaxesDict
        // objects.
        taxesDictArrayAdapter.toJson(writer, value_.taxesArray)
        writer.name("feesArray")
        taxesDictArrayAdapter.toJson(writer, value_.feesArray)
        writer.endObject()
    }
}
