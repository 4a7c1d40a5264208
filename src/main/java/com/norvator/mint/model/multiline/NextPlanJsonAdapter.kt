/*
 * Converts NextPlan to and from a JSON object with nine keys. fromJson walks the object once,
 * matches each key against options by index and stores values in nullable locals. It then builds
 * the NextPlan and throws if any of the five non-null fields was absent. toJson passes all nine
 * keys to the writer in a fixed order, using the same field adapters.
 */
package com.norvator.mint.model.multiline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NextPlanJsonAdapter(moshi: Moshi) : JsonAdapter<NextPlan>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("amountDue", "currentRenewalBalance", "totalRenewalBalance",
            "id", "name", "offerName", "renewalDate", "baseCost",
            "isContract")
    /**
     * This one Int adapter is shared by amountDue, currentRenewalBalance, totalRenewalBalance and
     * baseCost.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "amountDue")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "id")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "renewalDate")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isContract")

    /**
     * The capacity 30 matches the finished label: 21 characters of prefix, 8 for the type name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("NextPlan").append(')') }

    /**
     * Locals start as null so that a missing key can be detected after the loop; if a key repeats,
     * the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): NextPlan {
        var amountDue: Int? = null
        var currentRenewalBalance: Int? = null
        var totalRenewalBalance: Int? = null
        var id: String? = null
        var name: String? = null
        var offerName: String? = null
        var renewalDate: Long? = null
        var baseCost: Int? = null
        var isContract: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 -1 -> {
                // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader on the next name, and an
                    // unknown nested object or array is skipped whole.
                    reader.skipValue()
                }
                 0 -> {
                    // A present key with a JSON null value is rejected here, separately from the
                    // missing-key check after the loop.
                    amountDue = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amountDue",
                        "amountDue", reader)
                }
                 1 -> {
                    currentRenewalBalance = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("currentRenewalBalance", "currentRenewalBalance",
                                reader)
                }
                 2 -> {
                    totalRenewalBalance = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("totalRenewalBalance", "totalRenewalBalance", reader)
                }
                 3 -> {
                    // The three string fields and renewalDate accept null and stay null when their
                    // keys are absent, so no check follows them.
                    id = nullableStringAdapter.fromJson(reader)
                }
                 4 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                 5 -> {
                    offerName = nullableStringAdapter.fromJson(reader)
                }
                 6 -> {
                    renewalDate = nullableLongAdapter.fromJson(reader)
                }
                 7 -> {
                    baseCost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseCost",
                        "baseCost", reader)
                }
                 8 -> {
                    isContract = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isContract", "isContract", reader)
                }
            }
        }
        // endObject consumes the closing brace, and only after that are the required fields
        // checked.
        reader.endObject()
        // For example, an object that lacks baseCost fails here through missingProperty, even if
        // every other field is valid.
        return NextPlan(
            amountDue = amountDue ?: throw Util.missingProperty("amountDue", "amountDue",
                reader),
            currentRenewalBalance = currentRenewalBalance ?: throw
                    Util.missingProperty("currentRenewalBalance", "currentRenewalBalance",
                        reader),
            totalRenewalBalance = totalRenewalBalance ?: throw
                    Util.missingProperty("totalRenewalBalance", "totalRenewalBalance", reader),
            id = id,
            name = name,
            offerName = offerName,
            renewalDate = renewalDate,
            baseCost = baseCost ?: throw Util.missingProperty("baseCost", "baseCost", reader),
            isContract = isContract ?: throw Util.missingProperty("isContract", "isContract",
                reader)
        )
    }

    /**
     * A null NextPlan throws, so a caller writing a nullable value needs the nullSafe wrapper
     * named in the message. Whether a null id, name, offerName or renewalDate appears in the
     * output depends on the writer's null-serialization setting.
     */
    override fun toJson(writer: JsonWriter, value_: NextPlan?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amountDue")
        intAdapter.toJson(writer, value_.amountDue)
        writer.name("currentRenewalBalance")
        intAdapter.toJson(writer, value_.currentRenewalBalance)
        writer.name("totalRenewalBalance")
        intAdapter.toJson(writer, value_.totalRenewalBalance)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("offerName")
        nullableStringAdapter.toJson(writer, value_.offerName)
        writer.name("renewalDate")
        nullableLongAdapter.toJson(writer, value_.renewalDate)
        writer.name("baseCost")
        intAdapter.toJson(writer, value_.baseCost)
        writer.name("isContract")
        booleanAdapter.toJson(writer, value_.isContract)
        writer.endObject()
    }
}
