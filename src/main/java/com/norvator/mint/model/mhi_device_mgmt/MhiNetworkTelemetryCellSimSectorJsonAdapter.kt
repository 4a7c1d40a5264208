/*
 * Converts one cell sector between JSON and MhiNetworkTelemetryCellSimSector using Moshi's
 * streaming reader and writer. fromJson matches each key against options and hands its value to
 * one of three shared nullable adapters, then builds the object once the closing brace is read.
 * toJson writes the same ten keys back in the same order. Every field is nullable, so no key is
 * required.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MhiNetworkTelemetryCellSimSectorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MhiNetworkTelemetryCellSimSector>() {
    /**
     * The position of each key here is the index selectName returns, so adding, removing or moving
     * a key means renumbering the when branches in fromJson. Matching is exact, so "gNBID" and
     * "eNBID" only match with that casing.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "cid",
            "sinr",
            "rsrp",
            "rsrq",
            "rssi",
            "gNBID",
            "eNBID",
            "bars",
            "antennaUsed",
            "bands",
        )

    /**
     * One adapter serves all eight Int fields. A JSON null gives null, and a value that cannot be
     * read as an Int makes it throw.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "cid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "antennaUsed")

    private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
        moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "bands")

    override fun toString(): String =
        buildString(54) {
            append("GeneratedJsonAdapter(").append("MhiNetworkTelemetryCellSimSector").append(')')
        }

    override fun fromJson(reader: JsonReader): MhiNetworkTelemetryCellSimSector {
        reader.beginObject()
        var cid: Int? = null
        var sinr: Int? = null
        var rsrp: Int? = null
        var rsrq: Int? = null
        var rssi: Int? = null
        var gNBID: Int? = null
        var eNBID: Int? = null
        var bars: Int? = null
        var antennaUsed: String? = null
        var bands: Array<String>? = null
        // A key seen twice keeps its last value, and a key never seen leaves its variable null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cid = nullableIntAdapter.fromJson(reader)
                1 -> sinr = nullableIntAdapter.fromJson(reader)
                2 -> rsrp = nullableIntAdapter.fromJson(reader)
                3 -> rsrq = nullableIntAdapter.fromJson(reader)
                4 -> rssi = nullableIntAdapter.fromJson(reader)
                5 -> gNBID = nullableIntAdapter.fromJson(reader)
                6 -> eNBID = nullableIntAdapter.fromJson(reader)
                7 -> bars = nullableIntAdapter.fromJson(reader)
                8 -> antennaUsed = nullableStringAdapter.fromJson(reader)
                9 -> bands = nullableArrayOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys give -1. Both the name and its whole value, however nested,
                    // must be skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MhiNetworkTelemetryCellSimSector(
            cid = cid,
            sinr = sinr,
            rsrp = rsrp,
            rsrq = rsrq,
            rssi = rssi,
            gNBID = gNBID,
            eNBID = eNBID,
            bars = bars,
            antennaUsed = antennaUsed,
            bands = bands,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MhiNetworkTelemetryCellSimSector?,
    ) {
        // Only the outer value is rejected; null fields inside it go to the nullable adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields are either written as JSON null or dropped together with their key,
        // depending on the writer's serializeNulls setting.
        writer.name("cid")
        nullableIntAdapter.toJson(writer, value_.cid)
        writer.name("sinr")
        nullableIntAdapter.toJson(writer, value_.sinr)
        writer.name("rsrp")
        nullableIntAdapter.toJson(writer, value_.rsrp)
        writer.name("rsrq")
        nullableIntAdapter.toJson(writer, value_.rsrq)
        writer.name("rssi")
        nullableIntAdapter.toJson(writer, value_.rssi)
        writer.name("gNBID")
        nullableIntAdapter.toJson(writer, value_.gNBID)
        writer.name("eNBID")
        nullableIntAdapter.toJson(writer, value_.eNBID)
        writer.name("bars")
        nullableIntAdapter.toJson(writer, value_.bars)
        writer.name("antennaUsed")
        nullableStringAdapter.toJson(writer, value_.antennaUsed)
        writer.name("bands")
        nullableArrayOfStringAdapter.toJson(writer, value_.bands)
        writer.endObject()
    }
}
