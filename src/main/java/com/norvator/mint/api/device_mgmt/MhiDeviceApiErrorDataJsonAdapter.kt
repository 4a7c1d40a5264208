/*
 * Moshi adapter that reads and writes the error payload as a JSON object with keys status, name
 * and message. fromJson gathers each known key into a nullable local as it appears and builds the
 * object after the closing brace, so missing keys stay null and a repeated key keeps its last
 * value; toJson writes the three keys in fixed order.
 */
package com.norvator.mint.api.device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MhiDeviceApiErrorDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MhiDeviceApiErrorData>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "name",
        "message"
    )
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "status"
    )
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * Capacity 43 is the exact output length: 21 characters for the prefix, 21 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("MhiDeviceApiErrorData")
        append(')')
    }

    override fun fromJson(reader: JsonReader): MhiDeviceApiErrorData {
        var status: Int? = null
        var name: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order in options; an unknown key returns -1 and is skipped
            // together with its value.
            when (reader.selectName(options)) {
                0 -> status = intAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> message = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MhiDeviceApiErrorData(
            status = status,
            name = name,
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: MhiDeviceApiErrorData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
