/*
 * Reads and writes MhiResult as a JSON object with optional error, message and statusCode keys.
 * fromJson leaves every value null until its key appears and ignores any other key. toJson writes
 * all three keys in order.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import java.io.IOException

class MhiResultJsonAdapter(moshi: Moshi) : JsonAdapter<MhiResult>() {
    /**
     * Indices from selectName: error 0, message 1, statusCode 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error", "message", "statusCode")
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableIntAdapter: JsonAdapter<Int?>

    override fun toString(): String {
        // 31 is 21 for the prefix, 9 for "MhiResult" and 1 for the parenthesis.
        return StringBuilder(31).append("GeneratedJsonAdapter(").append("MhiResult").append(')').toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MhiResult {
        var error: String? = null
        var message: String? = null
        var statusCode: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 marks a name not in options; that name and its value are skipped. A repeated key
            // keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> error = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> statusCode = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MhiResult(error, message, statusCode)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: MhiResult?) {
        // Null is rejected here; nullSafe() is needed to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("statusCode")
        nullableIntAdapter.toJson(writer, value_.statusCode)
        writer.endObject()
    }

    init {
        // This String adapter is shared by error and message.
        nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "error")
        // The boxed Integer type lets statusCode read and write JSON null.
        nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "statusCode")
    }
}
