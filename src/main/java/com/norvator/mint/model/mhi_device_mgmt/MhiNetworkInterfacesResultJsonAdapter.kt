/*
 * Converts MhiNetworkInterfacesResult to and from a JSON object through Moshi. fromJson reads
 * "cell", "ethernet" and "bridge" into constructor values and "lowFrequency" and "highFrequency"
 * into the mutable properties, skipping any other key. "cell" is required, and both an explicit
 * null and an absent key throw. toJson writes all five keys in a fixed order using the same two
 * delegate adapters.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MhiNetworkInterfacesResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MhiNetworkInterfacesResult>() {
    /**
     * Each name's index is its branch number in fromJson, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cell", "ethernet", "bridge",
        "lowFrequency", "highFrequency")

    private val networkInterfaceAdapter: JsonAdapter<NetworkInterface> = moshi.adapter(
        NetworkInterface::class.java, emptySet(), "cell")

    /**
     * Both delegates come from the same lookup for NetworkInterface and differ only in declared
     * nullability; the non-null check for "cell" is done explicitly in fromJson.
     */
    private val nullableNetworkInterfaceAdapter: JsonAdapter<NetworkInterface?> =
        moshi.adapter(NetworkInterface::class.java, emptySet(), "ethernet")

    override fun toString(): String = "GeneratedJsonAdapter(" + "MhiNetworkInterfacesResult" + ")"

    override fun fromJson(reader: JsonReader): MhiNetworkInterfacesResult {
        var cell: NetworkInterface? = null
        var ethernet: NetworkInterface? = null
        var bridge: NetworkInterface? = null
        var lowFrequency: NetworkInterface? = null
        var highFrequency: NetworkInterface? = null
        // These flags keep the object's own value for a frequency when its key is absent, but let
        // an explicit null replace it.
        var set_lowFrequency = false
        var set_highFrequency = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // Catches an explicit JSON null for "cell" and reports the key and the reader
                // path.
                0 -> cell = networkInterfaceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "cell", "cell", reader)
                1 -> ethernet = nullableNetworkInterfaceAdapter.fromJson(reader)
                2 -> bridge = nullableNetworkInterfaceAdapter.fromJson(reader)
                3 -> {
                    lowFrequency = nullableNetworkInterfaceAdapter.fromJson(reader)
                    set_lowFrequency = true
                }
                4 -> {
                    highFrequency = nullableNetworkInterfaceAdapter.fromJson(reader)
                    set_highFrequency = true
                }
            }
        }
        reader.endObject()
        // Catches an absent "cell" key, which the loop cannot detect; for example {"ethernet":{}}
        // ends here and throws.
        if (cell == null) {
            throw Util.missingProperty("cell", "cell", reader)
        }
        val result = MhiNetworkInterfacesResult(
            cell = cell,
            ethernet = ethernet,
            bridge = bridge
        )
        if (set_lowFrequency) {
            result.lowFrequency = lowFrequency
        }
        if (set_highFrequency) {
            result.highFrequency = highFrequency
        }
        return result
    }

    /**
     * The frequency interfaces are written as "lowFrequency" and "highFrequency", not the "2.4ghz"
     * and "5.0ghz" keys that create reads them from.
     */
    override fun toJson(writer: JsonWriter, value: MhiNetworkInterfacesResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("cell")
        networkInterfaceAdapter.toJson(writer, value.cell)

        writer.name("ethernet")
        nullableNetworkInterfaceAdapter.toJson(writer, value.ethernet)

        writer.name("bridge")
        nullableNetworkInterfaceAdapter.toJson(writer, value.bridge)

        writer.name("lowFrequency")
        nullableNetworkInterfaceAdapter.toJson(writer, value.lowFrequency)

        writer.name("highFrequency")
        nullableNetworkInterfaceAdapter.toJson(writer, value.highFrequency)

        writer.endObject()
    }
}
