/*
 * Maps PortInfo to and from a JSON object with eight keys using Moshi. Six text fields share one
 * nullable string adapter, while isDriveBy and portInCarrierId use boolean and integer adapters.
 * All three adapters come from the Moshi passed to the constructor. fromJson accepts the keys in
 * any order and builds the object once the JSON object closes. toJson writes every key back in the
 * order of the options list.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class PortInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PortInfo>() {
    /**
     * Positions in this list are the numbers matched in fromJson, from status at 0 through
     * portInCarrierId at 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "reason",
            "zip", "account", "pin", "contactMSISDN", "isDriveBy", "portInCarrierId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDriveBy")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "portInCarrierId")

    /**
     * Capacity 30 is exactly the built length: 21 prefix characters, 8 for PortInfo and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("PortInfo").append(')') }

    override fun fromJson(reader: JsonReader): PortInfo {
        var status: String? = null
        var reason: String? = null
        var zip: String? = null
        var account: String? = null
        var pin: String? = null
        var contactMSISDN: String? = null
        var isDriveBy: Boolean? = null
        var portInCarrierId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in the options gives -1, so its name and its whole value, even a nested
            // object, are skipped. A duplicate key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> status = nullableStringAdapter.fromJson(reader)
                1 -> reason = nullableStringAdapter.fromJson(reader)
                2 -> zip = nullableStringAdapter.fromJson(reader)
                3 -> account = nullableStringAdapter.fromJson(reader)
                4 -> pin = nullableStringAdapter.fromJson(reader)
                5 -> contactMSISDN = nullableStringAdapter.fromJson(reader)
                6 -> isDriveBy = nullableBooleanAdapter.fromJson(reader)
                7 -> portInCarrierId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property is nullable, so a missing key simply leaves that property null.
        return PortInfo(
                status = status,
                reason = reason,
                zip = zip,
                account = account,
                pin = pin,
                contactMSISDN = contactMSISDN,
                isDriveBy = isDriveBy,
                portInCarrierId = portInCarrierId
        )
    }

    override fun toJson(writer: JsonWriter, value_: PortInfo?) {
        // Writing a null PortInfo throws; wrap the adapter in nullSafe() to handle that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value_.zip)
        writer.name("account")
        nullableStringAdapter.toJson(writer, value_.account)
        writer.name("pin")
        nullableStringAdapter.toJson(writer, value_.pin)
        writer.name("contactMSISDN")
        nullableStringAdapter.toJson(writer, value_.contactMSISDN)
        writer.name("isDriveBy")
        nullableBooleanAdapter.toJson(writer, value_.isDriveBy)
        writer.name("portInCarrierId")
        nullableIntAdapter.toJson(writer, value_.portInCarrierId)
        writer.endObject()
    }
}
