/*
 * Converts Multiline objects to and from JSON objects with Moshi. fromJson matches each key
 * against the options table by index, keeps the last value seen for a repeated key, and skips
 * unknown keys. It builds the object only after the closing brace, which is when the two required
 * booleans are checked. toJson always writes the four keys in one fixed order, handing each value
 * to the matching adapter field.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class MultilineJsonAdapter(moshi: Moshi) : JsonAdapter<Multiline>() {
  /**
   * The order of these strings fixes the indexes that selectName returns in fromJson, so
   * reordering them without changing the when branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isPrimary", "isPending",
      "multiLineFamilyId", "hasActionRequired")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isPrimary")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "multiLineFamilyId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasActionRequired")

  /**
   * Capacity 31 is the length of the label: 21 characters of prefix, 9 for the name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Multiline").append(')')
   }

  override fun fromJson(reader: JsonReader): Multiline {
    reader.beginObject()
    var isPrimary: Boolean? = null
    var isPending: Boolean? = null
    var multiLineFamilyId: Long? = null
    var hasActionRequired: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isPrimary = booleanAdapter.fromJson(reader)
          // isPrimary and isPending are non-null in Multiline, so a null read is rejected at once,
          // while the reader still points at this key.
          if (isPrimary == null) {
            throw Util.unexpectedNull("isPrimary", "isPrimary", reader)
          }
        }
        1 -> {
          isPending = booleanAdapter.fromJson(reader)
          if (isPending == null) {
            throw Util.unexpectedNull("isPending", "isPending", reader)
          }
        }
        2 -> multiLineFamilyId = nullableLongAdapter.fromJson(reader)
        3 -> hasActionRequired = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and the elvis then fails through
    // Util.missingProperty; the two nullable fields just stay null.
    return Multiline(
      isPrimary = isPrimary ?: throw Util.missingProperty("isPrimary", "isPrimary", reader),
      isPending = isPending ?: throw Util.missingProperty("isPending", "isPending", reader),
      multiLineFamilyId = multiLineFamilyId,
      hasActionRequired = hasActionRequired,
    )
  }

  override fun toJson(writer: JsonWriter, value_: Multiline?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isPrimary")
    booleanAdapter.toJson(writer, value_.isPrimary)
    writer.name("isPending")
    booleanAdapter.toJson(writer, value_.isPending)
    writer.name("multiLineFamilyId")
    nullableLongAdapter.toJson(writer, value_.multiLineFamilyId)
    writer.name("hasActionRequired")
    nullableBooleanAdapter.toJson(writer, value_.hasActionRequired)
    writer.endObject()
  }
}
