/*
 * Converts a CarrierKnowledgeBaseCallButton to and from a JSON object holding the strings number
 * and text. One nullable String adapter, taken from Moshi once, decodes and encodes both values.
 * Unknown keys are skipped and missing ones stay null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class CarrierKnowledgeBaseCallButtonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<com.norvator.mint.model.CarrierKnowledgeBaseCallButton>() {
    /**
     * Index 0 selects number and 1 selects text in the when of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number",
        "text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "number")

    override fun toString(): String = "GeneratedJsonAdapter(CarrierKnowledgeBaseCallButton)"

    override fun fromJson(reader: JsonReader): CarrierKnowledgeBaseCallButton {
        var number: String? = null
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> number = nullableStringAdapter.fromJson(reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // Example: {"text":"Call","extra":1} gives number = null and text = "Call", since extra
        // hits the -1 branch.
        return CarrierKnowledgeBaseCallButton(number = number, text = text)
    }

    override fun toJson(writer: JsonWriter, value_: CarrierKnowledgeBaseCallButton?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both names are passed to the writer, number first, whatever their values.
        writer.beginObject()

        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)

        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)

        writer.endObject()
    }
}
