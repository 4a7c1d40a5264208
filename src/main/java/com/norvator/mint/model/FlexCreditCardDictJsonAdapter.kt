/*
 * Maps FlexCreditCardDict to and from a JSON object with six required number keys, one per
 * constructor parameter. fromJson reads the keys in any order into nullable locals, so it can tell
 * a key never seen from one that was seen. A JSON null on a present key throws as soon as it is
 * read. Any key still unset after the closing brace throws before the constructor runs. toJson
 * writes all six amounts in the options order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class FlexCreditCardDictJsonAdapter(moshi: Moshi) : JsonAdapter<FlexCreditCardDict>() {
    /**
     * Branch numbers in fromJson are positions in this list, from 0 for "mtsTax" to 5 for
     * "totalAmount".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mtsTax", "pscsTax", "feeAmount", "salesTax", "taxAmount", "totalAmount")
    /**
     * Double::class.java is the primitive type, so this adapter is for non-null values. One
     * instance is shared by all six fields.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "mtsTax")

    override fun fromJson(reader: JsonReader): FlexCreditCardDict {
        reader.beginObject()
        var mtsTax: Double? = null
        var pscsTax: Double? = null
        var feeAmount: Double? = null
        var salesTax: Double? = null
        var taxAmount: Double? = null
        var totalAmount: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Duplicate keys are accepted and the last value wins, since each read overwrites
                // the local.
                0 -> mtsTax = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mtsTax", "mtsTax", reader)
                1 -> pscsTax = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pscsTax", "pscsTax", reader)
                2 -> feeAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeAmount",
                        "feeAmount", reader)
                3 -> salesTax = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salesTax", "salesTax", reader)
                4 -> taxAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxAmount", "taxAmount", reader)
                5 -> totalAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in parameter order, so an object missing both pscsTax and totalAmount reports
        // pscsTax.
        return FlexCreditCardDict(
                mtsTax = mtsTax ?: throw Util.missingProperty("mtsTax", "mtsTax", reader),
                pscsTax = pscsTax ?: throw Util.missingProperty("pscsTax", "pscsTax", reader),
                feeAmount = feeAmount ?: throw Util.missingProperty("feeAmount", "feeAmount", reader),
                salesTax = salesTax ?: throw Util.missingProperty("salesTax", "salesTax", reader),
                taxAmount = taxAmount ?: throw Util.missingProperty("taxAmount", "taxAmount", reader),
                totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FlexCreditCardDict?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mtsTax")
        doubleAdapter.toJson(writer, value_.mtsTax)
        writer.name("pscsTax")
        doubleAdapter.toJson(writer, value_.pscsTax)
        writer.name("feeAmount")
        doubleAdapter.toJson(writer, value_.feeAmount)
        writer.name("salesTax")
        doubleAdapter.toJson(writer, value_.salesTax)
        writer.name("taxAmount")
        doubleAdapter.toJson(writer, value_.taxAmount)
        writer.name("totalAmount")
        doubleAdapter.toJson(writer, value_.totalAmount)
        writer.endObject()
    }

    /**
     * The capacity 40 is 21 for "GeneratedJsonAdapter(", 18 for "FlexCreditCardDict" and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("FlexCreditCardDict").append(')')
    }
}
