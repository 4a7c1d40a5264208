/*
 * Reads and writes EcommPlanMetaData as a JSON object with "key" and "value" entries through
 * Moshi. Moshi finds this class by its name because the model carries @JsonClass(generateAdapter =
 * true).
 */
package com.norvator.mint.model.ecomm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class EcommPlanMetaDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EcommPlanMetaData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "value")

    /**
     * One String adapter reads and writes both key and value, so a JSON null for either gives
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "key")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("EcommPlanMetaData").append(')')
    }

    override fun fromJson(reader: JsonReader): EcommPlanMetaData {
        var key: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from the JSON leaves its field null. Any key not in options is
            // skipped, name first, then value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> key = nullableStringAdapter.fromJson(reader)

                1 -> value = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return EcommPlanMetaData(
                key = key,
                value = value
        )
    }

    override fun toJson(writer: JsonWriter, value_: EcommPlanMetaData?) {
        // A null model throws rather than writing JSON null, so callers that may pass null must
        // use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
