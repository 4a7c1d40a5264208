/*
 * Converts DpDeductibles to and from a JSON object with the keys "repair" and "replacement", each
 * a nullable number. Unknown keys are skipped, missing keys leave their field null, and writing
 * always emits both keys in the same order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DpDeductiblesJsonAdapter(moshi: Moshi) : JsonAdapter<DpDeductibles>() {
    /**
     * Index 0 means repair and index 1 means replacement in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("repair", "replacement")

    /**
     * One boxed Double adapter serves both fields, so a JSON null reads as null rather than
     * failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "repair")

    override fun toString(): String {
        // The capacity 35 is the length of "GeneratedJsonAdapter(DpDeductibles)", which is 21 + 13
        // + 1 characters.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("DpDeductibles")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DpDeductibles {
        reader.beginObject()

        var repair: Double? = null
        var replacement: Double? = null
        while (reader.hasNext()) {
            // A name that is not listed returns -1 and is discarded with its value; a repeated key
            // keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> repair = nullableDoubleAdapter.fromJson(reader)
                1 -> replacement = nullableDoubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DpDeductibles(repair, replacement)
    }

    override fun toJson(writer: JsonWriter, value_: DpDeductibles?) {
        if (value_ == null) {
            // A null value is refused here, and a nullSafe() wrapper is the way to write JSON
            // null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("repair")
        nullableDoubleAdapter.toJson(writer, value_.repair)
        writer.name("replacement")
        nullableDoubleAdapter.toJson(writer, value_.replacement)
        writer.endObject()
    }
}
