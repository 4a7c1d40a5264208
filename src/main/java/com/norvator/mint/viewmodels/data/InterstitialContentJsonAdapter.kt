/*
 * Converts InterstitialContent to and from a flat JSON object with nine string fields and one
 * boolean. Reading matches each name against a fixed option list and fills local variables, then
 * builds the object in one constructor call. Writing emits all ten names in that same fixed order.
 * Moshi finds this class by name as the adapter for InterstitialContent.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InterstitialContentJsonAdapter(moshi: Moshi) : JsonAdapter<InterstitialContent>() {
    /**
     * A name's position here is the index selectName returns, so the numbers in fromJson's when
     * must follow this order. Adding or moving a name means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("infoText", "step1Title",
        "step1Text", "step2Title", "step2Text", "step3Title", "step3Text", "message", "note",
        "containsNoteIndicator")

    /**
     * One nullable string adapter serves all nine text fields.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "infoText")

    /**
     * javaObjectType requests the adapter for the boxed Boolean, which reads a JSON null as null.
     * The primitive boolean adapter would reject a null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "containsNoteIndicator")

    override fun fromJson(reader: JsonReader): InterstitialContent {
        reader.beginObject()

        // Every local starts null, so a key absent from the input leaves that constructor argument
        // null.
        var infoText: String? = null
        var step1Title: String? = null
        var step1Text: String? = null
        var step2Title: String? = null
        var step2Text: String? = null
        var step3Title: String? = null
        var step3Text: String? = null
        var message: String? = null
        var note: String? = null
        var containsNoteIndicator: Boolean? = null

        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value; -1 marks a name outside the option
            // list, which is skipped with its value.
            when (reader.selectName(options)) {
                0 -> infoText = stringAdapter.fromJson(reader)
                1 -> step1Title = stringAdapter.fromJson(reader)
                2 -> step1Text = stringAdapter.fromJson(reader)
                3 -> step2Title = stringAdapter.fromJson(reader)
                4 -> step2Text = stringAdapter.fromJson(reader)
                5 -> step3Title = stringAdapter.fromJson(reader)
                6 -> step3Text = stringAdapter.fromJson(reader)
                7 -> message = stringAdapter.fromJson(reader)
                8 -> note = stringAdapter.fromJson(reader)
                9 -> containsNoteIndicator = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InterstitialContent(
            infoText = infoText,
            step1Title = step1Title,
            step1Text = step1Text,
            step2Title = step2Title,
            step2Text = step2Text,
            step3Title = step3Title,
            step3Text = step3Text,
            message = message,
            note = note,
            containsNoteIndicator = containsNoteIndicator
        )
    }

    override fun toJson(writer: JsonWriter, value_: InterstitialContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still handed to the adapters. Whether their names appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("infoText")
        stringAdapter.toJson(writer, value_.infoText)

        writer.name("step1Title")
        stringAdapter.toJson(writer, value_.step1Title)

        writer.name("step1Text")
        stringAdapter.toJson(writer, value_.step1Text)

        writer.name("step2Title")
        stringAdapter.toJson(writer, value_.step2Title)

        writer.name("step2Text")
        stringAdapter.toJson(writer, value_.step2Text)

        writer.name("step3Title")
        stringAdapter.toJson(writer, value_.step3Title)

        writer.name("step3Text")
        stringAdapter.toJson(writer, value_.step3Text)

        writer.name("message")
        stringAdapter.toJson(writer, value_.message)

        writer.name("note")
        stringAdapter.toJson(writer, value_.note)

        writer.name("containsNoteIndicator")
        booleanAdapter.toJson(writer, value_.containsNoteIndicator)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "InterstitialContent" + ")"
    }
}
