/*
 * Converts EcommMetaDataItem values, each holding three string properties, to and from JSON
 * objects. fromJson reads keys by their index in options and builds the item after the object
 * closes. toJson writes id, key and value in that order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

public class EcommMetaDataItemJsonAdapter(moshi: Moshi) : JsonAdapter<EcommMetaDataItem>() {
  /**
   * The indices 0 to 2 in fromJson follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "key", "value")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * The capacity of 39 is 21 characters for "GeneratedJsonAdapter(", 17 for the class name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("EcommMetaDataItem").append(')')
     }

  public override fun fromJson(reader: JsonReader): EcommMetaDataItem {
    reader.beginObject()
    // Missing keys leave these locals null, and a repeated key keeps its last value.
    var id: String? = null
    var key: String? = null
    var value: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
        }

        1 -> {
          key = nullableStringAdapter.fromJson(reader)
        }

        2 -> {
          value = nullableStringAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped here, so they are not carried over when the item is written
          // back out.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EcommMetaDataItem(
        id = id,
        key = key,
        value = value
    )
  }

  /**
   * A null item throws; wrapping with nullSafe gives JSON null instead.
   */
  public override fun toJson(writer: JsonWriter, value_: EcommMetaDataItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
