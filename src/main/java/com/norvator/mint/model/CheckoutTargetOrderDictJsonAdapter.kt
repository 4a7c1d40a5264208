/*
 * Converts CheckoutTargetOrderDict to and from JSON. fromJson collects userId, paid, subtotal and
 * total from one object in any order, skips unknown keys and builds the result through the
 * constructor. toJson writes the four keys in a fixed order. Every field is nullable, so an empty
 * object yields an instance with all fields null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckoutTargetOrderDictJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutTargetOrderDict>() {
    /**
     * Indices 0 to 3 from selectName follow this order and must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "paid", "subtotal",
        "total")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "userId")

    /**
     * Shared by paid and subtotal; the boxed Integer type lets a JSON null become null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "paid")

    /**
     * The nested total object is handed to whichever adapter Moshi resolves for
     * CheckoutTargetTotalDict.
     */
    private val nullableCheckoutTargetTotalDictAdapter: JsonAdapter<CheckoutTargetTotalDict?> =
        moshi.adapter(CheckoutTargetTotalDict::class.java, emptySet(), "total")

    /**
     * 45 is the 21-character prefix, the 23-character type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CheckoutTargetOrderDict").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckoutTargetOrderDict {
        var userId: String? = null
        var paid: Int? = null
        var subtotal: Int? = null
        var total: CheckoutTargetTotalDict? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = nullableStringAdapter.fromJson(reader)
                1 -> paid = nullableIntAdapter.fromJson(reader)
                2 -> subtotal = nullableIntAdapter.fromJson(reader)
                // A repeated key replaces the earlier value, and a missing one leaves its local
                // null.
                3 -> total = nullableCheckoutTargetTotalDictAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckoutTargetOrderDict(
            userId = userId,
            paid = paid,
            subtotal = subtotal,
            total = total,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckoutTargetOrderDict?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("paid")
        nullableIntAdapter.toJson(writer, value_.paid)
        writer.name("subtotal")
        nullableIntAdapter.toJson(writer, value_.subtotal)
        writer.name("total")
        nullableCheckoutTargetTotalDictAdapter.toJson(writer, value_.total)
        writer.endObject()
    }
}
