/*
 * Streams MhiDeviceVersion to and from JSON. fromJson scans the object for a version key and
 * builds the instance only after the closing brace, and toJson writes that key back as a double.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class MhiDeviceVersionJsonAdapter(moshi: Moshi) : JsonAdapter<MhiDeviceVersion>() {
    private val options: JsonReader.Options = JsonReader.Options.of("version")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter<Double>(Double::class.java, emptySet(), "version")

    /**
     * 38 is the exact length: 21 for the prefix, 16 for MhiDeviceVersion and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MhiDeviceVersion").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MhiDeviceVersion {
        // This stays nullable so that a key that is never seen can be detected after the loop.
        var version: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    version = doubleAdapter.fromJson(reader)
                    if (version == null) {
                        throw Util.unexpectedNull("version", "version", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no version key, for example for an input of {}, missingProperty is thrown instead
        // of building the object.
        return MhiDeviceVersion(
            version = version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: MhiDeviceVersion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("version")
        // The value is written as a JSON number.
        doubleAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
