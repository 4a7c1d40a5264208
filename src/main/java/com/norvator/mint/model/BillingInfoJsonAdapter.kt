/*
 * Converts BillingInfo to and from JSON objects for Moshi. Every one of the eleven fields is
 * nullable, so no key is required: an empty object yields a BillingInfo with all fields null.
 * Reading accepts keys in any order and skips unknown names. Writing always emits all eleven names
 * in the same fixed order. One string adapter is shared by the ten string fields, and exp is
 * delegated to Moshi's adapter for Expiration.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

@Suppress("unused")
class BillingInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BillingInfo>() {

    /**
     * A name's position in this list is the index selectName returns, so "exp" gives 4 and "email"
     * gives 9. The when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("bin", "lastFour", "paypageRegistrationId", "cvv", "exp",
                    "lastName", "firstName", "zip", "processorId", "email", "method")

    /**
     * One nullable string adapter is shared by all ten string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "bin")

    /**
     * The nested Expiration object is parsed and written by whatever adapter Moshi resolves for
     * that class.
     */
    private val nullableExpirationAdapter: JsonAdapter<Expiration?> =
            moshi.adapter(Expiration::class.java, emptySet(), "exp")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BillingInfo").append(')')
    }

    /**
     * Each local starts as null and stays null if its key never appears. No missingProperty check
     * follows, because every constructor parameter is nullable.
     */
    override fun fromJson(reader: JsonReader): BillingInfo {
        @Suppress("NAME_SHADOWING") var bin: String? = null
        @Suppress("NAME_SHADOWING") var lastFour: String? = null
        @Suppress("NAME_SHADOWING") var paypageRegistrationId: String? = null
        @Suppress("NAME_SHADOWING") var cvv: String? = null
        @Suppress("NAME_SHADOWING") var exp: Expiration? = null
        @Suppress("NAME_SHADOWING") var lastName: String? = null
        @Suppress("NAME_SHADOWING") var firstName: String? = null
        @Suppress("NAME_SHADOWING") var zip: String? = null
        @Suppress("NAME_SHADOWING") var processorId: String? = null
        @Suppress("NAME_SHADOWING") var email: String? = null
        @Suppress("NAME_SHADOWING") var method: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice keeps its later value, since each branch simply reassigns.
            when (reader.selectName(options)) {
                0 -> bin = nullableStringAdapter.fromJson(reader)
                1 -> lastFour = nullableStringAdapter.fromJson(reader)
                2 -> paypageRegistrationId = nullableStringAdapter.fromJson(reader)
                3 -> cvv = nullableStringAdapter.fromJson(reader)
                4 -> exp = nullableExpirationAdapter.fromJson(reader)
                5 -> lastName = nullableStringAdapter.fromJson(reader)
                6 -> firstName = nullableStringAdapter.fromJson(reader)
                7 -> zip = nullableStringAdapter.fromJson(reader)
                8 -> processorId = nullableStringAdapter.fromJson(reader)
                9 -> email = nullableStringAdapter.fromJson(reader)
                10 -> method = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name and its whole value, including any nested object or array,
                    // are consumed so the reader stays aligned for the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments bind each local to its parameter by name, so the constructor's parameter
        // order does not matter here.
        return BillingInfo(
                bin = bin,
                lastFour = lastFour,
                paypageRegistrationId = paypageRegistrationId,
                cvv = cvv,
                exp = exp,
                lastName = lastName,
                firstName = firstName,
                zip = zip,
                processorId = processorId,
                email = email,
                method = method
        )
    }

    override fun toJson(writer: JsonWriter, value_: BillingInfo?) {
        // A null object is rejected rather than written as JSON null. Callers that need this must
        // use nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven names are written even when their values are null. The nulls go to the
        // nullable adapters, so the output keeps a stable set of keys.
        writer.beginObject()
        writer.name("bin")
        nullableStringAdapter.toJson(writer, value_.bin)
        writer.name("lastFour")
        nullableStringAdapter.toJson(writer, value_.lastFour)
        writer.name("paypageRegistrationId")
        nullableStringAdapter.toJson(writer, value_.paypageRegistrationId)
        writer.name("cvv")
        nullableStringAdapter.toJson(writer, value_.cvv)
        // exp is written as a nested object through the Expiration adapter, in the same place in
        // the key order as in the options list.
        writer.name("exp")
        nullableExpirationAdapter.toJson(writer, value_.exp)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value_.zip)
        writer.name("processorId")
        nullableStringAdapter.toJson(writer, value_.processorId)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("method")
        nullableStringAdapter.toJson(writer, value_.method)
        writer.endObject()
    }
}
