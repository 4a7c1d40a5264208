/*
 * Converts EcommLineItem values to and from JSON objects. Eleven properties are strings and
 * meta_data is an array of EcommMetaDataItem. fromJson streams each key into a local variable
 * chosen by its position in options, then builds the item once the object closes. toJson writes
 * the same twelve keys in a fixed order. Both delegate adapters are built once, from the Moshi
 * instance passed in, and are reused on every call.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

public class EcommLineItemJsonAdapter(moshi: Moshi) : JsonAdapter<EcommLineItem>() {
  /**
   * selectName returns each name's position in this list, and the when branches in fromJson match
   * on those numbers, so inserting or reordering a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "order_id", "name",
      "product_id", "variation_id", "quantity", "tax_class", "subtotal", "subtotal_tax", "total",
      "total_tax", "meta_data")

  /**
   * This one adapter serves all eleven string fields, although "id" is the only name passed to it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Types.arrayOf describes Array<EcommMetaDataItem>, so Moshi supplies an array adapter that
   * decodes each element with its EcommMetaDataItem adapter.
   */
  private val nullableArrayOfEcommMetaDataItemAdapter:
      JsonAdapter<Array<EcommMetaDataItem>?> =
      moshi.adapter(Types.arrayOf(EcommMetaDataItem::class.java), emptySet(), "meta_data")

  /**
   * The capacity of 35 is the exact length of the text: 21 characters for "GeneratedJsonAdapter(",
   * 13 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("EcommLineItem").append(')')
     }

  public override fun fromJson(reader: JsonReader): EcommLineItem {
    reader.beginObject()
    // Every local starts as null, so a key that is missing from the input leaves that property
    // null instead of failing.
    var id: String? = null
    var order_id: String? = null
    var name: String? = null
    var product_id: String? = null
    var variation_id: String? = null
    var quantity: String? = null
    var tax_class: String? = null
    var subtotal: String? = null
    var subtotal_tax: String? = null
    var total: String? = null
    var total_tax: String? = null
    var meta_data: Array<EcommMetaDataItem>? = null
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
        }

        1 -> {
          order_id = nullableStringAdapter.fromJson(reader)
        }

        2 -> {
          name = nullableStringAdapter.fromJson(reader)
        }

        3 -> {
          product_id = nullableStringAdapter.fromJson(reader)
        }

        4 -> {
          variation_id = nullableStringAdapter.fromJson(reader)
        }

        5 -> {
          quantity = nullableStringAdapter.fromJson(reader)
        }

        6 -> {
          tax_class = nullableStringAdapter.fromJson(reader)
        }

        7 -> {
          subtotal = nullableStringAdapter.fromJson(reader)
        }

        8 -> {
          subtotal_tax = nullableStringAdapter.fromJson(reader)
        }

        9 -> {
          total = nullableStringAdapter.fromJson(reader)
        }

        10 -> {
          total_tax = nullableStringAdapter.fromJson(reader)
        }

        11 -> {
          meta_data = nullableArrayOfEcommMetaDataItemAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName must run first; skipValue then
          // discards the whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, which leaves the reader positioned after this item,
    // for example at the next element of an array of items.
    reader.endObject()
    return EcommLineItem(
        id = id,
        order_id = order_id,
        name = name,
        product_id = product_id,
        variation_id = variation_id,
        quantity = quantity,
        tax_class = tax_class,
        subtotal = subtotal,
        subtotal_tax = subtotal_tax,
        total = total,
        total_tax = total_tax,
        meta_data = meta_data
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EcommLineItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are passed to the delegates too, so whether they appear in the output
    // depends on the writer's null handling.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("order_id")
    nullableStringAdapter.toJson(writer, value_.order_id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("product_id")
    nullableStringAdapter.toJson(writer, value_.product_id)
    writer.name("variation_id")
    nullableStringAdapter.toJson(writer, value_.variation_id)
    writer.name("quantity")
    nullableStringAdapter.toJson(writer, value_.quantity)
    writer.name("tax_class")
    nullableStringAdapter.toJson(writer, value_.tax_class)
    writer.name("subtotal")
    nullableStringAdapter.toJson(writer, value_.subtotal)
    writer.name("subtotal_tax")
    nullableStringAdapter.toJson(writer, value_.subtotal_tax)
    writer.name("total")
    nullableStringAdapter.toJson(writer, value_.total)
    writer.name("total_tax")
    nullableStringAdapter.toJson(writer, value_.total_tax)
    writer.name("meta_data")
    nullableArrayOfEcommMetaDataItemAdapter.toJson(writer, value_.meta_data)
    writer.endObject()
  }
}
