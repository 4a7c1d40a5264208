/*
 * Converts a FlexFamilyMemberResult to and from a JSON object with five required keys through
 * Moshi. fromJson matches each name against options by position and keeps each value in a nullable
 * local. It builds the result only after the object closes, so an absent key fails there. toJson
 * writes the same five names in a fixed order from the value's properties. The string and int
 * adapters come from the Moshi instance passed in, so values are read by whatever adapters that
 * instance supplies.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class FlexFamilyMemberResultJsonAdapter(moshi: Moshi) : JsonAdapter<FlexFamilyMemberResult>() {

    /**
     * Each position in this list is the branch number used in fromJson, so inserting or reordering
     * a name here must be matched in the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "status",
            "planCredits", "msisdn")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "firstName")

    /**
     * Requested with the primitive int type, so a JSON null for planCredits is rejected with a
     * JsonDataException instead of producing a null field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "planCredits")

    override fun toString(): String {
        return StringBuilder(44).append("GeneratedJsonAdapter(").append("FlexFamilyMemberResult").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): FlexFamilyMemberResult {
        reader.beginObject()
        var firstName: String? = null
        var lastName: String? = null
        var status: String? = null
        var planCredits: Int? = null
        var msisdn: String? = null

        while (reader.hasNext()) {
            // selectName returns the matched index, or -1 without consuming an unknown name; a key
            // repeated in the input simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
                            "firstName", reader)
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
                            "lastName", reader)
                }
                2 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                }
                3 -> {
                    planCredits = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planCredits",
                            "planCredits", reader)
                }
                4 -> {
                    msisdn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msisdn",
                            "msisdn", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader on the next key, so
                    // an extra entry such as "nickname" is dropped entirely.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before any presence check, so a missing key is reported only after the
        // whole object has been consumed.
        reader.endObject()
        // Each key that never appeared throws JsonDataException naming the property; checks run in
        // argument order, so an object holding only firstName and lastName fails on status first.
        return FlexFamilyMemberResult(
                firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
                lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
                status ?: throw Util.missingProperty("status", "status", reader),
                planCredits ?: throw Util.missingProperty("planCredits", "planCredits", reader),
                msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader)
        )
    }

    /**
     * A null value is refused outright; callers that need nullable output must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: FlexFamilyMemberResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("planCredits")
        intAdapter.toJson(writer, value.planCredits)
        writer.name("msisdn")
        stringAdapter.toJson(writer, value.msisdn)
        writer.endObject()
    }
}
