/*
 * Converts DpDevice to and from a JSON object with one key, "imei". Any other key is skipped, and
 * a missing "imei" leaves the field null. Writing always emits the "imei" key.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DpDeviceJsonAdapter(moshi: Moshi) : JsonAdapter<DpDevice>() {
    private val options: JsonReader.Options = JsonReader.Options.of("imei")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "imei"
    )

    override fun toString(): String {
        // The capacity 30 is the length of "GeneratedJsonAdapter(DpDevice)", which is 21 + 8 + 1
        // characters.
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("DpDevice")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DpDevice {
        reader.beginObject()
        var imei: String? = null
        while (reader.hasNext()) {
            // selectName gives 0 for "imei" and -1 for anything else. A value of -1 drops both the
            // name and the value, so nested objects under unknown keys are consumed whole.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> imei = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DpDevice(imei)
    }

    override fun toJson(writer: JsonWriter, value_: DpDevice?) {
        if (value_ == null) {
            // A null value is rejected; wrapping the adapter with nullSafe() makes it write JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("imei")
        nullableStringAdapter.toJson(writer, value_.imei)
        writer.endObject()
    }
}
