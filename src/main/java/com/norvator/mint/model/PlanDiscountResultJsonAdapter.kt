/*
 * Converts PlanDiscountResult to and from JSON with Moshi, matching field names by their position
 * in a fixed options list. Reading stores each known field in a local and skips unknown ones. It
 * builds the object only after the closing brace, so missing required values are detected at the
 * end. Writing emits all four fields in a fixed order using the same per-type adapters.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlanDiscountResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlanDiscountResult>() {
    /**
     * selectName returns an index that follows this order, so the when branches 0 to 3 must stay
     * in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cost", "promos",
            "totalDiscountAmount", "productId")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "cost")

    private val nullableArrayOfPromoAdapter: JsonAdapter<Array<Promo>?> =
            moshi.adapter(Types.arrayOf(Promo::class.java),
            emptySet(), "promos")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "productId")

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("PlanDiscountResult").append(')') }

    override fun fromJson(reader: JsonReader): PlanDiscountResult {
        var cost: Double? = null
        var promos: Array<Promo>? = null
        var totalDiscountAmount: Double? = null
        var productId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"cost":9.99,"x":1,"totalDiscountAmount":2.0}, the x pair takes the -1 branch
            // and is skipped, and promos and productId stay null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A cost that is present but null fails here, while an absent cost fails later as
                // a missing property.
                0 -> cost = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cost", "cost", reader)
                1 -> promos = nullableArrayOfPromoAdapter.fromJson(reader)
                2 -> totalDiscountAmount = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalDiscountAmount", "totalDiscountAmount", reader)
                3 -> productId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PlanDiscountResult(
            cost = cost ?: throw Util.missingProperty("cost", "cost", reader),
            promos = promos,
            totalDiscountAmount = totalDiscountAmount ?: throw Util.missingProperty("totalDiscountAmount", "totalDiscountAmount", reader),
            productId = productId
        )
    }

    /**
     * Requires a non-null value; promos and productId go through nullable adapters, so their nulls
     * are passed on to the writer.
     */
    override fun toJson(writer: JsonWriter, value_: PlanDiscountResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cost")
        doubleAdapter.toJson(writer, value_.cost)
        writer.name("promos")
        nullableArrayOfPromoAdapter.toJson(writer, value_.promos)
        writer.name("totalDiscountAmount")
        doubleAdapter.toJson(writer, value_.totalDiscountAmount)
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value_.productId)
        writer.endObject()
    }
}
