/*
 * Converts EcommPurchaseResult to and from JSON with streaming reads and writes over Moshi's
 * JsonReader and JsonWriter. fromJson walks the object key by key, matches each name against the
 * options table and hands the value to a per-type adapter, then builds the result once the object
 * ends. toJson writes the same eighteen keys in a fixed order. The nested adapters are created
 * once, from the Moshi instance passed in, and reused on every call. The options table, the when
 * branches and the constructor arguments must stay aligned by index, because a key's position in
 * options is the number selectName returns.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EcommPurchaseResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EcommPurchaseResult>() {
    /**
     * The order of this name table defines the indices 0 to 17 that fromJson handles.
     */
    private val options = JsonReader.Options.of(
        "id", "status", "date_created", "discount_total", "shipping_total",
        "total", "order_key", "payment_method", "payment_method_title",
        "transaction_id", "date_paid", "number",
        "billing", "shipping", "line_items", "shipping_lines", "fee_lines", "orderId",
    )

    /**
     * One string adapter serves every string field. The last argument only names a field for
     * Moshi's lookup error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableEcommBillingAdapter: JsonAdapter<EcommBilling?> =
        moshi.adapter(EcommBilling::class.java, emptySet(), "billing")
    private val nullableEcommShippingAdapter: JsonAdapter<EcommShipping?> =
        moshi.adapter(EcommShipping::class.java, emptySet(), "shipping")
    /**
     * Types.arrayOf builds the array type, so Moshi gives an array adapter that reads each element
     * through the EcommLineItem adapter.
     */
    private val nullableArrayOfEcommLineItemAdapter: JsonAdapter<Array<EcommLineItem>?> = moshi.adapter(
        Types.arrayOf(EcommLineItem::class.java), emptySet(), "line_items",
    )
    private val nullableArrayOfEcommShippingItemAdapter: JsonAdapter<Array<EcommShippingItem>?> = moshi.adapter(
        Types.arrayOf(EcommShippingItem::class.java), emptySet(), "shipping_lines",
    )
    private val nullableArrayOfEcommFeeItemAdapter: JsonAdapter<Array<EcommFeeItem>?> = moshi.adapter(
        Types.arrayOf(EcommFeeItem::class.java), emptySet(), "fee_lines",
    )

    override fun toString(): String = "GeneratedJsonAdapter(EcommPurchaseResult)"

    /**
     * Every field starts as null, so a key missing from the JSON leaves that property null. If a
     * key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): EcommPurchaseResult {
        reader.beginObject()
        var id: String? = null; var status: String? = null; var dateCreated: String? = null
        var discountTotal: String? = null; var shippingTotal: String? = null; var total: String? = null
        var orderKey: String? = null; var paymentMethod: String? = null; var paymentMethodTitle: String? = null
        var transactionId: String? = null; var datePaid: String? = null; var number: String? = null
        var billing: EcommBilling? = null; var shipping: EcommShipping? = null
        var lineItems: Array<EcommLineItem>? = null; var shippingLines: Array<EcommShippingItem>? = null
        var feeLines: Array<EcommFeeItem>? = null; var orderId: String? = null
        while (reader.hasNext()) {
            // For an object with keys total and extra, selectName returns 5 for total, which is
            // assigned, and -1 for extra. On -1 the name has not been consumed yet, so skipName
            // and then skipValue drop the unknown key and its whole value, nested objects
            // included.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> status = nullableStringAdapter.fromJson(reader)
                2 -> dateCreated = nullableStringAdapter.fromJson(reader)
                3 -> discountTotal = nullableStringAdapter.fromJson(reader)
                4 -> shippingTotal = nullableStringAdapter.fromJson(reader)
                5 -> total = nullableStringAdapter.fromJson(reader)
                6 -> orderKey = nullableStringAdapter.fromJson(reader)
                7 -> paymentMethod = nullableStringAdapter.fromJson(reader)
                8 -> paymentMethodTitle = nullableStringAdapter.fromJson(reader)
                9 -> transactionId = nullableStringAdapter.fromJson(reader)
                10 -> datePaid = nullableStringAdapter.fromJson(reader)
                11 -> number = nullableStringAdapter.fromJson(reader)
                12 -> billing = nullableEcommBillingAdapter.fromJson(reader)
                13 -> shipping = nullableEcommShippingAdapter.fromJson(reader)
                14 -> lineItems = nullableArrayOfEcommLineItemAdapter.fromJson(reader)
                15 -> shippingLines = nullableArrayOfEcommShippingItemAdapter.fromJson(reader)
                16 -> feeLines = nullableArrayOfEcommFeeItemAdapter.fromJson(reader)
                17 -> orderId = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // endObject consumes the closing brace, which leaves the reader positioned for whatever
        // encloses this object.
        reader.endObject()
        // All values go to the constructor unchanged, null or not, so no field is required.
        return EcommPurchaseResult(
            id = id, status = status, date_created = dateCreated,
            discount_total = discountTotal, shipping_total = shippingTotal,
            total = total, order_key = orderKey,
            payment_method = paymentMethod, payment_method_title = paymentMethodTitle,
            transaction_id = transactionId, date_paid = datePaid, number = number,
            billing = billing, shipping = shipping,
            line_items = lineItems, shipping_lines = shippingLines, fee_lines = feeLines,
            orderId = orderId,
        )
    }

    /**
     * A null value is rejected with NullPointerException, and the message points to nullSafe for
     * writing null.
     */
    override fun toJson(writer: JsonWriter, value_: EcommPurchaseResult?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every key is written even when its value is null. Whether a null property actually
        // appears in the output depends on the writer's serializeNulls setting.
        writer.name("id"); nullableStringAdapter.toJson(writer, value_.id)
        writer.name("status"); nullableStringAdapter.toJson(writer, value_.status)
        writer.name("date_created"); nullableStringAdapter.toJson(writer, value_.date_created)
        writer.name("discount_total"); nullableStringAdapter.toJson(writer, value_.discount_total)
        writer.name("shipping_total"); nullableStringAdapter.toJson(writer, value_.shipping_total)
        writer.name("total"); nullableStringAdapter.toJson(writer, value_.total)
        writer.name("order_key"); nullableStringAdapter.toJson(writer, value_.order_key)
        writer.name("payment_method"); nullableStringAdapter.toJson(writer, value_.payment_method)
        writer.name("payment_method_title"); nullableStringAdapter.toJson(writer, value_.payment_method_title)
        writer.name("transaction_id"); nullableStringAdapter.toJson(writer, value_.transaction_id)
        writer.name("date_paid"); nullableStringAdapter.toJson(writer, value_.date_paid)
        writer.name("number"); nullableStringAdapter.toJson(writer, value_.number)
        writer.name("billing"); nullableEcommBillingAdapter.toJson(writer, value_.billing)
        writer.name("shipping"); nullableEcommShippingAdapter.toJson(writer, value_.shipping)
        writer.name("line_items"); nullableArrayOfEcommLineItemAdapter.toJson(writer, value_.line_items)
        writer.name("shipping_lines"); nullableArrayOfEcommShippingItemAdapter.toJson(writer, value_.shipping_lines)
        writer.name("fee_lines"); nullableArrayOfEcommFeeItemAdapter.toJson(writer, value_.fee_lines)
        writer.name("orderId"); nullableStringAdapter.toJson(writer, value_.orderId)
        writer.endObject()
    }
}
