/*
 * Converts a MintOfferValidationRule to and from a JSON object that holds an optional rule string
 * and an optional isValid flag. Reading matches keys by index, skips unknown keys and builds the
 * rule after the object closes, while writing emits both names in order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

public class MintOfferValidationRuleJsonAdapter(moshi: Moshi) :
    JsonAdapter<MintOfferValidationRule>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rule", "isValid")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "rule")

  /**
   * The boxed Boolean type lets a JSON null or a missing isValid arrive as a Kotlin null instead
   * of false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isValid")

  /**
   * The capacity of 45 is the exact length: 21 for the prefix, 23 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MintOfferValidationRule").append(')') }

  public override fun fromJson(reader: JsonReader): MintOfferValidationRule {
    var rule: String? = null
    var isValid: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> rule = nullableStringAdapter.fromJson(reader)
        1 -> isValid = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MintOfferValidationRule(
        rule = rule,
        isValid = isValid
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MintOfferValidationRule?) {
    // A null input throws here, and wrapping this adapter with nullSafe() writes a JSON null
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rule")
    nullableStringAdapter.toJson(writer, value_.rule)
    writer.name("isValid")
    nullableBooleanAdapter.toJson(writer, value_.isValid)
    writer.endObject()
  }
}
