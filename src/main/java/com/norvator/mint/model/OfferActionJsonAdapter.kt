/*
 * Converts OfferAction to and from a JSON object with the keys primary, secondary and dismiss.
 * Nested values go to adapters that Moshi supplies for OfferPrimaryAction and OfferDismissAction,
 * so those types' own JSON rules apply inside each key. Every field is optional: a missing key or
 * a JSON null leaves it null, and unknown keys are skipped.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class OfferActionJsonAdapter(moshi: Moshi) : JsonAdapter<OfferAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("primary", "secondary", "dismiss")

  /**
   * Used for both primary and secondary, since both keys hold the same action type; Moshi looks it
   * up when this adapter is constructed.
   */
  private val nullableOfferPrimaryActionAdapter: JsonAdapter<OfferPrimaryAction?> =
      moshi.adapter(OfferPrimaryAction::class.java, emptySet(), "primary")

  private val nullableOfferDismissActionAdapter: JsonAdapter<OfferDismissAction?> =
      moshi.adapter(OfferDismissAction::class.java, emptySet(), "dismiss")

  /**
   * Capacity 33 is 21 prefix characters, plus 11 for the name, plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("OfferAction").append(')')
  }

  override fun fromJson(reader: JsonReader): OfferAction {
    reader.beginObject()
    var primary: OfferPrimaryAction? = null
    var secondary: OfferPrimaryAction? = null
    var dismiss: OfferDismissAction? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> primary = nullableOfferPrimaryActionAdapter.fromJson(reader)
        1 -> secondary = nullableOfferPrimaryActionAdapter.fromJson(reader)
        2 -> dismiss = nullableOfferDismissActionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OfferAction(
      primary = primary,
      secondary = secondary,
      dismiss = dismiss,
    )
  }

  override fun toJson(writer: JsonWriter, value_: OfferAction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("primary")
    nullableOfferPrimaryActionAdapter.toJson(writer, value_.primary)
    writer.name("secondary")
    nullableOfferPrimaryActionAdapter.toJson(writer, value_.secondary)
    writer.name("dismiss")
    nullableOfferDismissActionAdapter.toJson(writer, value_.dismiss)
    writer.endObject()
  }
}
