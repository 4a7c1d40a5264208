/*
 * Reads and writes a Roam as a JSON object with one optional credit number. Other keys are
 * skipped, and a missing or null credit yields a Roam whose credit is null.
 */
package com.norvator.mint.model.multiline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RoamJsonAdapter(moshi: Moshi) : JsonAdapter<Roam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("credit")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "credit")

    /**
     * The capacity 26 is the label length: 21 for the prefix, 4 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Roam").append(')') }

    override fun fromJson(reader: JsonReader): Roam {
        var credit: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> credit = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value too leaves the reader on the next key, even when the
                    // unknown value is nested.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Roam(
            credit = credit
        )
    }

    /**
     * A null Roam throws here instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Roam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("credit")
        nullableDoubleAdapter.toJson(writer, value_.credit)
        writer.endObject()
    }
}
