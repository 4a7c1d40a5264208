/*
 * Converts between a checkout-result JSON object and EcommCheckoutResult, reading four nullable
 * integer totals and an optional array of tax entries. fromJson scans the keys once against an
 * options table, keeping values in locals that start null, and then builds the model; toJson
 * writes all five keys in a fixed order. Integers go through a boxed Int adapter and the array
 * goes through an array adapter that delegates each element to Moshi's adapter for EcommTaxesDict.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class EcommCheckoutResultJsonAdapter(moshi: Moshi) : JsonAdapter<EcommCheckoutResult>() {

    /**
     * Unlike the other adapters these keys are camelCase, matching the property names exactly;
     * their positions 0 to 4 are the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subtotal", "recoveryFee", "totalTaxes",
            "total", "taxes")

    /**
     * javaObjectType requests the boxed Integer adapter, which lets the field type be nullable
     * Int; all four totals share it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "subtotal")

    /**
     * Types.arrayOf describes an array of EcommTaxesDict, so element parsing depends on whatever
     * adapter the Moshi instance supplies for that class.
     */
    private val nullableArrayOfEcommTaxesDictAdapter: JsonAdapter<Array<EcommTaxesDict>?> =
            moshi.adapter(Types.arrayOf(EcommTaxesDict::class.java), emptySet(), "taxes")

    override fun fromJson(reader: JsonReader): EcommCheckoutResult {
        // A key missing from the input leaves its local null, and a repeated key keeps its last
        // value.
        var subtotal: Int? = null
        var recoveryFee: Int? = null
        var totalTaxes: Int? = null
        var total: Int? = null
        var taxes: Array<EcommTaxesDict>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> subtotal = nullableIntAdapter.fromJson(reader)
                1 -> recoveryFee = nullableIntAdapter.fromJson(reader)
                2 -> totalTaxes = nullableIntAdapter.fromJson(reader)
                3 -> total = nullableIntAdapter.fromJson(reader)
                4 -> taxes = nullableArrayOfEcommTaxesDictAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the entire unknown value, nested objects and arrays
                    // included, keeping the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EcommCheckoutResult(
                subtotal = subtotal,
                recoveryFee = recoveryFee,
                totalTaxes = totalTaxes,
                total = total,
                taxes = taxes)
    }

    /**
     * A null model throws instead of producing JSON null; writing null needs this adapter wrapped
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: EcommCheckoutResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subtotal")
        nullableIntAdapter.toJson(writer, value_.subtotal)
        writer.name("recoveryFee")
        nullableIntAdapter.toJson(writer, value_.recoveryFee)
        writer.name("totalTaxes")
        nullableIntAdapter.toJson(writer, value_.totalTaxes)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        // Whether a key with a null value is actually emitted depends on the writer's
        // serializeNulls setting.
        writer.name("taxes")
        nullableArrayOfEcommTaxesDictAdapter.toJson(writer, value_.taxes)
        writer.endObject()
    }

    /**
     * The capacity 41 equals the result length: 21 characters for "GeneratedJsonAdapter(", 19 for
     * "EcommCheckoutResult" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EcommCheckoutResult").append(')') }
}
