/*
 * Serializes OfferPrimaryAction to and from a JSON object with a "label" string and a "target"
 * object. The nested target is handed to whatever adapter Moshi supplies for ActionTarget, so its
 * format is defined there. This adapter only routes the two keys and skips any name outside them.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OfferPrimaryActionJsonAdapter(moshi: Moshi) : JsonAdapter<OfferPrimaryAction>() {
    /**
     * selectName returns 0 for "label", 1 for "target" and -1 for anything else, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "target")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "label")

    private val actionTargetAdapter: JsonAdapter<ActionTarget?> =
        moshi.adapter(ActionTarget::class.java, emptySet(), "target")

    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("OfferPrimaryAction").append(')') }
    }

    override fun fromJson(reader: JsonReader): OfferPrimaryAction {
        var label: String? = null
        var target: ActionTarget? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader)
                1 -> target = actionTargetAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // label and target stay null when their keys are absent; a repeated key keeps its last
        // value.
        return OfferPrimaryAction(
            label = label,
            target = target
        )
    }

    override fun toJson(writer: JsonWriter, value: OfferPrimaryAction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("target")
        actionTargetAdapter.toJson(writer, value.target)
        writer.endObject()
    }
}
