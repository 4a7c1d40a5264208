/*
 * Converts DpTerm to and from a JSON object with the keys "startDate" and "endDate", each read as
 * a nullable Long. Unknown keys are skipped, absent keys stay null, and writing always emits both
 * keys in that order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DpTermJsonAdapter(moshi: Moshi) : JsonAdapter<DpTerm>() {
    /**
     * Index 0 means startDate and index 1 means endDate in the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate")

    /**
     * Boxed java.lang.Long lets a JSON null become null. The same adapter also reads endDate,
     * despite the "startDate" label.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "startDate"
    )

    override fun toString(): String {
        // The capacity 28 is the length of "GeneratedJsonAdapter(DpTerm)", which is 21 + 6 + 1
        // characters.
        return buildString(28) {
            append("GeneratedJsonAdapter(").append("DpTerm")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DpTerm {
        reader.beginObject()

        var startDate: Long? = null
        var endDate: Long? = null
        while (reader.hasNext()) {
            // An unmatched name returns -1 and is skipped along with its value. If a key repeats,
            // its later value replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> startDate = nullableLongAdapter.fromJson(reader)
                1 -> endDate = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DpTerm(startDate, endDate)
    }

    override fun toJson(writer: JsonWriter, value_: DpTerm?) {
        if (value_ == null) {
            // A null value is refused here; nullSafe() is needed to write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("startDate")
        nullableLongAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableLongAdapter.toJson(writer, value_.endDate)
        writer.endObject()
    }
}
