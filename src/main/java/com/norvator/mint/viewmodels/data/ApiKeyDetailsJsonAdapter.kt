/*
 * Converts ApiKeyDetails to and from a JSON object by matching each key against a fixed name list.
 * Reading leaves absent keys null and discards unknown ones. Writing always emits mint and then
 * ultra.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiKeyDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ApiKeyDetails>() {

    /**
     * Each name's position is the index that selectName returns, so "mint" is 0 and "ultra" is 1;
     * reordering the names means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mint", "ultra")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mint")

    override fun fromJson(reader: JsonReader): ApiKeyDetails {
        var mint: String? = null
        var ultra: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mint = stringAdapter.fromJson(reader)
                1 -> ultra = stringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and its value are
                    // both skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiKeyDetails(mint, ultra)
    }

    override fun toJson(writer: JsonWriter, value_: ApiKeyDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mint")
        stringAdapter.toJson(writer, value_.mint)
        writer.name("ultra")
        stringAdapter.toJson(writer, value_.ultra)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(ApiKeyDetails)")
        }
    }
}
