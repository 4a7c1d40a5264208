/*
 * Maps UnlimitedPlanDetails to and from a JSON object of three numeric caps, all handled by one
 * Long adapter from the given Moshi. fromJson reads capLTE, capHotspot and capVideo in any order
 * and skips other keys. Any missing cap stays null before the constructor is called positionally.
 * toJson writes the three back in that order.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UnlimitedPlanDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnlimitedPlanDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of("capLTE", "capHotspot",
        "capVideo")

    /**
     * javaObjectType asks for the boxed Long adapter, which accepts JSON null and so fits the
     * nullable locals; one adapter serves all three caps.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "capLTE")


    override fun toString(): String {
        return "GeneratedJsonAdapter(UnlimitedPlanDetails)"
    }

    override fun fromJson(reader: JsonReader): UnlimitedPlanDetails {
        var capLTE: Long? = null
        var capHotspot: Long? = null
        var capVideo: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    capLTE = longAdapter.fromJson(reader)
                }
                1 -> {
                    capHotspot = longAdapter.fromJson(reader)
                }
                2 -> {
                    capVideo = longAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Order here must follow the constructor's parameters; since all three are Long, a swap
        // would go unnoticed.
        return UnlimitedPlanDetails(capLTE, capHotspot, capVideo)
    }

    override fun toJson(writer: JsonWriter, value_: UnlimitedPlanDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("capLTE")
        longAdapter.toJson(writer, value_.capLTE)
        writer.name("capHotspot")
        longAdapter.toJson(writer, value_.capHotspot)
        writer.name("capVideo")
        longAdapter.toJson(writer, value_.capVideo)
        writer.endObject()
    }
}
