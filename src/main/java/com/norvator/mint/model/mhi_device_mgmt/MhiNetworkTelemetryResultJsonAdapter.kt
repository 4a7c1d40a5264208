/*
 * Converts MhiNetworkTelemetryResult to and from a five-key JSON object, handing each value to a
 * Moshi adapter fetched once in init for that property's type. fromJson collects the values in
 * locals and passes neighbors, sim and acs to the constructor. It then assigns cell and clients as
 * properties, but only when their keys were actually read. toJson always writes all five keys in
 * one fixed order.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet
import java.io.IOException

class MhiNetworkTelemetryResultJsonAdapter(moshi: Moshi) : JsonAdapter<MhiNetworkTelemetryResult>() {
    /**
     * The order here sets the indices that selectName returns: neighbors 0, sim 1, acs 2, cell 3,
     * clients 4. The when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("neighbors", "sim", "acs", "cell", "clients")
    private val nullableArrayOfMhiNetworkTelemetryCellSimSectorAdapter: JsonAdapter<Array<MhiNetworkTelemetryCellSimSector?>?>
    private val nullableMhiNetworkTelemetrySIMAdapter: JsonAdapter<MhiNetworkTelemetrySIM?>
    private val nullableMhiNetworkTelemetryAcsAdapter: JsonAdapter<MhiNetworkTelemetryAcs?>
    private val nullableMhiNetworkTelemetryCellAdapter: JsonAdapter<MhiNetworkTelemetryCell?>
    private val nullableMhiNetworkTelemetryClientAdapter: JsonAdapter<MhiNetworkTelemetryClient?>

    override fun toString(): String {
        // Capacity 47 is the exact length of the result: 21 for the prefix, 25 for the class name
        // and 1 for the closing parenthesis.
        return StringBuilder(47).append("GeneratedJsonAdapter(").append("MhiNetworkTelemetryResult").append(')')
            .toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MhiNetworkTelemetryResult {
        var neighbors: Array<MhiNetworkTelemetryCellSimSector?>? = null
        var sim: MhiNetworkTelemetrySIM? = null
        var acs: MhiNetworkTelemetryAcs? = null
        var cell: MhiNetworkTelemetryCell? = null
        var clients: MhiNetworkTelemetryClient? = null
        // These flags tell an absent key apart from one read as JSON null. An explicit null still
        // overwrites cell or clients, while a missing key leaves the value the constructor gave.
        var cell_set = false
        var clients_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other name. A key that
            // repeats is read again, so the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> neighbors = nullableArrayOfMhiNetworkTelemetryCellSimSectorAdapter.fromJson(reader)
                1 -> sim = nullableMhiNetworkTelemetrySIMAdapter.fromJson(reader)
                2 -> acs = nullableMhiNetworkTelemetryAcsAdapter.fromJson(reader)
                3 -> {
                    cell = nullableMhiNetworkTelemetryCellAdapter.fromJson(reader)
                    cell_set = true
                }
                4 -> {
                    clients = nullableMhiNetworkTelemetryClientAdapter.fromJson(reader)
                    clients_set = true
                }
            }
        }
        reader.endObject()
        val result = MhiNetworkTelemetryResult(neighbors, sim, acs)
        if (cell_set) {
            result.cell = cell
        }
        if (clients_set) {
            result.clients = clients
        }
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: MhiNetworkTelemetryResult?) {
        // A null value is refused rather than written as JSON null; callers that need nulls wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key is written even when its value is null. Whether that null appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("neighbors")
        nullableArrayOfMhiNetworkTelemetryCellSimSectorAdapter.toJson(writer, value_.neighbors)
        writer.name("sim")
        nullableMhiNetworkTelemetrySIMAdapter.toJson(writer, value_.sim)
        writer.name("acs")
        nullableMhiNetworkTelemetryAcsAdapter.toJson(writer, value_.acs)
        writer.name("cell")
        nullableMhiNetworkTelemetryCellAdapter.toJson(writer, value_.cell)
        writer.name("clients")
        nullableMhiNetworkTelemetryClientAdapter.toJson(writer, value_.clients)
        writer.endObject()
    }

    init {
        // Types.arrayOf builds the array type so Moshi supplies an adapter for arrays of
        // MhiNetworkTelemetryCellSimSector. The last argument names the property.
        nullableArrayOfMhiNetworkTelemetryCellSimSectorAdapter = moshi.adapter<Array<MhiNetworkTelemetryCellSimSector?>?>(Types.arrayOf(MhiNetworkTelemetryCellSimSector::class.java), emptySet(), "neighbors")
        nullableMhiNetworkTelemetrySIMAdapter = moshi.adapter<MhiNetworkTelemetrySIM?>(MhiNetworkTelemetrySIM::class.java, emptySet(), "sim")
        nullableMhiNetworkTelemetryAcsAdapter = moshi.adapter<MhiNetworkTelemetryAcs?>(MhiNetworkTelemetryAcs::class.java, emptySet(), "acs")
        nullableMhiNetworkTelemetryCellAdapter = moshi.adapter<MhiNetworkTelemetryCell?>(MhiNetworkTelemetryCell::class.java, emptySet(), "cell")
        nullableMhiNetworkTelemetryClientAdapter = moshi.adapter<MhiNetworkTelemetryClient?>(MhiNetworkTelemetryClient::class.java, emptySet(), "clients")
    }
}
