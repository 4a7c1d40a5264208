/*
 * Maps AppHolidayStoryDetails to a JSON object with the keys video1 and video2. Reading accepts
 * the keys in any order, so {"video2":"b"} yields video1 = null and video2 = "b". A repeated key
 * keeps its last value, and unknown keys are skipped. Writing emits both keys in a fixed order.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppHolidayStoryDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<AppHolidayStoryDetails>() {

    private val options: JsonReader.Options = JsonReader.Options.of("video1", "video2")

    /**
     * One nullable String adapter serves both fields; Moshi uses the field name passed here only
     * in its error messages.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "video1")

    override fun fromJson(reader: JsonReader): AppHolidayStoryDetails {
        var video1: String? = null
        var video2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> video1 = stringAdapter.fromJson(reader)
                1 -> video2 = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppHolidayStoryDetails(video1, video2)
    }

    override fun toJson(writer: JsonWriter, value_: AppHolidayStoryDetails?) {
        // Writing a null instance throws, so callers must wrap the adapter with nullSafe() when
        // null is possible.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("video1")
        stringAdapter.toJson(writer, value_.video1)
        writer.name("video2")
        stringAdapter.toJson(writer, value_.video2)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(44) {
            append("GeneratedJsonAdapter(AppHolidayStoryDetails)")
        }
    }
}
