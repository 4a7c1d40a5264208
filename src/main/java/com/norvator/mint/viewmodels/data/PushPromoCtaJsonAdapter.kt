/*
 * Converts a PushPromoCta to and from a four-key JSON object whose values are all strings. A
 * single String adapter from Moshi handles every field. Unknown keys are skipped, and missing keys
 * produce null fields.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for [PushPromoCta]
 */
class PushPromoCtaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushPromoCta>() {
    /**
     * The list positions 0 to 3 are the indices matched by the when branches in fromJson, so
     * reordering names requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("buttonTitle", "title", "subtitle",
        "headerTag")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "buttonTitle")

    /**
     * 21 characters of "GeneratedJsonAdapter(", plus 12 for "PushPromoCta", plus 1 for ")" gives
     * 34.
     */
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("PushPromoCta").append(')') }

    override fun fromJson(reader: JsonReader): PushPromoCta {
        var buttonTitle: String? = null
        var title: String? = null
        var subtitle: String? = null
        var headerTag: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The -1 branch must skip both the unconsumed name and its value. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> buttonTitle = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> subtitle = stringAdapter.fromJson(reader)
                3 -> headerTag = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PushPromoCta(
            buttonTitle = buttonTitle,
            title = title,
            subtitle = subtitle,
            headerTag = headerTag
        )
    }

    /**
     * A null value throws; callers must wrap the adapter with nullSafe() to write null. All four
     * keys are always written, even when their values are null.
     */
    override fun toJson(writer: JsonWriter, value: PushPromoCta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttonTitle")
        stringAdapter.toJson(writer, value.buttonTitle)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("headerTag")
        stringAdapter.toJson(writer, value.headerTag)
        writer.endObject()
    }
}
