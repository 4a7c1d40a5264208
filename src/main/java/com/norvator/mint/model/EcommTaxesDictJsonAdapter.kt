/*
 * Maps EcommTaxesDict to and from a JSON object with the camelCase keys "taxName" and "amount",
 * both optional. fromJson reads the keys in any order, skips unknown ones and builds the object
 * after the closing brace. toJson writes both keys, taxName first.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

internal class EcommTaxesDictJsonAdapter(moshi: Moshi) : JsonAdapter<EcommTaxesDict>() {
    private val options: JsonReader.Options = JsonReader.Options.of("taxName", "amount")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "taxName")
    /**
     * javaObjectType asks for the boxed Double adapter, so a JSON null amount reads as null
     * instead of failing. A missing amount also stays null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): EcommTaxesDict {
        reader.beginObject()
        var taxName: String? = null
        var amount: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> taxName = nullableStringAdapter.fromJson(reader)
                1 -> amount = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EcommTaxesDict(
                taxName = taxName,
                amount = amount,
        )
    }

    override fun toJson(writer: JsonWriter, value_: EcommTaxesDict?) {
        // Callers with an optional EcommTaxesDict need nullSafe() on this adapter, because a null
        // argument throws here.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("taxName")
        nullableStringAdapter.toJson(writer, value_.taxName)
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("EcommTaxesDict").append(')')
    }
}
