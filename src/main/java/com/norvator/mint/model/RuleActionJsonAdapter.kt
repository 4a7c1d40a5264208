/*
 * Converts RuleAction to and from a JSON object with Moshi's streaming reader and writer. fromJson
 * gathers the four keys into locals in whatever order they arrive and builds the object only after
 * the closing brace. toJson writes all four keys in a fixed order. Moshi uses this class for
 * RuleAction because that type is annotated with generateAdapter = true and this class is named
 * after it.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class RuleActionJsonAdapter(moshi: Moshi) : JsonAdapter<RuleAction>() {
  /**
   * Each name's position in this list is its branch number in fromJson, so reordering the list
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("platform", "attribute",
      "caseGreater", "caseEquals")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "platform")

  /**
   * javaObjectType requests the boxed Integer, so a JSON null reads as null, while a fractional or
   * out-of-range number makes the read fail.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "caseGreater")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("RuleAction").append(')') }

  override fun fromJson(reader: JsonReader): RuleAction {
    var platform: String? = null
    var attribute: String? = null
    var caseGreater: Int? = null
    var caseEquals: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for unknown keys. A repeated key keeps its last value, and a key that
      // never appears leaves its property null.
      when (reader.selectName(options)) {
        0 -> platform = nullableStringAdapter.fromJson(reader)
        1 -> attribute = nullableStringAdapter.fromJson(reader)
        2 -> caseGreater = nullableIntAdapter.fromJson(reader)
        3 -> caseEquals = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RuleAction(
        platform = platform,
        attribute = attribute,
        caseGreater = caseGreater,
        caseEquals = caseEquals
    )
  }

  override fun toJson(writer: JsonWriter, value_: RuleAction?) {
    // Every key is written even when its property is null; whether those nulls reach the output
    // depends on the writer's serializeNulls setting.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("platform")
    nullableStringAdapter.toJson(writer, value_.platform)
    writer.name("attribute")
    nullableStringAdapter.toJson(writer, value_.attribute)
    writer.name("caseGreater")
    nullableIntAdapter.toJson(writer, value_.caseGreater)
    writer.name("caseEquals")
    nullableStringAdapter.toJson(writer, value_.caseEquals)
    writer.endObject()
  }
}
