/*
 * Reads and writes PlanDescription as a JSON object, matching keys against a fixed table and
 * passing each value to a string or string-array adapter. fromJson fills locals and skips unknown
 * keys. It then checks that id and displayName were present and non-null. toJson writes all five
 * keys in table order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlanDescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<PlanDescription>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "displayName",
      "shortDescription", "multiMonthDistinguishable", "longDescription")

  /**
   * Used for id and displayName, the two non-null properties; the other fields go through the
   * nullable adapters below.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "shortDescription")

  /**
   * Types.arrayOf builds the String[] type, so a JSON array of strings maps to Array<String>.
   */
  private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "longDescription")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PlanDescription").append(')') }

  override fun fromJson(reader: JsonReader): PlanDescription {
    reader.beginObject()
    var id: String? = null
    var displayName: String? = null
    var shortDescription: String? = null
    var multiMonthDistinguishable: String? = null
    var longDescription: Array<String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws JsonDataException here, while a key that
        // is missing altogether is caught after the loop by missingProperty.
        0 -> id = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> displayName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("displayName", "displayName", reader)
        2 -> shortDescription = nullableStringAdapter.fromJson(reader)
        3 -> multiMonthDistinguishable = nullableStringAdapter.fromJson(reader)
        4 -> longDescription = nullableArrayOfStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"p1"} ends the loop with displayName still null, so construction throws
    // for displayName. PlanDescription.parsePlanObject catches that exception and the plan is
    // dropped.
    return PlanDescription(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader),
        shortDescription = shortDescription,
        multiMonthDistinguishable = multiMonthDistinguishable,
        longDescription = longDescription
    )
  }

  /**
   * Throws on a null root in the same way as PersonalResultJsonAdapter; null optional fields still
   * go through their delegates.
   */
  override fun toJson(writer: JsonWriter, value_: PlanDescription?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("shortDescription")
    nullableStringAdapter.toJson(writer, value_.shortDescription)
    writer.name("multiMonthDistinguishable")
    nullableStringAdapter.toJson(writer, value_.multiMonthDistinguishable)
    writer.name("longDescription")
    nullableArrayOfStringAdapter.toJson(writer, value_.longDescription)
    writer.endObject()
  }
}
