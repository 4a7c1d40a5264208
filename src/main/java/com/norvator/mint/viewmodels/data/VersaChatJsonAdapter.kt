/*
 * Reads and writes VersaChat as a JSON object with a single url key. Since VersaChat is marked
 * @JsonClass(generateAdapter = true), Moshi loads this class by its name when asked for a
 * VersaChat adapter, as VersaChat.create does.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VersaChatJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VersaChat>() {
    override fun toString(): String {
        return "GeneratedJsonAdapter(${"VersaChat"})"
    }

    private val options = JsonReader.Options.of("url")
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): VersaChat {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    url = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Any other key is dropped together with its value so the loop stays aligned
                    // on names.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing url key yields VersaChat(null).
        return VersaChat(url)
    }

    override fun toJson(writer: JsonWriter, value_: VersaChat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
