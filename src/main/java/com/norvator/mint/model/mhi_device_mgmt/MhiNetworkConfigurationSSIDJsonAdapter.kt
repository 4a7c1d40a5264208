/*
 * Reads and writes MhiNetworkConfigurationSSID as a JSON object through Moshi, mapping eight named
 * keys onto the model. fromJson collects each known key into a local variable and skips unknown
 * keys. It then builds the object from the six constructor values and assigns lowFreqSSID and
 * highFreqSSID only if their keys appeared. toJson writes all eight keys in a fixed order. Both
 * methods share the options table and the two delegate adapters, which are built once from the
 * given Moshi instance.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MhiNetworkConfigurationSSIDJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MhiNetworkConfigurationSSID>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering or
     * inserting names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ssidName", "wpaKey", "guest",
        "isBroadcastEnabled", "encryptionVersion", "encryptionMode", "lowFreqSSID", "highFreqSSID")

    /**
     * This one delegate serves all four string keys; the "ssidName" argument only names the field
     * for Moshi's error reporting.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "ssidName")

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null comes back as null instead of
     * failing as a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "guest")

    override fun toString(): String = "GeneratedJsonAdapter(" + "MhiNetworkConfigurationSSID" +
            ")"

    /**
     * A missing key or an explicit null leaves the matching value null, and a key repeated in the
     * object keeps its last value because each branch just reassigns.
     */
    override fun fromJson(reader: JsonReader): MhiNetworkConfigurationSSID {
        var ssidName: String? = null
        var wpaKey: String? = null
        var guest: Boolean? = null
        var isBroadcastEnabled: Boolean? = null
        var encryptionVersion: String? = null
        var encryptionMode: String? = null
        var lowFreqSSID: Boolean? = null
        var highFreqSSID: Boolean? = null
        // These flags tell an absent key from a key present with null, so an explicit null still
        // replaces whatever value the constructed object already holds, while an absent key leaves
        // it untouched.
        var set_lowFreqSSID = false
        var set_highFreqSSID = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well, or the next selectName would meet a
                    // value where it expects a name.
                    reader.skipValue()
                }
                0 -> ssidName = nullableStringAdapter.fromJson(reader)
                1 -> wpaKey = nullableStringAdapter.fromJson(reader)
                2 -> guest = nullableBooleanAdapter.fromJson(reader)
                3 -> isBroadcastEnabled = nullableBooleanAdapter.fromJson(reader)
                4 -> encryptionVersion = nullableStringAdapter.fromJson(reader)
                5 -> encryptionMode = nullableStringAdapter.fromJson(reader)
                6 -> {
                    lowFreqSSID = nullableBooleanAdapter.fromJson(reader)
                    set_lowFreqSSID = true
                }
                7 -> {
                    highFreqSSID = nullableBooleanAdapter.fromJson(reader)
                    set_highFreqSSID = true
                }
            }
        }
        reader.endObject()
        // The two frequency flags are not constructor parameters, so they can only be set on the
        // object after it is built.
        val result = MhiNetworkConfigurationSSID(
            ssidName = ssidName,
            wpaKey = wpaKey,
            guest = guest,
            isBroadcastEnabled = isBroadcastEnabled,
            encryptionVersion = encryptionVersion,
            encryptionMode = encryptionMode
        )
        if (set_lowFreqSSID) {
            result.lowFreqSSID = lowFreqSSID
        }
        if (set_highFreqSSID) {
            result.highFreqSSID = highFreqSSID
        }
        return result
    }

    /**
     * Every key is written whether or not it was present when read, so a round trip can produce
     * keys the input lacked.
     */
    override fun toJson(writer: JsonWriter, value: MhiNetworkConfigurationSSID?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("ssidName")
        nullableStringAdapter.toJson(writer, value.ssidName)

        writer.name("wpaKey")
        nullableStringAdapter.toJson(writer, value.wpaKey)

        writer.name("guest")
        nullableBooleanAdapter.toJson(writer, value.guest)

        writer.name("isBroadcastEnabled")
        nullableBooleanAdapter.toJson(writer, value.isBroadcastEnabled)

        writer.name("encryptionVersion")
        nullableStringAdapter.toJson(writer, value.encryptionVersion)

        writer.name("encryptionMode")
        nullableStringAdapter.toJson(writer, value.encryptionMode)

        writer.name("lowFreqSSID")
        nullableBooleanAdapter.toJson(writer, value.lowFreqSSID)

        writer.name("highFreqSSID")
        nullableBooleanAdapter.toJson(writer, value.highFreqSSID)

        writer.endObject()
    }
}
