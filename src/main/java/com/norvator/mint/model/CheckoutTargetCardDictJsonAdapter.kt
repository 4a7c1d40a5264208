/*
 * Converts CheckoutTargetCardDict to and from JSON. The four integer keys go through the
 * constructor. taxesArray is not a constructor parameter, so it is assigned on the built object,
 * and only when its key was present. Unknown keys are skipped, and toJson writes all five keys in
 * a fixed order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CheckoutTargetCardDictJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutTargetCardDict>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cost", "tax", "recoveryFee",
        "total", "taxesArray")

    /**
     * One boxed Integer adapter serves cost, tax, recoveryFee and total, so a JSON null becomes
     * null for each of them.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "cost")

    private val nullableArrayOfTaxesDictAdapter: JsonAdapter<Array<TaxesDict>?> =
        moshi.adapter(Types.arrayOf(TaxesDict::class.java), emptySet(), "taxesArray")

    /**
     * 44 is the 21-character prefix, the 22-character type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CheckoutTargetCardDict").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckoutTargetCardDict {
        var cost: Int? = null
        var tax: Int? = null
        var recoveryFee: Int? = null
        var total: Int? = null
        var taxesArray: Array<TaxesDict>? = null
        // Records whether the key appeared at all. An absent key then leaves the property's own
        // initializer in place, while an explicit JSON null still assigns null.
        var taxesArraySet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cost = nullableIntAdapter.fromJson(reader)
                1 -> tax = nullableIntAdapter.fromJson(reader)
                2 -> recoveryFee = nullableIntAdapter.fromJson(reader)
                3 -> total = nullableIntAdapter.fromJson(reader)
                4 -> {
                    taxesArray = nullableArrayOfTaxesDictAdapter.fromJson(reader)
                    taxesArraySet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckoutTargetCardDict(
            cost = cost,
            tax = tax,
            recoveryFee = recoveryFee,
            total = total,
        ).apply {
            // For {"cost":5} the flag stays false and taxesArray keeps its initial value; for
            // {"taxesArray":null} it is assigned null.
            if (taxesArraySet) {
                this.taxesArray = taxesArray
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: CheckoutTargetCardDict?) {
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
