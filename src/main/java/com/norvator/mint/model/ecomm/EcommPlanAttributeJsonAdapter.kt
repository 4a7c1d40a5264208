/*
 * Converts EcommPlanAttribute to and from a JSON object with "name" and "options" keys, using
 * Moshi. fromJson collects each known key into a local, skips any other key, and builds the
 * attribute once the object closes. toJson writes both keys in a fixed order. Two delegate
 * adapters, fetched once from the Moshi passed in, handle the string and the array of strings, and
 * a JSON null for either gives null.
 */
package com.norvator.mint.model.ecomm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class EcommPlanAttributeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EcommPlanAttribute>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "options")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
        moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "options")

    /**
     * 40 is the exact length of "GeneratedJsonAdapter(EcommPlanAttribute)": 21 + 18 + 1.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("EcommPlanAttribute").append(')')
    }

    override fun fromJson(reader: JsonReader): EcommPlanAttribute {
        var name: String? = null
        var options: Array<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 without consuming the name, so
            // the unknown branch must call skipName before skipValue; a key given twice keeps its
            // last value, and a missing key leaves its field null.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> name = nullableStringAdapter.fromJson(reader)

                1 -> options = nullableArrayOfStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return EcommPlanAttribute(
            name = name,
            options = options
        )
    }

    override fun toJson(writer: JsonWriter, value_: EcommPlanAttribute?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("options")
        nullableArrayOfStringAdapter.toJson(writer, value_.options)
        writer.endObject()
    }
}
