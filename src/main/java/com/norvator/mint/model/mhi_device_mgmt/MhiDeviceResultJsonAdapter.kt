/*
 * Streams MhiDeviceResult to and from JSON and passes the nested result value to whatever adapter
 * Moshi supplies for MhiResult.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class MhiDeviceResultJsonAdapter(moshi: Moshi) : JsonAdapter<MhiDeviceResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val nullableMhiResultAdapter: JsonAdapter<MhiResult?> = moshi.adapter<MhiResult?>(
        MhiResult::class.java,
        emptySet(),
        "result"
    )

    /**
     * 37 is the exact length: 21 for the prefix, 15 for MhiDeviceResult and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MhiDeviceResult").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MhiDeviceResult {
        var result: MhiResult? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A missing or null result key never throws here; only the nested MhiResult
                // adapter or malformed JSON can make parsing fail.
                0 -> result = nullableMhiResultAdapter.fromJson(reader)
                -1 -> {
                    // Every other key is skipped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If result never appeared, the object is still built, with result left null.
        return MhiDeviceResult(
            result = result,
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: MhiDeviceResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        nullableMhiResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
