/*
 * Converts CheckoutResult to and from a JSON object by pairing each of its nine keys with a Moshi
 * adapter for that field's type. fromJson walks the object once and routes each recognised key to
 * its adapter by its index in options. It then passes the collected values to the constructor.
 * toJson writes the same keys in a fixed order. Every field is nullable, so no key is required and
 * an absent key leaves its field null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CheckoutResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutResult>() {
    /**
     * The order of keys here sets the indices that selectName returns, so the branches in fromJson
     * must list the same names at the same positions; inserting a key means renumbering every
     * branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemCost", "trialConversionPrice",
        "creditCard", "wallet", "promos", "splitPayment", "phone", "internet", "tablet")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "itemCost")

    /**
     * javaObjectType requests the boxed Integer adapter, so the declared Int? type can carry a
     * JSON null instead of needing a primitive value.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(), "trialConversionPrice")

    private val nullableCreditCardDictAdapter: JsonAdapter<CreditCardDict?> = moshi.adapter(
        CreditCardDict::class.java, emptySet(), "creditCard")

    private val nullableWalletDictAdapter: JsonAdapter<WalletDict?> = moshi.adapter(
        WalletDict::class.java, emptySet(), "wallet")

    private val nullableArrayOfPromoDictAdapter: JsonAdapter<Array<PromoDict>?> =
        moshi.adapter(Types.arrayOf(PromoDict::class.java), emptySet(), "promos")

    private val nullableSplitPaymentDictAdapter: JsonAdapter<SplitPaymentDict?> = moshi.adapter(
        SplitPaymentDict::class.java, emptySet(), "splitPayment")

    /**
     * A single adapter, resolved by Moshi for CheckoutResult itself, reads and writes the nested
     * phone, internet and tablet objects, so each of those may hold further nested results of the
     * same shape.
     */
    private val nullableCheckoutResultAdapter: JsonAdapter<CheckoutResult?> =
        moshi.adapter(CheckoutResult::class.java, emptySet(), "phone")

    /**
     * Capacity 36 is the exact length of the result: 21 characters of prefix, 14 of type name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("CheckoutResult").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckoutResult {
        var itemCost: Double? = null
        var trialConversionPrice: Int? = null
        var creditCard: CreditCardDict? = null
        var wallet: WalletDict? = null
        var promos: Array<PromoDict>? = null
        var splitPayment: SplitPaymentDict? = null
        var phone: CheckoutResult? = null
        var internet: CheckoutResult? = null
        var tablet: CheckoutResult? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice overwrites the earlier value; a missing key leaves its local null.
            when (reader.selectName(options)) {
                0 -> itemCost = nullableDoubleAdapter.fromJson(reader)
                1 -> trialConversionPrice = nullableIntAdapter.fromJson(reader)
                2 -> creditCard = nullableCreditCardDictAdapter.fromJson(reader)
                3 -> wallet = nullableWalletDictAdapter.fromJson(reader)
                4 -> promos = nullableArrayOfPromoDictAdapter.fromJson(reader)
                5 -> splitPayment = nullableSplitPaymentDictAdapter.fromJson(reader)
                6 -> phone = nullableCheckoutResultAdapter.fromJson(reader)
                7 -> internet = nullableCheckoutResultAdapter.fromJson(reader)
                8 -> tablet = nullableCheckoutResultAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckoutResult(
            itemCost = itemCost,
            trialConversionPrice = trialConversionPrice,
            creditCard = creditCard,
            wallet = wallet,
            promos = promos,
            splitPayment = splitPayment,
            phone = phone,
            internet = internet,
            tablet = tablet,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckoutResult?) {
        // A null value is refused rather than written, so callers that need to write null must use
        // a nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each field goes through its nullable adapter; whether a null field keeps its key in the
        // output depends on the writer's serializeNulls setting.
        writer.name("itemCost")
        nullableDoubleAdapter.toJson(writer, value_.itemCost)
        writer.name("trialConversionPrice")
        nullableIntAdapter.toJson(writer, value_.trialConversionPrice)
        writer.name("creditCard")
        nullableCreditCardDictAdapter.toJson(writer, value_.creditCard)
        writer.name("wallet")
        nullableWalletDictAdapter.toJson(writer, value_.wallet)
        writer.name("promos")
        nullableArrayOfPromoDictAdapter.toJson(writer, value_.promos)
        writer.name("splitPayment")
        nullableSplitPaymentDictAdapter.toJson(writer, value_.splitPayment)
        writer.name("phone")
        nullableCheckoutResultAdapter.toJson(writer, value_.phone)
        writer.name("internet")
        nullableCheckoutResultAdapter.toJson(writer, value_.internet)
        writer.name("tablet")
        nullableCheckoutResultAdapter.toJson(writer, value_.tablet)
        writer.endObject()
    }
}
