/*
 * Converts OfferClientRule to and from a JSON object keyed name, action and result. fromJson fills
 * one local per key, lets later duplicates replace earlier ones and skips unknown keys, then
 * builds the rule. toJson writes the three keys in that order. Every field may be null or absent.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class OfferClientRuleJsonAdapter(moshi: Moshi) : JsonAdapter<OfferClientRule>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "action", "result")

  /**
   * Serves both string keys, name and result; the nested action object goes to the RuleAction
   * adapter that Moshi supplies.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableRuleActionAdapter: JsonAdapter<RuleAction?> =
      moshi.adapter(RuleAction::class.java, emptySet(), "action")

  /**
   * Capacity 37 is the length of the label: 21 for the prefix, 15 for the name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("OfferClientRule").append(')')
  }

  override fun fromJson(reader: JsonReader): OfferClientRule {
    reader.beginObject()
    var name: String? = null
    var action: RuleAction? = null
    var result: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> action = nullableRuleActionAdapter.fromJson(reader)
        2 -> result = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OfferClientRule(
      name = name,
      action = action,
      result = result,
    )
  }

  override fun toJson(writer: JsonWriter, value_: OfferClientRule?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("action")
    nullableRuleActionAdapter.toJson(writer, value_.action)
    writer.name("result")
    nullableStringAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
