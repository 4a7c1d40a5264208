/*
 * Moshi adapter for the error envelope, reading keys status, origin and data into nullable locals
 * and building the object after the closing brace, so absent keys stay null. The data value is
 * handed to a nested adapter for the error payload, and toJson writes status, origin and data in
 * fixed order.
 */
package com.norvator.mint.api.device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MhiDeviceApiErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MhiDeviceApiErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "origin",
        "data"
    )
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "status"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "origin"
    )
    /**
     * Requested from the same Moshi, so nested parsing follows whatever adapter Moshi resolves for
     * the payload class.
     */
    private val dataAdapter: JsonAdapter<MhiDeviceApiErrorData?> = moshi.adapter(
        MhiDeviceApiErrorData::class.java,
        emptySet(),
        "data"
    )

    /**
     * 47 characters: 21 for the prefix, 25 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("MhiDeviceApiErrorResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): MhiDeviceApiErrorResponse {
        var status: Int? = null
        var origin: String? = null
        var data: MhiDeviceApiErrorData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = intAdapter.fromJson(reader)
                1 -> origin = stringAdapter.fromJson(reader)
                2 -> data = dataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MhiDeviceApiErrorResponse(
            status = status,
            origin = origin,
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: MhiDeviceApiErrorResponse?) {
        // Only a non-null envelope can be written; a null field inside it is passed on to its own
        // adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("origin")
        stringAdapter.toJson(writer, value.origin)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
