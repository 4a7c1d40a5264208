/*
 * Converts ShippingAddress to and from JSON with Moshi's streaming API, mapping eight string
 * fields and three nested address objects. fromJson collects each key into a local variable in
 * whatever order keys arrive and builds the object only at the end, while toJson writes all eleven
 * keys in a fixed order. Nested addresses go through an adapter for this same type, so the same
 * logic handles them at every depth.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class ShippingAddressJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingAddress>() {
  /**
   * Positions in this list are the branch numbers used in fromJson, so adding or moving a name
   * means updating those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName", "email",
      "address1", "address2", "city", "state", "zip", "internet", "phone", "tablet")

  /**
   * One null-safe adapter serves all eight text fields, so a JSON null leaves the field null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  /**
   * Asks Moshi for the very type this adapter handles, so internet, phone and tablet are read and
   * written recursively, and a JSON null leaves them null.
   */
  private val nullableShippingAddressAdapter: JsonAdapter<ShippingAddress?> =
      moshi.adapter(ShippingAddress::class.java, emptySet(), "internet")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ShippingAddress").append(')') }

  override fun fromJson(reader: JsonReader): ShippingAddress {
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var state: String? = null
    var zip: String? = null
    var internet: ShippingAddress? = null
    var phone: ShippingAddress? = null
    var tablet: ShippingAddress? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options. Later duplicates overwrite earlier
      // values, and absent keys stay null.
      when (reader.selectName(options)) {
        0 -> firstName = nullableStringAdapter.fromJson(reader)
        1 -> lastName = nullableStringAdapter.fromJson(reader)
        2 -> email = nullableStringAdapter.fromJson(reader)
        3 -> address1 = nullableStringAdapter.fromJson(reader)
        4 -> address2 = nullableStringAdapter.fromJson(reader)
        5 -> city = nullableStringAdapter.fromJson(reader)
        6 -> state = nullableStringAdapter.fromJson(reader)
        7 -> zip = nullableStringAdapter.fromJson(reader)
        8 -> internet = nullableShippingAddressAdapter.fromJson(reader)
        9 -> phone = nullableShippingAddressAdapter.fromJson(reader)
        10 -> tablet = nullableShippingAddressAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed. skipName drops the unknown key and skipValue drops its whole
          // value, nested objects included, so the loop stays aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShippingAddress(
        firstName = firstName,
        lastName = lastName,
        email = email,
        address1 = address1,
        address2 = address2,
        city = city,
        state = state,
        zip = zip,
        internet = internet,
        phone = phone,
        tablet = tablet
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShippingAddress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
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
    writer.name("internet")
    // A null nested address goes through the null-safe nested adapter instead of reaching the
    // exception above.
    nullableShippingAddressAdapter.toJson(writer, value_.internet)
    writer.name("phone")
    nullableShippingAddressAdapter.toJson(writer, value_.phone)
    writer.name("tablet")
    nullableShippingAddressAdapter.toJson(writer, value_.tablet)
    writer.endObject()
  }
}
