/*
 * Converts OfferDismissAction to and from a JSON object with a single "action" string key.
 * fromJson walks the object's names, matches each one against the prepared options and skips any
 * other name. toJson writes the key back through the same string adapter.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OfferDismissActionJsonAdapter(moshi: Moshi) : JsonAdapter<OfferDismissAction>() {
    /**
     * Name order here fixes the indices that selectName returns: "action" is 0, and any other name
     * gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "action")

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("OfferDismissAction").append(')') }
    }

    override fun fromJson(reader: JsonReader): OfferDismissAction {
        var action: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "action" key overwrites the earlier one, so the last wins; a missing
                // key leaves action null.
                0 -> action = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OfferDismissAction(
            action = action
        )
    }

    override fun toJson(writer: JsonWriter, value: OfferDismissAction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value.action)
        writer.endObject()
    }
}
