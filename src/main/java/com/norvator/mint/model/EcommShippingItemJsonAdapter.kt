/*
 * Converts EcommShippingItem objects to and from JSON objects whose eight keys match its property
 * names, all read and written as nullable strings. fromJson walks the object key by key, matches
 * each name against the options table and stores the value in a local variable, then builds the
 * item once the object closes. toJson writes every key in the same fixed order. A single string
 * adapter, obtained from the Moshi instance at construction, serves all eight fields.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

internal class EcommShippingItemJsonAdapter(moshi: Moshi) : JsonAdapter<EcommShippingItem>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this order: "order_id" is position 1 and lands in branch 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "order_id", "name", "method_title", "method_id", "instance_id", "total", "total_tax")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): EcommShippingItem {
        reader.beginObject()
        var id: String? = null
        var order_id: String? = null
        var name: String? = null
        var method_title: String? = null
        var method_id: String? = null
        var instance_id: String? = null
        var total: String? = null
        var total_tax: String? = null
        // A key absent from the input leaves its local null. A key repeated in the input keeps its
        // last value, since each match overwrites the local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> order_id = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> method_title = nullableStringAdapter.fromJson(reader)
                4 -> method_id = nullableStringAdapter.fromJson(reader)
                5 -> instance_id = nullableStringAdapter.fromJson(reader)
                6 -> total = nullableStringAdapter.fromJson(reader)
                7 -> total_tax = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped so that the reader is positioned
                    // at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EcommShippingItem(
                id = id,
                order_id = order_id,
                name = name,
                method_title = method_title,
                method_id = method_id,
                instance_id = instance_id,
                total = total,
                total_tax = total_tax,
        )
    }

    override fun toJson(writer: JsonWriter, value_: EcommShippingItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.order_id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("method_title")
        nullableStringAdapter.toJson(writer, value_.method_title)
        writer.name("method_id")
        nullableStringAdapter.toJson(writer, value_.method_id)
        writer.name("instance_id")
        nullableStringAdapter.toJson(writer, value_.instance_id)
        writer.name("total")
        nullableStringAdapter.toJson(writer, value_.total)
        writer.name("total_tax")
        nullableStringAdapter.toJson(writer, value_.total_tax)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("EcommShippingItem").append(')')
    }
}
