/*
 * Reads and writes AccountFamilyMember as a JSON object holding one customerId, using a Long
 * adapter fetched from Moshi at construction. Other keys are skipped, and an explicit null or a
 * missing customerId throws. Writing a null member throws rather than emitting JSON null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AccountFamilyMemberJsonAdapter(moshi: Moshi) : JsonAdapter<AccountFamilyMember>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customerId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "customerId")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AccountFamilyMember").append(')')
    }

    override fun fromJson(reader: JsonReader): AccountFamilyMember {
        reader.beginObject()
        var customerId: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated customerId key leaves the last value, and null is rejected at
                    // once rather than treated as absent.
                    customerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId", "customerId", reader)
                }
            }
        }
        reader.endObject()
        // This check runs after the object is closed, so an empty object {} fails here.
        customerId ?: throw Util.missingProperty("customerId", "customerId", reader)
        return AccountFamilyMember(customerId)
    }

    override fun toJson(writer: JsonWriter, value_: AccountFamilyMember?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerId")
        longAdapter.toJson(writer, value_.customerId)
        writer.endObject()
    }
}
