/*
 * Converts EcommOrderErrorResult values to and from JSON: an integer status, a string origin and a
 * nested data object. The nested object is read and written through whatever adapter Moshi
 * supplies for EcommOrderError. Both directions follow the key order in options, and any field
 * left out of the input stays null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

public class EcommOrderErrorResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<EcommOrderErrorResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "origin", "data")

  /**
   * javaObjectType gives the boxed Integer class, so the adapter's type can hold a null status.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "origin")

  /**
   * The data value is handed to this adapter, which reads or writes the entire nested object
   * before control returns to the loop here.
   */
  private val nullableEcommOrderErrorAdapter: JsonAdapter<EcommOrderError?> =
      moshi.adapter(EcommOrderError::class.java, emptySet(), "data")

  /**
   * The capacity of 43 is 21 characters for "GeneratedJsonAdapter(", 21 for the class name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("EcommOrderErrorResult").append(')')
     }

  public override fun fromJson(reader: JsonReader): EcommOrderErrorResult {
    reader.beginObject()
    // If a repeated key appears, its last value wins; a key that is absent leaves the matching
    // local null.
    var status: Int? = null
    var origin: String? = null
    var data: EcommOrderError? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableIntAdapter.fromJson(reader)
        }

        1 -> {
          origin = nullableStringAdapter.fromJson(reader)
        }

        2 -> {
          data = nullableEcommOrderErrorAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EcommOrderErrorResult(
        status = status,
        origin = origin,
        data = data
    )
  }

  /**
   * A null argument throws a NullPointerException instead of producing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: EcommOrderErrorResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // status, origin and data are written in this fixed order, and a null data is passed on to the
    // nested adapter unchanged.
    writer.beginObject()
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("origin")
    nullableStringAdapter.toJson(writer, value_.origin)
    writer.name("data")
    nullableEcommOrderErrorAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
