/*
 * Converts between JSON objects and UsageObject, mapping six names onto its constructor arguments.
 * fromJson reads names one at a time and routes five of them through one shared UsageValue adapter
 * and isUsable through a Boolean adapter. It builds the object after the closing brace. toJson
 * writes all six names in the same order. Both adapters come from the Moshi instance given at
 * construction.
 */
package com.norvator.mint.model.usage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

/**
 * Moshi adapter that reads and writes [UsageObject] as JSON.
 * Unknown names are skipped; every property may be null.
 */
class UsageObjectJsonAdapter(moshi: Moshi) : JsonAdapter<UsageObject>() {

    /**
     * Indexes 0 to 5 here match the when branches in fromJson, so any reordering must be made in
     * both places.
     */
    private val options = arrayOf(
        "planData", "voice", "sms",
        "addDataBolton", "tetherData", "isUsable"
    ).let {
        JsonReader.Options.of(*it)
    }

    private val usageValueAdapter = moshi
        .adapter<UsageValue>(UsageValue::class.java, emptySet(), "planData")

    /**
     * javaObjectType requests the boxed Boolean type rather than the primitive boolean, matching
     * the nullable isUsable.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "isUsable")

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("UsageObject")
        append(')')
    }


    override fun fromJson(reader: JsonReader): UsageObject {
        reader.beginObject()
        var planData: UsageValue? = null
        var voice: UsageValue? = null
        var sms: UsageValue? = null
        var addDataBolton: UsageValue? = null
        var tetherData: UsageValue? = null
        var isUsable: Boolean? = null

        // Missing names leave their local null and a repeated name keeps its last value. For
        // example, {"isUsable":true,"x":[1]} skips x and gives isUsable true with the other five
        // properties null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> planData = usageValueAdapter.fromJson(reader)
                1 -> voice = usageValueAdapter.fromJson(reader)
                2 -> sms = usageValueAdapter.fromJson(reader)
                3 -> addDataBolton = usageValueAdapter.fromJson(reader)
                4 -> tetherData = usageValueAdapter.fromJson(reader)
                5 -> isUsable = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Consuming both the name and the value of an unknown entry keeps the loop
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return UsageObject(planData, voice, sms, addDataBolton, tetherData, isUsable)
    }

    override fun toJson(writer: JsonWriter, value: UsageObject?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All six names are always written, and each value, null or not, goes to its adapter.
        writer.beginObject()
        writer.name("planData")
        usageValueAdapter.toJson(writer, value.planData)
        writer.name("voice")
        usageValueAdapter.toJson(writer, value.voice)
        writer.name("sms")
        usageValueAdapter.toJson(writer, value.sms)
        writer.name("addDataBolton")
        usageValueAdapter.toJson(writer, value.addDataBolton)
        writer.name("tetherData")
        usageValueAdapter.toJson(writer, value.tetherData)
        writer.name("isUsable")
        booleanAdapter.toJson(writer, value.isUsable)
        writer.endObject()
    }
}
