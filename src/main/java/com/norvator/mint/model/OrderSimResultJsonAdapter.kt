/*
 * Maps OrderSimResult to and from a JSON object with six required integer keys. fromJson records
 * each recognised key in a nullable local, rejects a JSON null at once and skips unknown keys.
 * After the object closes it throws for the first key still unset, in constructor order. toJson
 * writes all six keys in the fixed order of options, and one int adapter from Moshi serves every
 * property.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class OrderSimResultJsonAdapter(moshi: Moshi) : JsonAdapter<OrderSimResult>() {
  /**
   * selectName returns the position in this list, so index 2 means "data", and the when below must
   * follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minutes", "sms", "data",
      "kitPrice", "shippingPrice", "totalPrice")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "minutes")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OrderSimResult").append(')')
  }

  override fun fromJson(reader: JsonReader): OrderSimResult {
    // The locals are nullable only to detect absence: a null left after the loop means the key
    // never appeared.
    var minutes: Int? = null
    var sms: Int? = null
    var data: Int? = null
    var kitPrice: Int? = null
    var shippingPrice: Int? = null
    var totalPrice: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> minutes = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minutes",
            "minutes", reader)
        1 -> sms = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sms", "sms", reader)
        // The error reports the property as "data_" and the JSON key as "data", here and in the
        // missing-property check.
        2 -> data = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        3 -> kitPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kitPrice",
            "kitPrice", reader)
        4 -> shippingPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingPrice",
            "shippingPrice", reader)
        5 -> totalPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice",
            "totalPrice", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"minutes":100,"sms":50,"data":2} leaves kitPrice unset, so construction throws
    // missingProperty for kitPrice before shippingPrice or totalPrice are checked.
    return OrderSimResult(
      minutes = minutes ?: throw Util.missingProperty("minutes", "minutes", reader),
      sms = sms ?: throw Util.missingProperty("sms", "sms", reader),
      data = data ?: throw Util.missingProperty("data_", "data", reader),
      kitPrice = kitPrice ?: throw Util.missingProperty("kitPrice", "kitPrice", reader),
      shippingPrice = shippingPrice ?: throw Util.missingProperty("shippingPrice",
          "shippingPrice", reader),
      totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "totalPrice", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderSimResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minutes")
    intAdapter.toJson(writer, value_.minutes)
    writer.name("sms")
    intAdapter.toJson(writer, value_.sms)
    writer.name("data")
    intAdapter.toJson(writer, value_.data)
    writer.name("kitPrice")
    intAdapter.toJson(writer, value_.kitPrice)
    writer.name("shippingPrice")
    intAdapter.toJson(writer, value_.shippingPrice)
    writer.name("totalPrice")
    intAdapter.toJson(writer, value_.totalPrice)
    writer.endObject()
  }
}
