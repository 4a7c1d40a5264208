/*
 * Reads and writes PricePair as a JSON object with a required string key, first, and an optional
 * number key, second. Only first is validated: fromJson fails on a null or missing value instead
 * of passing null to the constructor.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST", "UNUSED_EXPRESSION")
class PricePairJsonAdapter(moshi: Moshi) : JsonAdapter<PricePair>() {
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String?>
    private val nullableDoubleAdapter: JsonAdapter<Double?>
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PricePair")
        append(')')
    }
    override fun fromJson(reader: JsonReader): PricePair {
        var first: String? = null
        var second: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    first = stringAdapter.fromJson(reader)
                    // An explicit null for first throws at once; for example, {"first": null,
                    // "second": 2.0} fails before second is read.
                    if (first == null) {
                        throw Util.unexpectedNull("first", "first", reader)
                    }
                }
                1 -> second = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject(
        )
        // After the loop, a first that is still null means the key never appeared, so {"second":
        // 9.5} throws missingProperty; second may stay null.
        return PricePair(
            first = first ?: throw Util.missingProperty("first", "first", reader),
            second = second
        )
    }

    override fun toJson(writer: JsonWriter, value_: PricePair?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first")
        stringAdapter.toJson(writer, value_.first)
        writer.name("second")
        nullableDoubleAdapter.toJson(writer, value_.second)
        writer.endObject()
    }

    init {
        options = JsonReader.Options.of("first", "second")
        stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "first")
        // Double::class.javaObjectType requests the boxed Double, which matches the nullable
        // second field.
        nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "second")
    }
}
