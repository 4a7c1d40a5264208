/*
 * Reads and writes FlexItemDict as a JSON object with six required keys through Moshi. fromJson
 * maps each name to an options index, stores the parsed value in a nullable local and skips
 * unknown names. Once the object ends it constructs the item, throwing if any key never appeared
 * or held null. toJson emits the six keys in the same order as options. customerId,
 * cancelTimestamp and cost share one Long adapter, while amount and fulfilled use their own Int
 * and Boolean adapters.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class FlexItemDictJsonAdapter(moshi: Moshi) : JsonAdapter<FlexItemDict>() {

    /**
     * These positions drive the when branches in fromJson: customerId is 0 and cost is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customerId", "type", "amount",
            "cancelTimestamp", "fulfilled", "cost")

    /**
     * One primitive Long adapter serves customerId, cancelTimestamp and cost, so any change to how
     * longs are read affects all three.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "customerId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "amount")

    /**
     * Primitive Boolean adapter: a JSON null for fulfilled fails rather than yielding null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "fulfilled")

    override fun toString(): String {
        return StringBuilder(34).append("GeneratedJsonAdapter(").append("FlexItemDict").append(')').toString()
    }

    override fun fromJson(reader: JsonReader): FlexItemDict {
        reader.beginObject()
        var customerId: Long? = null
        var type: String? = null
        var amount: Int? = null
        var cancelTimestamp: Long? = null
        var fulfilled: Boolean? = null
        var cost: Long? = null

        while (reader.hasNext()) {
            // When the same key appears twice, the later value wins; "amount":1 followed by
            // "amount":4 leaves amount at 4.
            when (reader.selectName(options)) {
                0 -> {
                    customerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerId",
                            "customerId", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                            reader)
                }
                2 -> {
                    // amount is read as an Int, so a value outside the Int range or with a
                    // fractional part such as 1.5 fails in the reader rather than being truncated,
                    // while 2.0 reads as 2.
                    amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                            reader)
                }
                3 -> {
                    cancelTimestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cancelTimestamp", "cancelTimestamp", reader)
                }
                4 -> {
                    fulfilled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fulfilled",
                            "fulfilled", reader)
                }
                5 -> {
                    cost = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost", "cost",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key's name and value are consumed together so the loop stays
                    // aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        // Presence checks run only after endObject, in constructor order: customerId, type,
        // amount, cancelTimestamp, fulfilled, cost.
        reader.endObject()
        // A key that was never seen leaves its local null and throws JsonDataException here;
        // omitting only cost passes the first five checks and fails on the last.
        return FlexItemDict(
                customerId ?: throw Util.missingProperty("customerId", "customerId", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                cancelTimestamp ?: throw Util.missingProperty("cancelTimestamp", "cancelTimestamp",
                        reader),
                fulfilled ?: throw Util.missingProperty("fulfilled", "fulfilled", reader),
                cost ?: throw Util.missingProperty("cost", "cost", reader)
        )
    }

    /**
     * A null value is refused; wrap with nullSafe() wherever a nullable FlexItemDict must be
     * written.
     */
    override fun toJson(writer: JsonWriter, value: FlexItemDict?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All six keys are written every time, since every property is non-null.
        writer.beginObject()
        writer.name("customerId")
        longAdapter.toJson(writer, value.customerId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("amount")
        intAdapter.toJson(writer, value.amount)
        writer.name("cancelTimestamp")
        longAdapter.toJson(writer, value.cancelTimestamp)
        writer.name("fulfilled")
        booleanAdapter.toJson(writer, value.fulfilled)
        writer.name("cost")
        longAdapter.toJson(writer, value.cost)
        writer.endObject()
    }
}
