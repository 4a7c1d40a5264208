/*
 * Streams MhiNetworkConfigurationBandSteering to and from JSON through one isEnabled key whose
 * value may be true, false or null.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class MhiNetworkConfigurationBandSteeringJsonAdapter(moshi: Moshi) :
    JsonAdapter<MhiNetworkConfigurationBandSteering>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isEnabled")

    /**
     * javaObjectType asks Moshi for the boxed Boolean adapter, so JSON null is read as null
     * instead of failing as the primitive adapter would.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isEnabled")

    /**
     * 57 is the exact length: 21 for the prefix, 35 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("MhiNetworkConfigurationBandSteering").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MhiNetworkConfigurationBandSteering {
        var isEnabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A missing key and an explicit null both leave isEnabled null, so callers cannot
                // tell them apart.
                0 -> isEnabled = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return MhiNetworkConfigurationBandSteering(
            isEnabled = isEnabled,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: MhiNetworkConfigurationBandSteering?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("isEnabled")
        // A null isEnabled reaches the writer as JSON null; whether the key then appears depends
        // on the writer's null-serialization setting.
        nullableBooleanAdapter.toJson(writer, value_.isEnabled)
        writer.endObject()
    }
}
