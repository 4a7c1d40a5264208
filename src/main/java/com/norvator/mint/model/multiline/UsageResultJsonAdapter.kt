/*
 * Reads and writes UsageResult as a JSON object with optional roaming and data members, each
 * handled by the adapter Moshi provides for its type. Unknown keys are skipped, and absent or null
 * members become null.
 */
package com.norvator.mint.model.multiline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UsageResultJsonAdapter(moshi: Moshi) : JsonAdapter<UsageResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("roaming", "data")
    private val nullableRoamAdapter: JsonAdapter<Roam?> = moshi.adapter<Roam?>(Roam::class.java,
        emptySet(), "roaming")
    private val nullableDataAdapter: JsonAdapter<Data?> = moshi.adapter<Data?>(Data::class.java,
        emptySet(), "data")

    /**
     * The capacity 33 is the label length: 21 for the prefix, 11 for the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("UsageResult").append(')') }

    override fun fromJson(reader: JsonReader): UsageResult {
        var roaming: Roam? = null
        var data: Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> roaming = nullableRoamAdapter.fromJson(reader)
                1 -> data = nullableDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Neither member is required, so the result is built without checks, and a repeated key
        // keeps its last value.
        reader.endObject()
        return UsageResult(
            roaming = roaming,
            data = data
        )
    }

    /**
     * A null UsageResult throws. Both names are passed to the writer, which decides from its
     * null-serialization setting whether a null member appears.
     */
    override fun toJson(writer: JsonWriter, value_: UsageResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roaming")
        nullableRoamAdapter.toJson(writer, value_.roaming)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
