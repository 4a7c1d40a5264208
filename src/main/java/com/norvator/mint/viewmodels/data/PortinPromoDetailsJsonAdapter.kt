/*
 * Reads and writes PortinPromoDetails as a JSON object with the keys text, title and imageURL, all
 * read through one nullable String adapter. fromJson collects each matched value into a local and
 * constructs the object after the closing brace, so missing keys stay null. toJson emits the three
 * keys in the same order.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "UNCHECKED_CAST", "UNUSED_EXPRESSION")
class PortinPromoDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PortinPromoDetails>() {
    /**
     * Indices 0, 1 and 2 from selectName map to text, title and imageURL in that order, matching
     * the when branches below.
     */
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String?>
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PortinPromoDetails")
        append(')')
    }
    override fun fromJson(reader: JsonReader): PortinPromoDetails {
        var text: String? = null
        var title: String? = null
        var imageURL: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> imageURL = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unmatched keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject(
        )
        return PortinPromoDetails(
            text = text,
            title = title,
            imageURL = imageURL
        )
    }

    /**
     * A null value throws; callers writing nullable instances need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PortinPromoDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("imageURL")
        stringAdapter.toJson(writer, value_.imageURL)
        writer.endObject()
    }

    init {
        options = JsonReader.Options.of("text", "title", "imageURL")
        stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "text")
    }
}
