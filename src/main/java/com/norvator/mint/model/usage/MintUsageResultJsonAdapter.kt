/*
 * Converts between JSON objects and MintUsageResult by mapping seven names onto its constructor
 * arguments. fromJson walks the object name by name, hands each value to a nested adapter taken
 * from the shared Moshi instance, and builds the result only after the object closes. toJson
 * writes the same names in the same order. Because secondaries, phone, internet and tablet again
 * hold MintUsageResult, reading and writing recurse into this same type.
 */
package com.norvator.mint.model.usage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

/**
 * Moshi adapter that reads and writes [MintUsageResult] as JSON.
 * Unknown names are skipped; every property may be null.
 */
class MintUsageResultJsonAdapter(moshi: Moshi) : JsonAdapter<MintUsageResult>() {

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep this order; inserting a name shifts every later index.
     */
    private val options = arrayOf(
        "userId", "main", "canadaRoaming",
        "secondaries", "phone", "internet", "tablet"
    )
        .let { JsonReader.Options.of(*it) }

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "userId")

    private val usageObjectAdapter =
        moshi.adapter<UsageObject>(UsageObject::class.java, emptySet(), "main")

    /**
     * Reads and writes secondaries as a JSON array whose elements are MintUsageResult objects.
     */
    private val mintUsageResultArrayAdapter = moshi
        .adapter<Array<MintUsageResult>>(
            Types.arrayOf(MintUsageResult::class.java),
            emptySet(), "secondaries"
        )

    private val mintUsageResultAdapter = moshi
        .adapter<MintUsageResult>(MintUsageResult::class.java, emptySet(), "phone")

    override fun toString(): String =
        buildString {
            append("GeneratedJsonAdapter(")
            append("MintUsageResult")
            append(')')
        }

    override fun fromJson(reader: JsonReader): MintUsageResult {
        reader.beginObject()
        var userId: String? = null
        var main: UsageObject? = null
        var canadaRoaming: UsageObject? = null
        var secondaries: Array<MintUsageResult>? = null
        var phone: MintUsageResult? = null
        var internet: MintUsageResult? = null
        var tablet: MintUsageResult? = null

        // A name seen twice keeps its last value, and a name never seen leaves its local null. For
        // example, {"userId":"a","foo":1} yields userId "a" with the other six properties null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader)
                1 -> main = usageObjectAdapter.fromJson(reader)
                2 -> canadaRoaming = usageObjectAdapter.fromJson(reader)
                3 -> secondaries = mintUsageResultArrayAdapter.fromJson(reader)
                4 -> phone = mintUsageResultAdapter.fromJson(reader)
                5 -> internet = mintUsageResultAdapter.fromJson(reader)
                6 -> tablet = mintUsageResultAdapter.fromJson(reader)
                -1 -> {
                    // Both the unknown name and its value must be consumed, or the next selectName
                    // would land on the stray value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()


        return MintUsageResult(userId, main, canadaRoaming, secondaries, phone, internet, tablet)
    }

    override fun toJson(writer: JsonWriter, value: MintUsageResult?) {
        // Rejects null before beginObject, so no half-started object is left on the writer.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        // Every name is written even when its property is null; the null is handed unchanged to
        // the value adapter.
        stringAdapter.toJson(writer, value.userId)
        writer.name("main")
        usageObjectAdapter.toJson(writer, value.main)
        writer.name("canadaRoaming")
        usageObjectAdapter.toJson(writer, value.canadaRoaming)
        writer.name("secondaries")
        mintUsageResultArrayAdapter.toJson(writer, value.secondaries)
        writer.name("phone")
        mintUsageResultAdapter.toJson(writer, value.phone)
        writer.name("internet")
        mintUsageResultAdapter.toJson(writer, value.internet)
        writer.name("tablet")
        mintUsageResultAdapter.toJson(writer, value.tablet)
        writer.endObject()
    }
}
