/*
 * Converts AddOn to and from JSON, where cost and amount are required ints and id and type are
 * optional strings. fromJson keeps the ints in Int? locals so an absent key can be told apart from
 * a real value. It checks that both arrived only after endObject.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class AddOnJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddOn>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "cost", "type", "amount")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "cost")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("AddOn").append(')') }

  override fun fromJson(reader: JsonReader): AddOn {
    var id: String? = null
    var cost: Int? = null
    var type: String? = null
    var amount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        // A null from the int adapter is rejected at once with unexpectedNull, which names the
        // property and the reader's current path.
        1 -> cost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cost", "cost",
            reader)
        2 -> type = nullableStringAdapter.fromJson(reader)
        3 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys fail here. For example, {"id":"a","cost":500,"type":"data"} has no amount, so
    // amount is still null and missingProperty throws instead of returning an AddOn.
    return AddOn(
        id = id,
        cost = cost ?: throw Util.missingProperty("cost", "cost", reader),
        type = type,
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  /**
   * Both ints are always written, so cost and amount appear in every output, while id and type may
   * be null.
   */
  override fun toJson(writer: JsonWriter, value_: AddOn?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("cost")
    intAdapter.toJson(writer, value_.cost)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }
}
