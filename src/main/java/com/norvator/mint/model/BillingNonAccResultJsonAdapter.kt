/*
 * Reads and writes BillingNonAccResult as a JSON object for Moshi. fromJson collects each known
 * key into a local, builds the object from the constructor fields and then sets exp, which is not
 * a constructor parameter; toJson writes the keys in a fixed order. The phone and internet fields
 * use an adapter for the same type, so nested objects follow the same rules. The delegate adapters
 * are fetched once in init and shared by every call.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BillingNonAccResultJsonAdapter(moshi: Moshi) : JsonAdapter<BillingNonAccResult>() {
    private val nullableLongAdapter: JsonAdapter<Long?>
    private val nullableStringAdapter: JsonAdapter<String?>
    private val nullableBillingNonAccResultAdapter: JsonAdapter<BillingNonAccResult?>
    private val nullableExpirationNonAccAdapter: JsonAdapter<ExpirationNonAcc?>

    /**
     * Position in this list is the value selectName returns, so it must line up with the when
     * branches in fromJson; for example, exp gives 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ccZip", "lastFour", "vendor", "email", "firstName", "lastName", "brand", "phone", "internet", "exp")

    /**
     * The capacity 41 is the exact length of the text: 21 characters for "GeneratedJsonAdapter(",
     * 19 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        var result = ("GeneratedJsonAdapter("
                + "BillingNonAccResult" + ')')
        append(result)
    }

    override fun fromJson(reader: JsonReader): BillingNonAccResult {
        return reader.run {
            beginObject()
            var _exp: ExpirationNonAcc? = null
            // Records whether exp appeared at all, so the property is assigned only when the key
            // was read, even if its value was null.
            var _expIsSet = false
            var _ccZip: Long? = null
            var _lastFour: String? = null
            var _vendor: String? = null
            var _email: String? = null
            var _firstName: String? = null
            var _lastName: String? = null
            var _brand: String? = null
            var _phone: BillingNonAccResult? = null
            var _internet: BillingNonAccResult? = null
            while (hasNext()) {
                // Keys may come in any order; a repeated key overwrites the earlier value, and a
                // key that never appears leaves its local null.
                when (selectName(options)) {
                    0 -> _ccZip = nullableLongAdapter.fromJson(this@run)
                    1 -> _lastFour = nullableStringAdapter.fromJson(this@run)
                    2 -> _vendor = nullableStringAdapter.fromJson(this@run)
                    3 -> _email = nullableStringAdapter.fromJson(this@run)
                    4 -> _firstName = nullableStringAdapter.fromJson(this@run)
                    5 -> _lastName = nullableStringAdapter.fromJson(this@run)
                    6 -> _brand = nullableStringAdapter.fromJson(this@run)
                    7 -> _phone = nullableBillingNonAccResultAdapter.fromJson(this@run)
                    8 -> _internet = nullableBillingNonAccResultAdapter.fromJson(this@run)
                    9 -> {
                        _exp = nullableExpirationNonAccAdapter.fromJson(this@run)
                        _expIsSet = true
                    }
                    -1 -> { skipName(); skipValue() }
                }
            }
            endObject()
            val result = BillingNonAccResult(
                ccZip = _ccZip,
                lastFour = _lastFour,
                vendor = _vendor,
                email = _email,
                firstName = _firstName,
                lastName = _lastName,
                brand = _brand,
                phone = _phone,
                internet = _internet
            )
            if (_expIsSet) {
                result.exp = _exp
            }
            result
        }
    }

    override fun toJson(writer: JsonWriter, value_: BillingNonAccResult?) {
        // A null value cannot be written here; callers that need null support wrap the adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("ccZip")
            nullableLongAdapter.toJson(this, value_.ccZip)
            name("lastFour")
            nullableStringAdapter.toJson(this, value_.lastFour)
            name("vendor")
            nullableStringAdapter.toJson(this, value_.vendor)
            name("email")
            nullableStringAdapter.toJson(this, value_.email)
            name("firstName")
            nullableStringAdapter.toJson(this, value_.firstName)
            name("lastName")
            nullableStringAdapter.toJson(this, value_.lastName)
            name("brand")
            nullableStringAdapter.toJson(this, value_.brand)
            name("phone")
            nullableBillingNonAccResultAdapter.toJson(this, value_.phone)
            name("internet")
            nullableBillingNonAccResultAdapter.toJson(this, value_.internet)
            name("exp")
            nullableExpirationNonAccAdapter.toJson(this, value_.exp)
            endObject()
        }
    }

    init {
        // The boxed java.lang.Long type lets ccZip hold JSON null; the last argument names the
        // field the adapter is looked up for.
        nullableLongAdapter = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "ccZip")
        nullableStringAdapter = moshi.adapter(String::class.java, emptySet(),
            "lastFour")
        nullableBillingNonAccResultAdapter = moshi.adapter(BillingNonAccResult::class.java, emptySet(), "phone")
        nullableExpirationNonAccAdapter = moshi.adapter(ExpirationNonAcc::class.java, emptySet(), "exp")
    }
}
