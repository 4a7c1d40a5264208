/*
 * Reads and writes MhiDeviceDaylightSavings, whose single isUsed flag is required. fromJson skips
 * unknown names and fails if isUsed is absent or given as null; toJson writes the flag as a JSON
 * boolean.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

/**
 * GeneratedJsonAdapter for [MhiDeviceDaylightSavings]
 */
class MhiDeviceDaylightSavingsJsonAdapter(moshi: Moshi) : JsonAdapter<MhiDeviceDaylightSavings>() {
    private val options = JsonReader.Options.of("isUsed")

    /**
     * Adapter for the primitive boolean type: it does not accept JSON null as a value, so a null
     * isUsed fails the read with a JsonDataException.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isUsed")

    override fun toString(): String = "GeneratedJsonAdapter(MhiDeviceDaylightSavings)"

    override fun fromJson(reader: JsonReader): MhiDeviceDaylightSavings {
        var isUsed: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isUsed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isUsed", "isUsed", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} reaches this line with isUsed null and throws the JsonDataException from
        // Util.missingProperty, while {"isUsed": false} returns isUsed false.
        return MhiDeviceDaylightSavings(isUsed ?: throw Util.missingProperty("isUsed", "isUsed", reader))
    }

    override fun toJson(writer: JsonWriter, value_: MhiDeviceDaylightSavings?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isUsed")
        booleanAdapter.toJson(writer, value_.isUsed)
        writer.endObject()
    }
}
