/*
 * Reads and writes UserAlias as a JSON object whose keys, alias_name and alias_label, match the
 * property names, and both go through one nullable String adapter. Both fields are optional. A
 * missing key and a JSON null both yield null, so the two cases cannot be told apart after
 * parsing.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UserAliasJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UserAlias>() {
  private val options: JsonReader.Options = JsonReader.Options.of("alias_name", "alias_label")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "alias_name")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("UserAlias").append(')')
  }

  override fun fromJson(reader: JsonReader): UserAlias {
    var alias_name: String? = null
    var alias_label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value overwrites the earlier one.
        0 -> alias_name = nullableStringAdapter.fromJson(reader)
        1 -> alias_label = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserAlias(
        alias_name = alias_name,
        alias_label = alias_label
    )
  }

  /**
   * A null UserAlias is rejected, so callers writing optional values must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: UserAlias?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alias_name")
    nullableStringAdapter.toJson(writer, value_.alias_name)
    writer.name("alias_label")
    nullableStringAdapter.toJson(writer, value_.alias_label)
    writer.endObject()
  }
}
