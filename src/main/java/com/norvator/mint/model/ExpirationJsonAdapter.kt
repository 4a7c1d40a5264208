/*
 * Maps Expiration to and from a JSON object whose integer "month" and "year" keys are both
 * required. fromJson collects the two values while skipping unknown keys. It then checks, after
 * the closing brace, that each key was seen, so a missing key is reported only once the whole
 * object is consumed. toJson writes month, then year.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class ExpirationJsonAdapter(moshi: Moshi) : JsonAdapter<Expiration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("month", "year")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "month")

    override fun fromJson(reader: JsonReader): Expiration {
        reader.beginObject()
        var month: Int? = null
        var year: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key whose value reads as null is rejected at once, with the exception
                // from Util.unexpectedNull naming the property.
                0 -> month = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month", "month", reader)
                1 -> year = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each missing key throws Util.missingProperty, so {"month": 4} fails on year.
        return Expiration(
                month = month ?: throw Util.missingProperty("month", "month", reader),
                year = year ?: throw Util.missingProperty("year", "year", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Expiration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("month")
        intAdapter.toJson(writer, value_.month)
        writer.name("year")
        intAdapter.toJson(writer, value_.year)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Expiration").append(')')
    }
}
