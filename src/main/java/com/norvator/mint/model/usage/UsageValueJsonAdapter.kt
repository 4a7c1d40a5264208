/*
 * Converts between JSON objects and UsageValue, where used and total must be present and non-null
 * while unit is optional. fromJson collects the three values in nullable locals and rejects an
 * explicit null for used or total as soon as it is read. After the object closes, it rejects
 * either one that never appeared. toJson writes all three names in order.
 */
package com.norvator.mint.model.usage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

/**
 * Moshi adapter that reads and writes [UsageValue] as JSON.
 * "used" and "total" are required and must not be null; "unit" may be null.
 */
class UsageValueJsonAdapter(moshi: Moshi) : JsonAdapter<UsageValue>() {
    /**
     * Index 0 is used, 1 is total and 2 is unit, matching the when branches in fromJson.
     */
    private val options = arrayOf("used", "total", "unit")
        .let {
            JsonReader.Options.of(*it)
        }

    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "used")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "unit")

    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter(")
            append("UsageValue")
            append(')')
        }

    override fun fromJson(reader: JsonReader): UsageValue {
        reader.beginObject()
        var used: Double? = null
        var total: Double? = null
        var unit: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> used = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("used", "used", reader)
                1 -> total = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("total", "total", reader)
                2 -> unit = stringAdapter.fromJson(reader)
                -1 -> {
                    // Consuming both the name and the value keeps the reader on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"used":2,"total":5} gives UsageValue(2.0, 5.0, null), while
        // {"used":2,"unit":"GB"} throws through missingProperty for total only after the whole
        // object has been read.
        return UsageValue(
            used = used ?: throw Util.missingProperty("used", "used", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader),
            unit = unit
        )
    }

    override fun toJson(writer: JsonWriter, value: UsageValue?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("used")
        doubleAdapter.toJson(writer, value.used)
        writer.name("total")
        doubleAdapter.toJson(writer, value.total)
        writer.name("unit")
        stringAdapter.toJson(writer, value.unit)
        writer.endObject()
    }
}
