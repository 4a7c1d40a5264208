/*
 * Reads and writes BillingResult as a JSON object for Moshi, with the same steps as the
 * non-account adapter plus the paymentProvider, hasExpired, willExpireSoon and tablet fields.
 * fromJson gathers each known key into a local, constructs the result from twelve constructor
 * fields and then sets exp; toJson writes all thirteen keys in a fixed order. Nested phone,
 * internet and tablet objects go back through an adapter for BillingResult itself. The delegates
 * are looked up once in init and reused for every call.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BillingResultJsonAdapter(moshi: Moshi) : JsonAdapter<BillingResult>() {
    private val nullableLongAdapter: JsonAdapter<Long?>
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>
    private val nullableBillingResultAdapter: JsonAdapter<BillingResult?>
    private val nullableExpirationAdapter: JsonAdapter<Expiration?>

    /**
     * Position in this list is the value selectName returns, so it must line up with the when
     * branches; tablet is 11 and exp is 12.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ccZip", "lastFour", "paymentProvider", "hasExpired", "willExpireSoon", "email", "firstName", "lastName", "brand", "phone", "internet", "tablet", "exp")

    /**
     * 35 is the exact text length: 21 for "GeneratedJsonAdapter(", 13 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        var result = ("GeneratedJsonAdapter("
                + "BillingResult" + ')')
        append(result)
    }

    override fun fromJson(reader: JsonReader): BillingResult {
        return reader.run {
            beginObject()
            var _exp: Expiration? = null
            // Tracks whether exp was present, so the property is assigned only when the key was
            // read, including an explicit null.
            var _expIsSet = false
            var _ccZip: Long? = null
            var _lastFour: String? = null
            var _paymentProvider: String? = null
            var _hasExpired: Boolean? = null
            var _willExpireSoon: Boolean? = null
            var _email: String? = null
            var _firstName: String? = null
            var _lastName: String? = null
            var _brand: String? = null
            var _phone: BillingResult? = null
            var _internet: BillingResult? = null
            var _tablet: BillingResult? = null
            while (hasNext()) {
                // A repeated key keeps its last value and a missing one leaves its local null.
                when (selectName(options)) {
                    0 -> _ccZip = nullableLongAdapter.fromJson(this@run)
                    1 -> _lastFour = nullableStringAdapter.fromJson(this@run)
                    2 -> _paymentProvider = nullableStringAdapter.fromJson(this@run)
                    // hasExpired and willExpireSoon are read through a boxed Boolean adapter, so
                    // true, false and null are all accepted.
                    3 -> _hasExpired = nullableBooleanAdapter.fromJson(this@run)
                    4 -> _willExpireSoon = nullableBooleanAdapter.fromJson(this@run)
                    5 -> _email = nullableStringAdapter.fromJson(this@run)
                    6 -> _firstName = nullableStringAdapter.fromJson(this@run)
                    7 -> _lastName = nullableStringAdapter.fromJson(this@run)
                    8 -> _brand = nullableStringAdapter.fromJson(this@run)
                    9 -> _phone = nullableBillingResultAdapter.fromJson(this@run)
                    10 -> _internet = nullableBillingResultAdapter.fromJson(this@run)
                    11 -> _tablet = nullableBillingResultAdapter.fromJson(this@run)
                    12 -> {
                        _exp = nullableExpirationAdapter.fromJson(this@run)
                        _expIsSet = true
                    }
                    -1 -> { skipName(); skipValue() }
                }
            }
            endObject()
            val result = BillingResult(
                ccZip = _ccZip,
                lastFour = _lastFour,
                paymentProvider = _paymentProvider,
                hasExpired = _hasExpired,
                willExpireSoon = _willExpireSoon,
                email = _email,
                firstName = _firstName,
                lastName = _lastName,
                brand = _brand,
                phone = _phone,
                internet = _internet,
                tablet = _tablet
            )
            if (_expIsSet) {
                result.exp = _exp
            }
            result
        }
    }

    override fun toJson(writer: JsonWriter, value_: BillingResult?) {
        // Writing null directly throws; wrapping this adapter with nullSafe lets nulls through
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null field values go through the delegate adapters as JSON null; with the writer's
        // serializeNulls left off, Moshi drops those names from the output.
        writer.run {
            beginObject()
            name("ccZip")
            nullableLongAdapter.toJson(this, value_.ccZip)
            name("lastFour")
            nullableStringAdapter.toJson(this, value_.lastFour)
            name("paymentProvider")
            nullableStringAdapter.toJson(this, value_.paymentProvider)
            name("hasExpired")
            nullableBooleanAdapter.toJson(this, value_.hasExpired)
            name("willExpireSoon")
            nullableBooleanAdapter.toJson(this, value_.willExpireSoon)
            name("email")
            nullableStringAdapter.toJson(this, value_.email)
            name("firstName")
            nullableStringAdapter.toJson(this, value_.firstName)
            name("lastName")
            nullableStringAdapter.toJson(this, value_.lastName)
            name("brand")
            nullableStringAdapter.toJson(this, value_.brand)
            name("phone")
            nullableBillingResultAdapter.toJson(this, value_.phone)
            name("internet")
            nullableBillingResultAdapter.toJson(this, value_.internet)
            name("tablet")
            nullableBillingResultAdapter.toJson(this, value_.tablet)
            name("exp")
            nullableExpirationAdapter.toJson(this, value_.exp)
            endObject()
        }
    }

    init {
        nullableLongAdapter = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "ccZip")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(),
            "lastFour")
        // The boxed Boolean type is requested so the two flags can be null.
        nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasExpired")
        nullableBillingResultAdapter = moshi.adapter(BillingResult::class.java, emptySet(), "phone")
        nullableExpirationAdapter = moshi.adapter(Expiration::class.java, emptySet(), "exp")
    }
}
