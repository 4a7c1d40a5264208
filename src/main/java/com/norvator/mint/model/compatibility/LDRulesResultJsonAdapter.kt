/*
 * Reads and writes LDRulesResult as a JSON object of four optional boolean flags keyed by the
 * names in options. Every flag goes through one boxed Boolean adapter, so a JSON null and a
 * missing key both give null. Values are gathered in locals and passed by name to the
 * LDRulesResult constructor once the object is closed, and toJson writes the four names in the
 * same fixed order.
 */
package com.norvator.mint.model.compatibility

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@OptIn(ExperimentalStdlibApi::class)
internal class LDRulesResultJsonAdapter(moshi: Moshi) : JsonAdapter<LDRulesResult>() {
    /**
     * The position of each name sets the selectName index used in fromJson, from 0 for
     * mintiOSDisabled to 3 for ultraAndroidDisabled.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("mintiOSDisabled", "mintAndroidDisabled", "ultraiOSDisabled",
                    "ultraAndroidDisabled")

    /**
     * javaObjectType asks for java.lang.Boolean rather than the primitive, so a JSON null is read
     * as null instead of failing.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
            Boolean::class.javaObjectType,
            emptySet(), "mintiOSDisabled")

    /**
     * 35 is the length of "GeneratedJsonAdapter(LDRulesResult)".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LDRulesResult").append(')')
    }

    override fun fromJson(reader: JsonReader): LDRulesResult {
        var mintiOSDisabled: Boolean? = null
        var mintAndroidDisabled: Boolean? = null
        var ultraiOSDisabled: Boolean? = null
        var ultraAndroidDisabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> mintiOSDisabled = nullableBooleanAdapter.fromJson(reader)
                1 -> mintAndroidDisabled = nullableBooleanAdapter.fromJson(reader)
                2 -> ultraiOSDisabled = nullableBooleanAdapter.fromJson(reader)
                3 -> ultraAndroidDisabled = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"mintAndroidDisabled":true} gives mintAndroidDisabled = true and the other
        // three flags null.
        return LDRulesResult(
                mintiOSDisabled = mintiOSDisabled,
                mintAndroidDisabled = mintAndroidDisabled,
                ultraiOSDisabled = ultraiOSDisabled,
                ultraAndroidDisabled = ultraAndroidDisabled
        )
    }

    override fun toJson(writer: JsonWriter, value: LDRulesResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mintiOSDisabled")
        nullableBooleanAdapter.toJson(writer, value.mintiOSDisabled)
        writer.name("mintAndroidDisabled")
        nullableBooleanAdapter.toJson(writer, value.mintAndroidDisabled)
        writer.name("ultraiOSDisabled")
        nullableBooleanAdapter.toJson(writer, value.ultraiOSDisabled)
        writer.name("ultraAndroidDisabled")
        nullableBooleanAdapter.toJson(writer, value.ultraAndroidDisabled)
        writer.endObject()
    }
}
