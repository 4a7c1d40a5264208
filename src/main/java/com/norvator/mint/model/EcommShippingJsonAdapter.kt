/*
 * Maps EcommShipping to and from a JSON object with nine keys named like its properties, each a
 * nullable string. fromJson consumes the object in a single pass, keeping each recognized value in
 * a local and skipping unknown keys. It calls the constructor only after endObject, so input that
 * breaks off mid-object fails before any EcommShipping exists. toJson emits all nine keys in the
 * options order. No field is required, so an empty object {} yields an instance with every
 * property null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

internal class EcommShippingJsonAdapter(moshi: Moshi) : JsonAdapter<EcommShipping>() {
    /**
     * Order matters here: position 8, "country", is handled by branch 8 in fromJson, so inserting
     * a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name", "company", "address_1", "address_2", "city", "state", "postcode",
            "country")
    /**
     * One string adapter, taken from the Moshi instance once at construction, handles all nine
     * fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "first_name")

    override fun fromJson(reader: JsonReader): EcommShipping {
        reader.beginObject()
        var first_name: String? = null
        var last_name: String? = null
        var company: String? = null
        var address_1: String? = null
        var address_2: String? = null
        var city: String? = null
        var state: String? = null
        var postcode: String? = null
        var country: String? = null
        while (reader.hasNext()) {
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
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EcommShipping(
                first_name = first_name,
                last_name = last_name,
                company = company,
                address_1 = address_1,
                address_2 = address_2,
                city = city,
                state = state,
                postcode = postcode,
                country = country,
        )
    }

    override fun toJson(writer: JsonWriter, value_: EcommShipping?) {
        // Only a null object is rejected here. Null properties inside it are passed on, and
        // whether their keys appear in the output depends on the writer's serializeNulls setting.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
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
        writer.endObject()
    }

    /**
     * The capacity 35 is the length of the result: 21 for "GeneratedJsonAdapter(", 13 for
     * "EcommShipping" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("EcommShipping").append(')')
    }
}
