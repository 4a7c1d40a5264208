/*
 * Reads and writes InitialPromoTimeout, whose four keys all hold nullable longs. expiration goes
 * through the constructor. days, hours and minutes are assigned to the created instance
 * afterwards, each only when its key appeared in the input. An absent key therefore keeps the
 * instance's own value for that property, while a present JSON null replaces it with null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class InitialPromoTimeoutJsonAdapter(moshi: Moshi) : JsonAdapter<InitialPromoTimeout>() {

    private val options: JsonReader.Options = JsonReader.Options.of("expiration", "days", "hours",
            "minutes")

    /**
     * The boxed Long type makes this adapter accept JSON null and return null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "expiration")

    override fun toString(): String {
        return StringBuilder(41).append("GeneratedJsonAdapter(").append("InitialPromoTimeout").append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): InitialPromoTimeout {
        reader.beginObject()
        var expiration: Long? = null
        var days: Long? = null
        var hours: Long? = null
        var minutes: Long? = null
        // These flags tell a key that was absent apart from one present with null, which the
        // nullable locals alone cannot show.
        var daysSet = false
        var hoursSet = false
        var minutesSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    expiration = nullableLongAdapter.fromJson(reader)
                }
                1 -> {
                    days = nullableLongAdapter.fromJson(reader)
                    daysSet = true
                }
                2 -> {
                    hours = nullableLongAdapter.fromJson(reader)
                    hoursSet = true
                }
                3 -> {
                    minutes = nullableLongAdapter.fromJson(reader)
                    minutesSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"expiration":90,"hours":null} the instance is built with 90, hours is then set to
        // null, and days and minutes stay as the constructor left them.
        val instance = InitialPromoTimeout(expiration)
        if (daysSet) {
            instance.days = days
        }
        if (hoursSet) {
            instance.hours = hours
        }
        if (minutesSet) {
            instance.minutes = minutes
        }
        return instance
    }

    override fun toJson(writer: JsonWriter, value: InitialPromoTimeout?) {

        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four names are written; null ones appear only if the writer serializes nulls.
        writer.beginObject()
        writer.name("expiration")
        nullableLongAdapter.toJson(writer, value.expiration)
        writer.name("days")
        nullableLongAdapter.toJson(writer, value.days)
        writer.name("hours")
        nullableLongAdapter.toJson(writer, value.hours)
        writer.name("minutes")
        nullableLongAdapter.toJson(writer, value.minutes)
        writer.endObject()
    }
}
