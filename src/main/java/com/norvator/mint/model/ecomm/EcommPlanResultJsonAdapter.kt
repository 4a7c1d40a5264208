/*
 * Converts EcommPlanResult to and from JSON with Moshi, which locates this class by name through
 * the @JsonClass(generateAdapter = true) mark on the model. fromJson gathers the thirteen known
 * keys into locals and builds the plan from the eleven constructor values. It then applies
 * isUnlimited and active only if their keys appeared. toJson writes all thirteen keys in a fixed
 * order. Each delegate adapter is fetched once from the Moshi passed in and shared by every field
 * of its type.
 */
package com.norvator.mint.model.ecomm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class EcommPlanResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EcommPlanResult>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches below must
     * follow the same order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "sku",
            "regularPrice", "salesPrice", "attributes", "inventory", "planDuration", "dataAmount",
            "promoProductText", "planId", "isUnlimited", "active")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    /**
     * javaObjectType asks Moshi for the boxed type, whose adapter allows null, rather than the
     * primitive one.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "regularPrice")

    private val nullableArrayOfEcommPlanAttributeAdapter: JsonAdapter<Array<EcommPlanAttribute>?> =
            moshi.adapter(Types.arrayOf(EcommPlanAttribute::class.java), emptySet(), "attributes")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "inventory")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isUnlimited")

    /**
     * 37 is the exact length of "GeneratedJsonAdapter(EcommPlanResult)": 21 + 15 + 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("EcommPlanResult").append(')')
    }

    override fun fromJson(reader: JsonReader): EcommPlanResult {
        var id: String? = null
        var name: String? = null
        var sku: String? = null
        var regularPrice: Long? = null
        var salesPrice: Long? = null
        var attributes: Array<EcommPlanAttribute>? = null
        var inventory: Int? = null
        var planDuration: Int? = null
        var dataAmount: String? = null
        var promoProductText: String? = null
        var planId: String? = null
        var isUnlimited: Boolean? = null
        // The Set flags tell an absent key from one given as null. With no "active" key the plan
        // keeps its default false, while "active": null leaves it null.
        var isUnlimitedSet = false
        var active: Boolean? = null
        var activeSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names return -1 without being consumed, so skipName must run before
            // skipValue. A key given twice keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = nullableStringAdapter.fromJson(reader)

                1 -> name = nullableStringAdapter.fromJson(reader)

                2 -> sku = nullableStringAdapter.fromJson(reader)

                3 -> regularPrice = nullableLongAdapter.fromJson(reader)

                4 -> salesPrice = nullableLongAdapter.fromJson(reader)

                5 -> attributes = nullableArrayOfEcommPlanAttributeAdapter.fromJson(reader)

                6 -> inventory = nullableIntAdapter.fromJson(reader)

                7 -> planDuration = nullableIntAdapter.fromJson(reader)

                8 -> dataAmount = nullableStringAdapter.fromJson(reader)

                9 -> promoProductText = nullableStringAdapter.fromJson(reader)

                10 -> planId = nullableStringAdapter.fromJson(reader)

                11 -> {
                    isUnlimited = nullableBooleanAdapter.fromJson(reader)
                    isUnlimitedSet = true
                }

                12 -> {
                    active = nullableBooleanAdapter.fromJson(reader)
                    activeSet = true
                }
            }
        }
        reader.endObject()
        // Missing keys reach the constructor as null, since none of the eleven parameters has a
        // default.
        return EcommPlanResult(
                id = id,
                name = name,
                sku = sku,
                regularPrice = regularPrice,
                salesPrice = salesPrice,
                attributes = attributes,
                inventory = inventory,
                planDuration = planDuration,
                dataAmount = dataAmount,
                promoProductText = promoProductText,
                planId = planId
        ).apply {
            if (isUnlimitedSet) {
                this.isUnlimited = isUnlimited
            }
            if (activeSet) {
                this.active = active
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: EcommPlanResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is written even when null. A Moshi JsonWriter drops a name whose value is
        // null unless serializeNulls is on, so the output may hold fewer than thirteen keys.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("sku")
        nullableStringAdapter.toJson(writer, value_.sku)
        writer.name("regularPrice")
        nullableLongAdapter.toJson(writer, value_.regularPrice)
        writer.name("salesPrice")
        nullableLongAdapter.toJson(writer, value_.salesPrice)
        writer.name("attributes")
        nullableArrayOfEcommPlanAttributeAdapter.toJson(writer, value_.attributes)
        writer.name("inventory")
        nullableIntAdapter.toJson(writer, value_.inventory)
        writer.name("planDuration")
        nullableIntAdapter.toJson(writer, value_.planDuration)
        writer.name("dataAmount")
        nullableStringAdapter.toJson(writer, value_.dataAmount)
        writer.name("promoProductText")
        nullableStringAdapter.toJson(writer, value_.promoProductText)
        writer.name("planId")
        nullableStringAdapter.toJson(writer, value_.planId)
        // Both flags are written from their current values, so JSON produced after parsePlanObject
        // carries the derived flags, and reading it back restores them through the Set flags.
        writer.name("isUnlimited")
        nullableBooleanAdapter.toJson(writer, value_.isUnlimited)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.endObject()
    }
}
