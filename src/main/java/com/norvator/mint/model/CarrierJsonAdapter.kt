/*
 * Reads and writes a Carrier as a JSON object with Moshi's streaming API, covering the same fields
 * as CarrierInfoJsonAdapter except isDriveBy. fromJson walks the object key by key, maps each
 * recognized name to its slot through the options table and hands the value to a delegate adapter.
 * toJson passes every field to the writer in declaration order, null or not. The delegates are
 * resolved once when the adapter is built, so each call reuses them.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class CarrierJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Carrier>() {
    /**
     * Positions 0 to 4 here are the case numbers in fromJson, so inserting a name shifts every
     * later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "portInCarrierId", "name",
        "parentPortInCarrierId", "premierCarrier", "knowledgeBaseConfigs"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(),
            "portInCarrierId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "premierCarrier")

    private val nullableCarrierKnowledgeBaseAdapter: JsonAdapter<CarrierKnowledgeBase?> =
        moshi.adapter(CarrierKnowledgeBase::class.java, emptySet(),
            "knowledgeBaseConfigs")

    override fun toString(): String = "GeneratedJsonAdapter(Carrier)"

    /**
     * Fields missing from the JSON stay null, so an empty object {} yields a Carrier with all five
     * properties null.
     */
    override fun fromJson(reader: JsonReader): Carrier {
        var portInCarrierId: Int? = null
        var name: String? = null
        var parentPortInCarrierId: Int? = null
        var premierCarrier: Boolean? = null
        var knowledgeBaseConfigs: CarrierKnowledgeBase? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> portInCarrierId = nullableIntAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> parentPortInCarrierId = nullableIntAdapter.fromJson(reader)
                3 -> premierCarrier = nullableBooleanAdapter.fromJson(reader)
                4 -> knowledgeBaseConfigs = nullableCarrierKnowledgeBaseAdapter.fromJson(reader)
            }
        }

        // endObject expects the closing brace, so it must follow the loop that consumes every key.
        reader.endObject()

        return Carrier(
            portInCarrierId = portInCarrierId,
            name = name,
            parentPortInCarrierId = parentPortInCarrierId,
            premierCarrier = premierCarrier,
            knowledgeBaseConfigs = knowledgeBaseConfigs
        )
    }

    override fun toJson(writer: JsonWriter, value_: Carrier?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // A null property goes through its delegate as JSON null, which Moshi's writer drops
        // together with the name unless serializeNulls is enabled.
        writer.name("portInCarrierId")
        nullableIntAdapter.toJson(writer, value_.portInCarrierId)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("parentPortInCarrierId")
        nullableIntAdapter.toJson(writer, value_.parentPortInCarrierId)

        writer.name("premierCarrier")
        nullableBooleanAdapter.toJson(writer, value_.premierCarrier)

        writer.name("knowledgeBaseConfigs")
        nullableCarrierKnowledgeBaseAdapter.toJson(writer, value_.knowledgeBaseConfigs)

        writer.endObject()
    }
}
