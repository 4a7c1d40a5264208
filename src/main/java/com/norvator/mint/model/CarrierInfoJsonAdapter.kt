/*
 * Converts between a JSON object and a CarrierInfo using Moshi's streaming reader and writer. Six
 * field names are matched by position in an options table. Each value is decoded by one of four
 * nullable delegate adapters, fetched once from the Moshi instance at construction. Reading
 * accepts keys in any order, ignores unknown keys and leaves absent ones null; writing passes all
 * six fields to the writer in a fixed order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class CarrierInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarrierInfo>() {
    /**
     * The index order here must match the when branches in fromJson: selectName returns 0 for
     * portInCarrierId through 5 for knowledgeBaseConfigs, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "portInCarrierId",
        "name",
        "parentPortInCarrierId",
        "premierCarrier",
        "isDriveBy",
        "knowledgeBaseConfigs"
    )

    /**
     * The boxed Integer type lets JSON null decode to null, and this one adapter also serves
     * parentPortInCarrierId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "portInCarrierId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Shared by premierCarrier and isDriveBy.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "premierCarrier")

    private val nullableCarrierKnowledgeBaseAdapter: JsonAdapter<CarrierKnowledgeBase?> =
        moshi.adapter(CarrierKnowledgeBase::class.java, emptySet(), "knowledgeBaseConfigs")

    override fun toString(): String = "GeneratedJsonAdapter(CarrierInfo)"

    override fun fromJson(reader: JsonReader): CarrierInfo {
        reader.beginObject()
        var portInCarrierId: Int? = null
        var name: String? = null
        var parentPortInCarrierId: Int? = null
        var premierCarrier: Boolean? = null
        var isDriveBy: Boolean? = null
        var knowledgeBaseConfigs: CarrierKnowledgeBase? = null

        // If a key repeats, the later value overwrites the earlier one; for
        // {"name":"A","name":"B"} the resulting name is B.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> portInCarrierId = nullableIntAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> parentPortInCarrierId = nullableIntAdapter.fromJson(reader)
                3 -> premierCarrier = nullableBooleanAdapter.fromJson(reader)
                4 -> isDriveBy = nullableBooleanAdapter.fromJson(reader)
                5 -> knowledgeBaseConfigs = nullableCarrierKnowledgeBaseAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed: skipName drops the unmatched key and skipValue drops
                    // its whole value, even a nested object, so the next loop pass starts on a
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CarrierInfo(
            portInCarrierId = portInCarrierId,
            name = name,
            parentPortInCarrierId = parentPortInCarrierId,
            premierCarrier = premierCarrier,
            isDriveBy = isDriveBy,
            knowledgeBaseConfigs = knowledgeBaseConfigs
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarrierInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("portInCarrierId")
        nullableIntAdapter.toJson(writer, value_.portInCarrierId)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("parentPortInCarrierId")
        nullableIntAdapter.toJson(writer, value_.parentPortInCarrierId)

        writer.name("premierCarrier")
        nullableBooleanAdapter.toJson(writer, value_.premierCarrier)

        writer.name("isDriveBy")
        nullableBooleanAdapter.toJson(writer, value_.isDriveBy)

        writer.name("knowledgeBaseConfigs")
        nullableCarrierKnowledgeBaseAdapter.toJson(writer, value_.knowledgeBaseConfigs)

        writer.endObject()
    }
}
