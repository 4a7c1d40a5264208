/*
 * Reads and writes a CheckoutEsimCampusOrderDict as a JSON object with the keys userId, paid,
 * subtotal and total. Each incoming name is matched against options by position and its value is
 * handed to a delegate adapter: a string adapter, one nullable-int adapter shared by paid and
 * subtotal, or the nested total-dict adapter. Every field starts as null and changes only if its
 * key appears, so no key is required and a missing one yields null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckoutEsimCampusOrderDictJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutEsimCampusOrderDict>() {
    /**
     * selectName returns the position of the matched name in this list, so this order must stay in
     * step with the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "paid",
            "subtotal", "total")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "userId")

    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "paid")

    private val totalDictAdapter: JsonAdapter<CheckoutEsimCampusTotalDict> =
            moshi.adapter(CheckoutEsimCampusTotalDict::class.java, emptySet(), "total")

    /**
     * Capacity 49 is the exact length: 21 characters of prefix, 27 of class name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("CheckoutEsimCampusOrderDict").append(')')
     }


    override fun fromJson(reader: JsonReader): CheckoutEsimCampusOrderDict {
        var userId: String? = null
        var paid: Int? = null
        var subtotal: Int? = null
        var total: CheckoutEsimCampusTotalDict? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader)
                1 -> paid = intAdapter.fromJson(reader)
                2 -> subtotal = intAdapter.fromJson(reader)
                3 -> total = totalDictAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name is still unread after selectName returns -1, so both it
                    // and its value must be consumed before the next name can be read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckoutEsimCampusOrderDict(
            userId = userId,
            paid = paid,
            subtotal = subtotal,
            total = total
        )

    }


    override fun toJson(writer: JsonWriter, value_: CheckoutEsimCampusOrderDict?) {
        // Only the top-level value is refused; null fields inside are still passed to their
        // delegates.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("paid")
        intAdapter.toJson(writer, value_.paid)
        writer.name("subtotal")
        intAdapter.toJson(writer, value_.subtotal)
        writer.name("total")
        totalDictAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
