/*
 * Maps FlexWalletDict to and from a JSON object with two required numeric keys. fromJson collects
 * feeAmount and totalAmount into nullable locals and skips any other key. It constructs the wallet
 * only when both were present and non-null. toJson writes both keys in that same order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class FlexWalletDictJsonAdapter(moshi: Moshi) : JsonAdapter<FlexWalletDict>() {

    private val options: JsonReader.Options = JsonReader.Options.of("feeAmount", "totalAmount")

    /**
     * A single primitive Double adapter reads and writes both amounts, so a JSON null for either
     * one fails.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(),
            "feeAmount")

    override fun toString(): String {
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("FlexWalletDict").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): FlexWalletDict {
        reader.beginObject()
        var feeAmount: Double? = null
        var totalAmount: Double? = null

        while (reader.hasNext()) {
            // Index 0 is feeAmount and 1 is totalAmount, matching their order in options.
            when (reader.selectName(options)) {
                0 -> {
                    feeAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feeAmount",
                            "feeAmount", reader)
                }
                1 -> {
                    totalAmount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount",
                            "totalAmount", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the unknown key's whole value, including a nested object
                    // or array, before the next name is read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"feeAmount":1.5} the loop ends with totalAmount still null, so construction
        // stops with a JsonDataException for totalAmount.
        return FlexWalletDict(
                feeAmount ?: throw Util.missingProperty("feeAmount", "feeAmount", reader),
                totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader))
    }

    /**
     * Throws on a null value; use nullSafe() where the wallet may be absent.
     */
    override fun toJson(writer: JsonWriter, value: FlexWalletDict?) {

        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("feeAmount")
        doubleAdapter.toJson(writer, value.feeAmount)
        writer.name("totalAmount")
        doubleAdapter.toJson(writer, value.totalAmount)
        writer.endObject()
    }
}
