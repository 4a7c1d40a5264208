/*
 * Converts AlternativeValue to and from JSON with Moshi. fromJson starts from an AlternativeValue
 * with its constructor defaults and overwrites only the fields whose keys appear, so a missing key
 * leaves null, or false for activeForUser, and unknown keys are skipped. toJson writes the four
 * keys in a fixed order through the same nested adapters.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
class AlternativeValueJsonAdapter(moshi: Moshi) : JsonAdapter<AlternativeValue>() {
    /**
     * The position of each name is the index selectName returns, and the branches in fromJson rely
     * on it; reordering the names alone would put values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "rule", "applicablePlans", "activeForUser")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")
    private val arrayOfStringAdapter: JsonAdapter<Array<String>?> =
        moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "applicablePlans")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "activeForUser")

    override fun toString(): String = "GeneratedJsonAdapter(AlternativeValue)"

    override fun fromJson(reader: JsonReader): AlternativeValue {
        val result = AlternativeValue()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result.value = stringAdapter.fromJson(reader)
                1 -> result.rule = stringAdapter.fromJson(reader)
                2 -> result.applicablePlans = arrayOfStringAdapter.fromJson(reader)
                // The boxed Boolean adapter lets a JSON null through, and that null becomes false
                // here, e.g. {"activeForUser": null} reads as false.
                3 -> result.activeForUser = booleanAdapter.fromJson(reader) ?: false
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return result
    }

    override fun toJson(writer: JsonWriter, value_: AlternativeValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("rule")
        stringAdapter.toJson(writer, value_.rule)
        writer.name("applicablePlans")
        arrayOfStringAdapter.toJson(writer, value_.applicablePlans)
        writer.name("activeForUser")
        booleanAdapter.toJson(writer, value_.activeForUser)
        writer.endObject()
    }
}
