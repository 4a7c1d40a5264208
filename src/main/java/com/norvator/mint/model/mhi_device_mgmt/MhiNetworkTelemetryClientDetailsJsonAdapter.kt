/*
 * Reads and writes MhiNetworkTelemetryClientDetails with Moshi's streaming API. fromJson maps each
 * key through options to one of four nullable adapters and builds the object after the closing
 * brace. toJson writes all six keys back in the same order. Moshi uses this class for the
 * @JsonClass type, so the array adapter in MhiNetworkTelemetryClientJsonAdapter reads each list
 * element through it.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MhiNetworkTelemetryClientDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MhiNetworkTelemetryClientDetails>() {
    /**
     * A key's index in this list is the number checked in fromJson's when, so reordering keys
     * means renumbering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ipv4",
            "ipv6",
            "mac",
            "connected",
            "name",
            "signal",
        )

    /**
     * Shared by ipv4, mac and name. ipv6 is a JSON array of strings and goes through the separate
     * array adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "ipv4")

    private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
        moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "ipv6")

    /**
     * A JSON null gives null, and connected also stays null when the key is missing, so null does
     * not mean false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "connected")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "signal")

    override fun toString(): String =
        buildString(54) {
            append("GeneratedJsonAdapter(").append("MhiNetworkTelemetryClientDetails").append(')')
        }

    override fun fromJson(reader: JsonReader): MhiNetworkTelemetryClientDetails {
        reader.beginObject()
        var ipv4: String? = null
        var ipv6: Array<String>? = null
        var mac: String? = null
        var connected: Boolean? = null
        var name: String? = null
        var signal: Int? = null
        // Duplicate keys keep the last value read, and missing keys stay null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ipv4 = nullableStringAdapter.fromJson(reader)
                1 -> ipv6 = nullableArrayOfStringAdapter.fromJson(reader)
                2 -> mac = nullableStringAdapter.fromJson(reader)
                3 -> connected = nullableBooleanAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
                5 -> signal = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Skips an unknown key and its entire value, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MhiNetworkTelemetryClientDetails(
            ipv4 = ipv4,
            ipv6 = ipv6,
            mac = mac,
            connected = connected,
            name = name,
            signal = signal,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MhiNetworkTelemetryClientDetails?,
    ) {
        // Only the outer value must be non-null; null fields are handed on to the nullable
        // adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ipv4")
        nullableStringAdapter.toJson(writer, value_.ipv4)
        writer.name("ipv6")
        nullableArrayOfStringAdapter.toJson(writer, value_.ipv6)
        writer.name("mac")
        nullableStringAdapter.toJson(writer, value_.mac)
        writer.name("connected")
        nullableBooleanAdapter.toJson(writer, value_.connected)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("signal")
        nullableIntAdapter.toJson(writer, value_.signal)
        writer.endObject()
    }
}
