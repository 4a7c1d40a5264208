/*
 * Converts ReferralUrlResult to and from a JSON object that holds three optional strings,
 * referralLink, referralSubject and referralMessage, all read and written through one shared
 * nullable String adapter. fromJson tolerates missing, null, repeated or unknown keys and leaves
 * absent fields null. toJson always emits the three keys in a fixed order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReferralUrlResultJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralUrlResult>() {
    /**
     * selectName returns 0, 1 or 2 according to this order, and the when branches in fromJson rely
     * on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("referralLink","referralSubject",
            "referralMessage")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "referralLink")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ReferralUrlResult").append(')')
        }

    override fun fromJson(reader: JsonReader): ReferralUrlResult {
        var referralLink: String? = null
        var referralSubject: String? = null
        var referralMessage: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> referralLink = this.nullableStringAdapter.fromJson(reader)
                1 -> referralSubject = this.nullableStringAdapter.fromJson(reader)
                2 -> referralMessage = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognised key such as {"extra":[1,2]} is dropped by skipping its name
                    // and then its entire value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReferralUrlResult(
                referralLink = referralLink, 
                referralSubject = referralSubject, 
                referralMessage = referralMessage
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReferralUrlResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether a null field is written as JSON null or left out depends on the writer's
        // serializeNulls setting.
        writer.name("referralLink")
        nullableStringAdapter.toJson(writer, value_.referralLink)
        writer.name("referralSubject")
        nullableStringAdapter.toJson(writer, value_.referralSubject)
        writer.name("referralMessage")
        nullableStringAdapter.toJson(writer, value_.referralMessage)
        writer.endObject()
    }
}
