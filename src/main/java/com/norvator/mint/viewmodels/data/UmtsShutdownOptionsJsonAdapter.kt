/*
 * Reads and writes UmtsShutdownOptions as a flat JSON object of thirteen string fields, all
 * through one String adapter from the given Moshi. fromJson collects each recognized key into a
 * local and skips any other key with its value. It then hands the thirteen locals positionally to
 * the constructor, so a key missing from the input arrives as null. toJson writes the same keys in
 * the order of options and throws when given null.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UmtsShutdownOptionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UmtsShutdownOptions>() {
    /**
     * Index in this list is the branch number in fromJson, from key at 0 to legal at 12; adding a
     * field means changing this list, the branches, the constructor call and toJson together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "header", "title",
        "message", "button", "headerUnsure", "titleUnsure", "messageUnsure", "buttonUnsure",
        "url", "urlUnsure", "urlMore", "legal")

    /**
     * The "key" argument only names the field in Moshi's error messages; the adapter serves every
     * field.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    override fun toString(): String {
        return "GeneratedJsonAdapter(UmtsShutdownOptions)"
    }

    override fun fromJson(reader: JsonReader): UmtsShutdownOptions {
        // Starting every local at null lets any subset of keys, even an empty object, produce a
        // result.
        var key: String? = null
        var header: String? = null
        var title: String? = null
        var message: String? = null
        var button: String? = null
        var headerUnsure: String? = null
        var titleUnsure: String? = null
        var messageUnsure: String? = null
        var buttonUnsure: String? = null
        var url: String? = null
        var urlUnsure: String? = null
        var urlMore: String? = null
        var legal: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For input {"title":"A","extra":1,"title":"B"}, title matches 2, extra gets -1 and is
            // skipped, and the second title overwrites the first, leaving "B".
            when (reader.selectName(options)) {
                0 -> {
                    key = stringAdapter.fromJson(reader)
                }
                1 -> {
                    header = stringAdapter.fromJson(reader)
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                }
                3 -> {
                    message = stringAdapter.fromJson(reader)
                }
                4 -> {
                    button = stringAdapter.fromJson(reader)
                }
                5 -> {
                    headerUnsure = stringAdapter.fromJson(reader)
                }
                6 -> {
                    titleUnsure = stringAdapter.fromJson(reader)
                }
                7 -> {
                    messageUnsure = stringAdapter.fromJson(reader)
                }
                8 -> {
                    buttonUnsure = stringAdapter.fromJson(reader)
                }
                9 -> {
                    url = stringAdapter.fromJson(reader)
                }
                10 -> {
                    urlUnsure = stringAdapter.fromJson(reader)
                }
                11 -> {
                    urlMore = stringAdapter.fromJson(reader)
                }
                12 -> {
                    legal = stringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional and all are strings, so their order must match the
        // constructor's parameters exactly or values land in the wrong properties without any
        // error.
        return UmtsShutdownOptions(key, header, title, message, button, headerUnsure, titleUnsure,
            messageUnsure, buttonUnsure, url, urlUnsure, urlMore, legal)
    }

    override fun toJson(writer: JsonWriter, value_: UmtsShutdownOptions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Reading does not depend on key order, but writing follows the options order.
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("header")
        stringAdapter.toJson(writer, value_.header)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("button")
        stringAdapter.toJson(writer, value_.button)
        writer.name("headerUnsure")
        stringAdapter.toJson(writer, value_.headerUnsure)
        writer.name("titleUnsure")
        stringAdapter.toJson(writer, value_.titleUnsure)
        writer.name("messageUnsure")
        stringAdapter.toJson(writer, value_.messageUnsure)
        writer.name("buttonUnsure")
        stringAdapter.toJson(writer, value_.buttonUnsure)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("urlUnsure")
        stringAdapter.toJson(writer, value_.urlUnsure)
        writer.name("urlMore")
        stringAdapter.toJson(writer, value_.urlMore)
        writer.name("legal")
        stringAdapter.toJson(writer, value_.legal)
        writer.endObject()
    }
}
