/*
 * Reads and writes App2FA as a one-key JSON object. fromJson walks every key, keeps only "tag" and
 * skips the rest, so an object without it yields tag = null. toJson always writes the "tag" name.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class App2FAJsonAdapter(moshi: Moshi) : JsonAdapter<App2FA>() {

    private val options: JsonReader.Options = JsonReader.Options.of("tag")

    /**
     * The boxed Boolean type lets a JSON null be stored as null instead of failing as a primitive
     * would.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "tag")

    override fun fromJson(reader: JsonReader): App2FA {
        var tag: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tag = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return App2FA(tag)
    }

    override fun toJson(writer: JsonWriter, value_: App2FA?) {
        // A null instance is rejected here, so callers that need null output must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tag")
        booleanAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(28) {
            append("GeneratedJsonAdapter(App2FA)")
        }
    }
}
