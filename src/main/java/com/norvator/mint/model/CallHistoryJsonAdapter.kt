/*
 * Converts CallHistory to and from a JSON object with six required keys. Reading collects each
 * value into a nullable local. An explicit JSON null is rejected at once, and a key that never
 * appears is rejected after the object ends, so a record is built only when all six values are
 * present and non-null. Writing emits the six keys in the same order as the options table. The
 * adapters are created once per instance and shared by fields of the same type, so rate and billed
 * both go through floatAdapter.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for CallHistory.
 */
class CallHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<CallHistory>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "destination",
        "number",
        "duration",
        "rate",
        "billed",
        "time"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "destination")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "duration")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "rate")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "time")

    override fun fromJson(reader: JsonReader): CallHistory {
        var destination: String? = null
        var number: String? = null
        var duration: Long? = null
        var rate: Float? = null
        var billed: Float? = null
        var time: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The indices 0 to 5 follow the order of the names in options; -1 is an unrecognised
            // key, which is skipped together with its value, so extra fields in the payload are
            // ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    destination = stringAdapter.fromJson(reader)
                    // An explicit "destination": null fails here and names the key, instead of
                    // being reported later as a missing property.
                    if (destination == null) {
                        throw Util.unexpectedNull("destination", "destination", reader)
                    }
                }
                1 -> {
                    number = stringAdapter.fromJson(reader)
                    if (number == null) {
                        throw Util.unexpectedNull("number", "number", reader)
                    }
                }
                2 -> {
                    // duration is read through the Long adapter, so a fractional JSON number such
                    // as 12.5 is rejected rather than truncated.
                    duration = longAdapter.fromJson(reader)
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    }
                }
                3 -> {
                    rate = floatAdapter.fromJson(reader)
                    if (rate == null) {
                        throw Util.unexpectedNull("rate", "rate", reader)
                    }
                }
                4 -> {
                    billed = floatAdapter.fromJson(reader)
                    if (billed == null) {
                        throw Util.unexpectedNull("billed", "billed", reader)
                    }
                }
                5 -> {
                    time = doubleAdapter.fromJson(reader)
                    if (time == null) {
                        throw Util.unexpectedNull("time", "time", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Each elvis catches a key that was absent from the object, checked in argument order; for
        // example {"destination":"UK","number":"44"} with no duration throws for duration, the
        // first missing one.
        return CallHistory(
            destination ?: throw Util.missingProperty("destination", "destination", reader),
            number ?: throw Util.missingProperty("number", "number", reader),
            duration ?: throw Util.missingProperty("duration", "duration", reader),
            rate ?: throw Util.missingProperty("rate", "rate", reader),
            billed ?: throw Util.missingProperty("billed", "billed", reader),
            time ?: throw Util.missingProperty("time", "time", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CallHistory?) {
        // Null cannot be written as an object here; callers that need null output wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("destination")
        stringAdapter.toJson(writer, value_.destination)
        writer.name("number")
        stringAdapter.toJson(writer, value_.number)
        writer.name("duration")
        longAdapter.toJson(writer, value_.duration)
        writer.name("rate")
        floatAdapter.toJson(writer, value_.rate)
        writer.name("billed")
        floatAdapter.toJson(writer, value_.billed)
        writer.name("time")
        doubleAdapter.toJson(writer, value_.time)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CallHistory)"
    }
}
