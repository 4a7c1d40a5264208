/*
 * Reads and writes AddressVerificationResult as a JSON object with five nullable string keys:
 * address1, address2, city, state and zip. fromJson matches each name against a prebuilt options
 * table and records which keys actually appeared. It then assigns only those keys to a fresh
 * instance, so absent keys keep the class defaults. toJson always writes all five keys in a fixed
 * order, passing nulls to the nested string adapter.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

/**
 * ```kotlin
 * val jsonAdapter = AddressVerificationResultJsonAdapter(moshi)
 * ```
 */
class AddressVerificationResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddressVerificationResult>() {
  /**
   * Index order here must match the when branches 0 to 4 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address1", "address2", "city",
      "state", "zip")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address1")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("AddressVerificationResult").append(')') }

  override fun fromJson(reader: JsonReader): AddressVerificationResult {
    reader.beginObject()
    var address1: String? = null
    // The Set flags separate an absent key from an explicit null. Absent fields are left
    // untouched; an explicit null is assigned.
    var address1Set = false
    var address2: String? = null
    var address2Set = false
    var city: String? = null
    var citySet = false
    var state: String? = null
    var stateSet = false
    var zip: String? = null
    var zipSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          address1 = nullableStringAdapter.fromJson(reader)
          address1Set = true
        }
        1 -> {
          address2 = nullableStringAdapter.fromJson(reader)
          address2Set = true
        }
        2 -> {
          city = nullableStringAdapter.fromJson(reader)
          citySet = true
        }
        3 -> {
          state = nullableStringAdapter.fromJson(reader)
          stateSet = true
        }
        4 -> {
          zip = nullableStringAdapter.fromJson(reader)
          zipSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // This branch also discards "components" and "delivery_line_1", which parseAddressObject
          // reads directly from the JSONObject.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = AddressVerificationResult()
    if (address1Set) {
      result.address1 = address1
    }
    if (address2Set) {
      result.address2 = address2
    }
    if (citySet) {
      result.city = city
    }
    if (stateSet) {
      result.state = state
    }
    if (zipSet) {
      result.zip = zip
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: AddressVerificationResult?) {
    if (value_ == null) {
      // The value must be non-null; callers writing nullable values wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address1")
    nullableStringAdapter.toJson(writer, value_.address1)
    writer.name("address2")
    nullableStringAdapter.toJson(writer, value_.address2)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value_.zip)
    writer.endObject()
  }
}
