/*
 * Converts DeviceModel to and from a JSON object with "name" and "tac" keys, reading and writing
 * both through one nullable string adapter. Unknown keys are skipped, both fields may be absent or
 * null, and the object is created only after the whole JSON object has been read.
 */
package com.norvator.mint.model.compatibility

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
internal class DeviceModelJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceModel>() {
    /**
     * selectName returns 0 for name and 1 for tac, in this order, so the when branches below
     * depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "tac")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java,
            emptySet(), "name")

    /**
     * Capacity 33 equals the length of "GeneratedJsonAdapter(DeviceModel)".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("DeviceModel").append(')')
    }

    override fun fromJson(reader: JsonReader): DeviceModel {
        var name: String? = null
        var tac: String? = null
        var name_set = false
        var tac_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    name_set = true
                }
                1 -> {
                    tac = nullableStringAdapter.fromJson(reader)
                    tac_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeviceModel().apply {
            // The _set flags tell an absent key from an explicit null; both end as null here
            // because the properties start as null.
            if (name_set) {
                this.name = name
            }
            if (tac_set) {
                this.tac = tac
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: DeviceModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("tac")
        nullableStringAdapter.toJson(writer, value.tac)
        writer.endObject()
    }
}
