/*
 * Converts between JSON objects and PopupContent values with Moshi. fromJson walks the object's
 * keys and matches each one against the name table built in init. It stores each matched value in
 * a local and builds a single PopupContent once the closing brace is read. toJson writes the same
 * ten keys in the same order. The nine text fields share one nullable String adapter, and
 * containsNoteIndicator uses a nullable Boolean adapter, so any key may be missing or null.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "UNCHECKED_CAST", "UNUSED_EXPRESSION")
class PopupContentJsonAdapter(moshi: Moshi) : JsonAdapter<PopupContent>() {
    /**
     * Positions in this name table are the indices matched in fromJson's when, from 0 for infoText
     * to 9 for containsNoteIndicator. Reordering it without changing the branches would put values
     * into the wrong fields.
     */
    private val options: JsonReader.Options
    private val stringAdapter: JsonAdapter<String?>
    private val booleanAdapter: JsonAdapter<Boolean?>
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PopupContent")
        append(')')
    }
    override fun fromJson(reader: JsonReader): PopupContent {
        // Every field starts as null, so a key absent from the input reaches the constructor as
        // null. If a key repeats, the later value overwrites the earlier one.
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
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for a key not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    infoText = stringAdapter.fromJson(reader)
                }
                1 -> {
                    step1Title = stringAdapter.fromJson(reader)
                }
                2 -> {
                    step1Text = stringAdapter.fromJson(reader)
                }
                3 -> {
                    step2Title = stringAdapter.fromJson(reader)
                }
                4 -> {
                    step2Text = stringAdapter.fromJson(reader)
                }
                5 -> {
                    step3Title = stringAdapter.fromJson(reader)
                }
                6 -> {
                    step3Text = stringAdapter.fromJson(reader)
                }
                7 -> {
                    message = stringAdapter.fromJson(reader)
                }
                8 -> {
                    note = stringAdapter.fromJson(reader)
                }
                9 -> {
                    containsNoteIndicator = booleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // An unknown key and its value are both skipped, including a nested object or
                    // array, so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject(
        )
        return PopupContent(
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

    /**
     * Writes all ten keys even when their values are null; whether null entries appear in the
     * output depends on the writer's serializeNulls setting. A null PopupContent is refused, so
     * callers that need to write one must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PopupContent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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

    init {
        options = JsonReader.Options.of("infoText", "step1Title", "step1Text", "step2Title", "step2Text", "step3Title", "step3Text", "message", "note", "containsNoteIndicator")
        stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "infoText")
        booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "containsNoteIndicator")
    }
}
