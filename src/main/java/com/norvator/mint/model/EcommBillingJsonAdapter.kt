/*
 * Converts between a billing-contact JSON object and EcommBilling, mapping eleven snake_case keys
 * to string properties of the same names. fromJson walks the object once, matches each key against
 * a prebuilt options table and fills locals that start null, then builds the model. toJson writes
 * the same eleven keys back in a fixed order, and both directions share one string adapter taken
 * from the Moshi instance given to the constructor.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class EcommBillingJsonAdapter(moshi: Moshi) : JsonAdapter<EcommBilling>() {

    /**
     * The position of each name is the index selectName returns, so this list must stay in step
     * with the when branches in fromJson; for example "city" sits at index 5 and lands in branch
     * 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name", "company",
            "address_1", "address_2", "city", "state", "postcode",
            "country", "email", "phone")

    /**
     * One adapter serves all eleven fields in both directions; the "first_name" argument is only a
     * label handed to Moshi, not a limit on where the adapter is used.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "first_name")

    override fun fromJson(reader: JsonReader): EcommBilling {
        // Every field starts null, so a key missing from the input leaves its property null rather
        // than failing.
        var first_name: String? = null
        var last_name: String? = null
        var company: String? = null
        var address_1: String? = null
        var address_2: String? = null
        var city: String? = null
        var state: String? = null
        var postcode: String? = null
        var country: String? = null
        var email: String? = null
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value wins, since each branch simply reassigns its
            // variable.
            when (reader.selectName(options)) {
                0 -> first_name = nullableStringAdapter.fromJson(reader)
                1 -> last_name = nullableStringAdapter.fromJson(reader)
                2 -> company = nullableStringAdapter.fromJson(reader)
                3 -> address_1 = nullableStringAdapter.fromJson(reader)
                4 -> address_2 = nullableStringAdapter.fromJson(reader)
                5 -> city = nullableStringAdapter.fromJson(reader)
                6 -> state = nullableStringAdapter.fromJson(reader)
                7 -> postcode = nullableStringAdapter.fromJson(reader)
                8 -> country = nullableStringAdapter.fromJson(reader)
                9 -> email = nullableStringAdapter.fromJson(reader)
                10 -> phone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EcommBilling(
                first_name = first_name,
                last_name = last_name,
                company = company,
                address_1 = address_1,
                address_2 = address_2,
                city = city,
                state = state,
                postcode = postcode,
                country = country,
                email = email,
                phone = phone)
    }

    override fun toJson(writer: JsonWriter, value_: EcommBilling?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in options-table order whatever order they were read in; whether a pair
        // holding null is emitted depends on the writer's serializeNulls setting.
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value_.first_name)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value_.last_name)
        writer.name("company")
        nullableStringAdapter.toJson(writer, value_.company)
        writer.name("address_1")
        nullableStringAdapter.toJson(writer, value_.address_1)
        writer.name("address_2")
        nullableStringAdapter.toJson(writer, value_.address_2)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value_.postcode)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }

    /**
     * The capacity 34 is exactly the result length: 21 characters for "GeneratedJsonAdapter(", 12
     * for "EcommBilling" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("EcommBilling").append(')') }
}
