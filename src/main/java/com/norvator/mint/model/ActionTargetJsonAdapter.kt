/*
 * Converts ActionTarget to and from a JSON object with the keys default, app and web, all optional
 * strings sharing one delegate adapter. Decoding skips unknown keys and leaves any absent key
 * null, and encoding writes all three keys in the same order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class ActionTargetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActionTarget>() {
    /**
     * The index of each name here is what selectName returns, and it must match branches 0 to 2 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("default", "app", "web")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "default")

    /**
     * Capacity 34 equals the output length: 21 for the prefix, 12 for ActionTarget and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ActionTarget").append(')')
    }

    override fun fromJson(reader: JsonReader): ActionTarget {
        reader.beginObject()

        var default: String? = null
        var app: String? = null
        var web: String? = null
        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> default = nullableStringAdapter.fromJson(reader)
                1 -> app = nullableStringAdapter.fromJson(reader)
                2 -> web = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property is nullable and none is checked, so an empty object {} yields an
        // ActionTarget with all three fields null rather than an error.
        return ActionTarget(
            default = default,
            app = app,
            web = web
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActionTarget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("default")
        nullableStringAdapter.toJson(writer, value_.default)
        writer.name("app")
        nullableStringAdapter.toJson(writer, value_.app)
        writer.name("web")
        nullableStringAdapter.toJson(writer, value_.web)
        writer.endObject()
    }
}
