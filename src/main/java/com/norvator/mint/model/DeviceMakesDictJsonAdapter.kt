/*
 * Converts DeviceMakesDict to and from a JSON object with the keys "name" and "productID". When
 * reading, unknown keys are skipped, missing keys leave their field null, and a repeated key keeps
 * its last value. When writing, both keys are always emitted and null values are handed to the
 * writer.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeviceMakesDictJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceMakesDict>() {
    /**
     * The position of each name sets the index that selectName returns, so 0 means name and 1
     * means productID in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "productID")
    /**
     * One nullable string adapter serves both fields; the trailing "name" argument only labels it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )

    override fun toString(): String {
        // The capacity 37 is the exact length of "GeneratedJsonAdapter(DeviceMakesDict)", which is
        // 21 + 15 + 1 characters.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("DeviceMakesDict")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DeviceMakesDict {
        reader.beginObject()
        var name: String? = null
        var productID: String? = null
        while (reader.hasNext()) {
            // selectName returns -1 for any name that is not in options, and then both the name
            // and its whole value are discarded.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> productID = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DeviceMakesDict(name, productID)
    }

    override fun toJson(writer: JsonWriter, value_: DeviceMakesDict?) {
        if (value_ == null) {
            // The adapter does not accept a null value itself; a nullSafe() wrapper writes JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("productID")
        nullableStringAdapter.toJson(writer, value_.productID)
        writer.endObject()
    }
}
