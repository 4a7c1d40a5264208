/*
 * Moshi adapter for CheckoutEsimCampusResult, the type that create parses through. It reads an
 * object whose only recognised key is order, passes that value to the order-dict adapter, and
 * writes the result back as a one-key object. A missing order key leaves order null, and any other
 * key is skipped along with its value.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckoutEsimCampusResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutEsimCampusResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("order")

    private val orderDictAdapter: JsonAdapter<CheckoutEsimCampusOrderDict> =
            moshi.adapter(CheckoutEsimCampusOrderDict::class.java, emptySet(), "order")

    /**
     * Capacity 46 is the exact length: 21 for the prefix, 24 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("CheckoutEsimCampusResult").append(')') }


    override fun fromJson(reader: JsonReader): CheckoutEsimCampusResult {
        var order: CheckoutEsimCampusOrderDict? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> order = orderDictAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckoutEsimCampusResult(
            order = order
        )
    }


    override fun toJson(writer: JsonWriter, value_: CheckoutEsimCampusResult?) {
        // Only a null result itself is refused; a null order is still handed to the order-dict
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        orderDictAdapter.toJson(writer, value_.order)
        writer.endObject()
    }
}
