/*
 * Maps ExpirationNonAcc to and from a JSON object with optional integer "month" and "year" keys.
 * Neither a missing key nor a JSON null is an error: either one leaves that property null, so {}
 * gives both null. toJson always writes month, then year.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

internal class ExpirationNonAccJsonAdapter(moshi: Moshi) : JsonAdapter<ExpirationNonAcc>() {
    private val options: JsonReader.Options = JsonReader.Options.of("month", "year")
    /**
     * The boxed Integer type yields an adapter that accepts JSON null, which is what lets both
     * properties be absent or null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "month")

    override fun fromJson(reader: JsonReader): ExpirationNonAcc {
        reader.beginObject()
        var month: Int? = null
        var year: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> month = nullableIntAdapter.fromJson(reader)
                1 -> year = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject requires every key to have been consumed, which the skip branch for unknown
        // names ensures.
        reader.endObject()
        return ExpirationNonAcc(
                month = month,
                year = year,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExpirationNonAcc?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("month")
        nullableIntAdapter.toJson(writer, value_.month)
        writer.name("year")
        nullableIntAdapter.toJson(writer, value_.year)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ExpirationNonAcc").append(')')
    }
}
