/*
 * Converts MintApiErrorData to and from a JSON object with Moshi, using the keys status, name and
 * message. fromJson matches each key against a fixed options list and passes the value to a typed
 * sub-adapter. toJson writes the same three keys in the same order. Both sub-adapters come from
 * the Moshi instance given to the constructor.
 */
package com.norvator.mint.api.mint

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MintApiErrorDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MintApiErrorData>() {
  /**
   * selectName returns an index into this list, so the 0, 1 and 2 branches in fromJson must follow
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "name", "message")

  private val statusAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "status")

  /**
   * This one String adapter reads and writes both name and message.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MintApiErrorData").append(')') }

  override fun fromJson(reader: JsonReader): MintApiErrorData {
    var status: Int? = null
    var name: String? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the object overwrites its earlier value, and a key that never appears
      // leaves its field null.
      when (reader.selectName(options)) {
        0 -> status = statusAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> message = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MintApiErrorData(
        status = status,
        name = name,
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value_: MintApiErrorData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
