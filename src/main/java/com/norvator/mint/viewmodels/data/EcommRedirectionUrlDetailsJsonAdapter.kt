/*
 * Converts EcommRedirectionUrlDetails to and from a JSON object whose only key is redirectionUrl.
 * Moshi locates this class by its name when asked for that type's adapter, as
 * EcommRedirectionUrlDetails.create does.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EcommRedirectionUrlDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<EcommRedirectionUrlDetails>() {
    /**
     * selectName returns a name's index in this list, so 0 stands for redirectionUrl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("redirectionUrl")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "redirectionUrl")

    override fun fromJson(reader: JsonReader): EcommRedirectionUrlDetails {
        reader.beginObject()
        var redirectionUrl: String? = null

        while (reader.hasNext()) {
            // Names outside options yield -1 and are skipped along with their values. A repeated
            // redirectionUrl overwrites the earlier one, and a missing key leaves the field null.
            when (reader.selectName(options)) {
                0 -> redirectionUrl = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EcommRedirectionUrlDetails(
            redirectionUrl = redirectionUrl
        )
    }

    override fun toJson(writer: JsonWriter, value_: EcommRedirectionUrlDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("redirectionUrl")
        // For a null URL, whether the name is still written depends on the writer's serializeNulls
        // setting.
        stringAdapter.toJson(writer, value_.redirectionUrl)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "EcommRedirectionUrlDetails" + ")"
    }
}
