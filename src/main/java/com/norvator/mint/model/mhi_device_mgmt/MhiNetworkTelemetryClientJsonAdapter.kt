/*
 * Reads and writes MhiNetworkTelemetryClient. Its constructor takes only ethernet, while
 * lowFrequency and highFrequency are mutable properties set after construction. fromJson records
 * whether each of those two keys appeared and assigns it only then; toJson writes all three keys.
 * All three lists share one array adapter, whose elements go through Moshi's adapter for
 * MhiNetworkTelemetryClientDetails. When reached through MhiNetworkTelemetryClient.create, both
 * frequency lists are afterwards replaced from the "2.4ghz" and "5.0ghz" keys.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MhiNetworkTelemetryClientJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MhiNetworkTelemetryClient>() {
    /**
     * Indexes 0 to 2 match the when branches in fromJson. These JSON keys are the property names,
     * not "2.4ghz" or "5.0ghz".
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ethernet",
            "lowFrequency",
            "highFrequency",
        )

    private val nullableArrayOfMhiNetworkTelemetryClientDetailsAdapter: JsonAdapter<Array<MhiNetworkTelemetryClientDetails>?> =
        moshi.adapter(
            Types.arrayOf(MhiNetworkTelemetryClientDetails::class.java),
            emptySet(),
            "ethernet",
        )

    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("MhiNetworkTelemetryClient").append(')')
        }

    override fun fromJson(reader: JsonReader): MhiNetworkTelemetryClient {
        reader.beginObject()
        var ethernet: Array<MhiNetworkTelemetryClientDetails>? = null
        // The _Set flags tell an absent key from one given as null. An absent key leaves the
        // property's own initial value, while a present null assigns null.
        var lowFrequency_Set = false
        var lowFrequency: Array<MhiNetworkTelemetryClientDetails>? = null
        var highFrequency_Set = false
        var highFrequency: Array<MhiNetworkTelemetryClientDetails>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    ethernet =
                        nullableArrayOfMhiNetworkTelemetryClientDetailsAdapter.fromJson(reader)

                1 -> {
                    lowFrequency =
                        nullableArrayOfMhiNetworkTelemetryClientDetailsAdapter.fromJson(reader)
                    lowFrequency_Set = true
                }

                2 -> {
                    highFrequency =
                        nullableArrayOfMhiNetworkTelemetryClientDetailsAdapter.fromJson(reader)
                    highFrequency_Set = true
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only ethernet can be passed to the constructor, so the two frequency lists have to be
        // set afterwards.
        val result =
            MhiNetworkTelemetryClient(
                ethernet = ethernet,
            )
        if (lowFrequency_Set) {
            result.lowFrequency = lowFrequency
        }
        if (highFrequency_Set) {
            result.highFrequency = highFrequency
        }
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MhiNetworkTelemetryClient?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ethernet")
        nullableArrayOfMhiNetworkTelemetryClientDetailsAdapter.toJson(writer, value_.ethernet)
        writer.name("lowFrequency")
        nullableArrayOfMhiNetworkTelemetryClientDetailsAdapter.toJson(writer, value_.lowFrequency)
        writer.name("highFrequency")
        nullableArrayOfMhiNetworkTelemetryClientDetailsAdapter.toJson(writer, value_.highFrequency)
        writer.endObject()
    }
}
