/*
 * Converts PlanSummaryPayment objects to and from JSON with Moshi, one field at a time. The
 * constructor asks the given Moshi for one adapter per value type. The three integer amounts share
 * one adapter, and the flag and the promo array each have their own. fromJson fills local
 * variables from whatever keys appear, in any order, then builds the object. toJson writes all
 * five keys in a fixed order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class PlanSummaryPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<PlanSummaryPayment>() {
    /**
     * The position of each key here is the index selectName returns, so the when branches below
     * must be renumbered if a name is added or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "amountDue", "total", "renewalBalance", "autoRenewEnabled", "promos")
    /**
     * This one adapter serves amountDue, total and renewalBalance alike.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "amountDue")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "autoRenewEnabled")
    private val nullableArrayOfOfsPlanPromoAdapter: JsonAdapter<Array<OfsPlanPromo>?> = moshi.adapter(Types.arrayOf(OfsPlanPromo::class.java), emptySet(), "promos")

    /**
     * Capacity 40 is the exact length of the result: 21 characters of prefix, 18 of class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("PlanSummaryPayment").append(')') }

    override fun fromJson(reader: JsonReader): PlanSummaryPayment {
        var amountDue: Int? = null
        var total: Int? = null
        var renewalBalance: Int? = null
        var autoRenewEnabled: Boolean? = null
        var promos: Array<OfsPlanPromo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1, and both the name and its value are skipped. A key repeated in
            // the input overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> amountDue = nullableIntAdapter.fromJson(reader)
                1 -> total = nullableIntAdapter.fromJson(reader)
                2 -> renewalBalance = nullableIntAdapter.fromJson(reader)
                3 -> autoRenewEnabled = nullableBooleanAdapter.fromJson(reader)
                4 -> promos = nullableArrayOfOfsPlanPromoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key that never appeared leaves its property null.
        return PlanSummaryPayment(amountDue = amountDue, total = total, renewalBalance = renewalBalance, autoRenewEnabled = autoRenewEnabled, promos = promos)
    }

    override fun toJson(writer: JsonWriter, value_: PlanSummaryPayment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amountDue")
        nullableIntAdapter.toJson(writer, value_.amountDue)
        writer.name("total")
        nullableIntAdapter.toJson(writer, value_.total)
        writer.name("renewalBalance")
        nullableIntAdapter.toJson(writer, value_.renewalBalance)
        writer.name("autoRenewEnabled")
        nullableBooleanAdapter.toJson(writer, value_.autoRenewEnabled)
        writer.name("promos")
        nullableArrayOfOfsPlanPromoAdapter.toJson(writer, value_.promos)
        writer.endObject()
    }
}
