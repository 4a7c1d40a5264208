/*
 * Converts MhiDeviceTime to and from JSON: two integer times, a time zone string and a nested
 * daylightSavings object. fromJson gathers the four names in any order, skips the rest and then
 * calls the constructor by position; toJson writes upTime, localTime, localTimeZone and
 * daylightSavings in that order. Every field is optional here, so an absent name leaves null.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

/**
 * GeneratedJsonAdapter for [MhiDeviceTime]
 */
class MhiDeviceTimeJsonAdapter(moshi: Moshi) : JsonAdapter<MhiDeviceTime>() {
    private val options = JsonReader.Options.of("upTime", "localTime", "localTimeZone", "daylightSavings")

    /**
     * Boxed Int adapter shared by upTime and localTime. A fractional value such as 1.5, or one
     * beyond the Int range, fails the read; JSON null gives null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "upTime")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "localTimeZone")

    /**
     * The adapter Moshi resolves for MhiDeviceDaylightSavings reads the nested object, and an
     * error there aborts this whole read.
     */
    private val nullableDaylightSavingsAdapter: JsonAdapter<MhiDeviceDaylightSavings?> =
        moshi.adapter(MhiDeviceDaylightSavings::class.java, emptySet(), "daylightSavings")

    override fun toString(): String = "GeneratedJsonAdapter(MhiDeviceTime)"

    override fun fromJson(reader: JsonReader): MhiDeviceTime {
        var upTime: Int? = null
        var localTime: Int? = null
        var localTimeZone: String? = null
        var daylightSavings: MhiDeviceDaylightSavings? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> upTime = nullableIntAdapter.fromJson(reader)
                1 -> localTime = nullableIntAdapter.fromJson(reader)
                2 -> localTimeZone = nullableStringAdapter.fromJson(reader)
                3 -> daylightSavings = nullableDaylightSavingsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are passed by position, not by name. Swapping the order of the upTime and
        // localTime constructor parameters, which share a type, would silently swap their values.
        return MhiDeviceTime(upTime, localTime, localTimeZone, daylightSavings)
    }

    override fun toJson(writer: JsonWriter, value_: MhiDeviceTime?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("upTime")
        nullableIntAdapter.toJson(writer, value_.upTime)
        writer.name("localTime")
        nullableIntAdapter.toJson(writer, value_.localTime)
        writer.name("localTimeZone")
        nullableStringAdapter.toJson(writer, value_.localTimeZone)
        writer.name("daylightSavings")
        nullableDaylightSavingsAdapter.toJson(writer, value_.daylightSavings)
        writer.endObject()
    }
}
