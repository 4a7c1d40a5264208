/*
 * Reads and writes MhiNetworkTelemetrySIM as a JSON object of four strings and one Boolean.
 * fromJson starts all five values at null and fills in those whose keys appear before calling the
 * constructor. As a result, a missing key and an explicit JSON null both yield null. toJson writes
 * every key in the same order as options.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import java.io.IOException

class MhiNetworkTelemetrySIMJsonAdapter(moshi: Moshi) : JsonAdapter<MhiNetworkTelemetrySIM>() {
    /**
     * selectName returns 0 to 4 in this order: imei, imsi, iccId, msisdn, status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imei", "imsi", "iccId", "msisdn", "status")
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>

    override fun toString(): String {
        // 44 is 21 for the prefix, 22 for the class name and 1 for the parenthesis.
        return StringBuilder(44).append("GeneratedJsonAdapter(").append("MhiNetworkTelemetrySIM").append(')')
            .toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MhiNetworkTelemetrySIM {
        var imei: String? = null
        var imsi: String? = null
        var iccId: String? = null
        var msisdn: String? = null
        var status: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped with their values. A repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> imei = nullableStringAdapter.fromJson(reader)
                1 -> imsi = nullableStringAdapter.fromJson(reader)
                2 -> iccId = nullableStringAdapter.fromJson(reader)
                3 -> msisdn = nullableStringAdapter.fromJson(reader)
                4 -> status = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MhiNetworkTelemetrySIM(imei, imsi, iccId, msisdn, status)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: MhiNetworkTelemetrySIM?) {
        // Null is rejected here; wrap the adapter with nullSafe() to write JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imei")
        nullableStringAdapter.toJson(writer, value_.imei)
        writer.name("imsi")
        nullableStringAdapter.toJson(writer, value_.imsi)
        writer.name("iccId")
        nullableStringAdapter.toJson(writer, value_.iccId)
        writer.name("msisdn")
        nullableStringAdapter.toJson(writer, value_.msisdn)
        writer.name("status")
        nullableBooleanAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    init {
        // One String adapter serves all four string fields; "imei" only names the property it was
        // requested for.
        nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "imei")
        // javaObjectType requests the boxed Boolean, whose adapter can return null instead of
        // requiring true or false.
        nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "status")
    }
}
