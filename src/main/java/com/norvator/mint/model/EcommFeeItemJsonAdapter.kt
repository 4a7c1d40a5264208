/*
 * Converts between a fee-item JSON object and EcommFeeItem, mapping eight snake_case keys to
 * string properties of the same names. fromJson reads each key once through an options table into
 * locals that start null and then builds the model; toJson writes the eight keys back in a fixed
 * order. Amounts and totals stay text here, with no numeric parsing, and one string adapter
 * handles every field.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class EcommFeeItemJsonAdapter(moshi: Moshi) : JsonAdapter<EcommFeeItem>() {

    /**
     * Each name's position is the branch number selectName yields in fromJson, so "amount" at
     * index 5 fills the amount variable; reordering this list without the branches would store
     * values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "order_id", "name",
            "tax_class", "tax_status", "amount", "total", "total_tax")

    /**
     * Shared by all eight fields; the "id" argument is just the label passed to Moshi.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    override fun fromJson(reader: JsonReader): EcommFeeItem {
        // Any key absent from the input leaves its property null in the result.
        var id: String? = null
        var order_id: String? = null
        var name: String? = null
        var tax_class: String? = null
        var tax_status: String? = null
        var amount: String? = null
        var total: String? = null
        var total_tax: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its later value, because each branch only reassigns its
            // variable.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> order_id = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> tax_class = nullableStringAdapter.fromJson(reader)
                4 -> tax_status = nullableStringAdapter.fromJson(reader)
                5 -> amount = nullableStringAdapter.fromJson(reader)
                6 -> total = nullableStringAdapter.fromJson(reader)
                7 -> total_tax = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the unknown key's full value, including nested
                    // structures, before the next iteration.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EcommFeeItem(
                id = id,
                order_id = order_id,
                name = name,
                tax_class = tax_class,
                tax_status = tax_status,
                amount = amount,
                total = total,
                total_tax = total_tax)
    }

    /**
     * Writing a null model throws; callers that need JSON null must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: EcommFeeItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys come out in this fixed order regardless of input order; pairs holding null appear
        // only if the writer serializes nulls.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.order_id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("tax_class")
        nullableStringAdapter.toJson(writer, value_.tax_class)
        writer.name("tax_status")
        nullableStringAdapter.toJson(writer, value_.tax_status)
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value_.amount)
        writer.name("total")
        nullableStringAdapter.toJson(writer, value_.total)
        writer.name("total_tax")
        nullableStringAdapter.toJson(writer, value_.total_tax)
        writer.endObject()
    }

    /**
     * The capacity 34 matches the output exactly: 21 characters for "GeneratedJsonAdapter(", 12
     * for "EcommFeeItem" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("EcommFeeItem").append(')') }
}
