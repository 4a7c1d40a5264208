/*
 * Converts IncommPinResult to and from a JSON object of eight optional string keys. All keys go
 * through one nullable String adapter, so a missing key and a JSON null both leave that field
 * null, and nothing is validated. fromJson gathers the eight strings, skipping unknown names, then
 * passes them to the constructor in options order. toJson writes the same names in that order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class IncommPinResultJsonAdapter(moshi: Moshi) : JsonAdapter<IncommPinResult>() {

    /**
     * Each key is spelled twice, here for reading and in toJson for writing, so renaming a key
     * means changing both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "actCode", "masterAgent",
            "initalProductId", "productType", "token", "userId", "status")

    /**
     * One String adapter handles all eight keys; it is typed String? because any of them may be
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    override fun toString(): String {
        return StringBuilder(37).append("GeneratedJsonAdapter(").append("IncommPinResult").append(')')
                .toString()
    }

    override fun fromJson(reader: JsonReader): IncommPinResult {
        reader.beginObject()
        var id: String? = null
        var actCode: String? = null
        var masterAgent: String? = null
        var initalProductId: String? = null
        var productType: String? = null
        var token: String? = null
        var userId: String? = null
        var status: String? = null

        while (reader.hasNext()) {
            // Each branch stores whatever the adapter returns, null included, with no check; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    actCode = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    masterAgent = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    initalProductId = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    productType = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    token = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    userId = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    status = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unmatched names are skipped along with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments follow the options order from id to status; since all share one type, swapping
        // two would compile and silently put strings into the wrong fields.
        return IncommPinResult(id, actCode, masterAgent, initalProductId, productType, token, userId,
                status)
    }

    /**
     * Only a null IncommPinResult itself is rejected; null fields inside it are allowed.
     */
    override fun toJson(writer: JsonWriter, value: IncommPinResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // With Moshi's JsonWriter, a null field is emitted as JSON null only when the writer
        // serializes nulls; otherwise both its name and its value are left out.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("actCode")
        nullableStringAdapter.toJson(writer, value.actCode)
        writer.name("masterAgent")
        nullableStringAdapter.toJson(writer, value.masterAgent)
        writer.name("initalProductId")
        nullableStringAdapter.toJson(writer, value.initalProductId)
        writer.name("productType")
        nullableStringAdapter.toJson(writer, value.productType)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value.token)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
