/*
 * Reads and writes OfferLink as a JSON object holding a "content" string and a "links" string
 * array. Each field gets its own delegate adapter, obtained once from Moshi at construction.
 * fromJson collects values into locals in whatever order the keys arrive and builds the object
 * after the loop. toJson always emits both keys in a fixed order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class OfferLinkJsonAdapter(moshi: Moshi) : JsonAdapter<OfferLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content", "links")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "content")

    private val stringArrayAdapter: JsonAdapter<Array<String>?> =
        moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "links")

    override fun toString(): String {
        // 31 is the exact length of "GeneratedJsonAdapter(OfferLink)": 21 characters of prefix, 9
        // of name and 1 closing parenthesis.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("OfferLink").append(')') }
    }

    override fun fromJson(reader: JsonReader): OfferLink {
        var content: String? = null
        var links: Array<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> content = stringAdapter.fromJson(reader)
                1 -> links = stringArrayAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OfferLink(
            content = content,
            links = links
        )
    }

    override fun toJson(writer: JsonWriter, value: OfferLink?) {
        // A null value is rejected here; callers that must write null wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("links")
        stringArrayAdapter.toJson(writer, value.links)
        writer.endObject()
    }
}
