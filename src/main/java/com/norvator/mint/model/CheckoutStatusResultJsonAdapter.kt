/*
 * Converts CheckoutStatusResult to and from JSON, where status is a required string and reason is
 * optional; unknown keys are skipped, and toJson writes both keys in that order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutStatusResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutStatusResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "reason")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "reason")

    /**
     * 42 is the 21-character prefix plus the 20-character type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CheckoutStatusResult").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckoutStatusResult {
        var status: String? = null
        var reason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for status throws at once through unexpectedNull rather than being
                // stored, because the field is non-null.
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                    "status", reader)
                1 -> reason = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A status still null after the loop means the key never appeared, so missingProperty
        // throws; for example {"reason":"x"} fails here, while {"status":"ok"} yields a null
        // reason.
        return CheckoutStatusResult(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            reason = reason,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckoutStatusResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}
