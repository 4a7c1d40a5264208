/*
 * Maps a CarrierKnowledgeBaseInput to and from a JSON object with the string fields pin,
 * accountNumber and zip. fromJson loops over the object's keys, routes each known one through a
 * shared nullable String adapter and skips the rest, then builds the object from whatever it
 * found. toJson emits the three fields in that same order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class CarrierKnowledgeBaseInputJsonAdapter(
    moshi: Moshi
) : JsonAdapter<com.norvator.mint.model.CarrierKnowledgeBaseInput>() {
    /**
     * selectName answers 0 for pin, 1 for accountNumber and 2 for zip, and these numbers must
     * agree with the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pin", "accountNumber",
        "zip")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "pin")

    override fun toString(): String = "GeneratedJsonAdapter(CarrierKnowledgeBaseInput)"

    override fun fromJson(reader: JsonReader): CarrierKnowledgeBaseInput {
        var pin: String? = null
        var accountNumber: String? = null
        var zip: String? = null

        // A JSON value that is not an object, such as a bare string, makes beginObject throw
        // before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> pin = nullableStringAdapter.fromJson(reader)
                1 -> accountNumber = nullableStringAdapter.fromJson(reader)
                2 -> zip = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return CarrierKnowledgeBaseInput(
            pin = pin,
            accountNumber = accountNumber,
            zip = zip
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarrierKnowledgeBaseInput?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("pin")
        nullableStringAdapter.toJson(writer, value_.pin)

        writer.name("accountNumber")
        nullableStringAdapter.toJson(writer, value_.accountNumber)

        writer.name("zip")
        nullableStringAdapter.toJson(writer, value_.zip)

        writer.endObject()
    }
}
