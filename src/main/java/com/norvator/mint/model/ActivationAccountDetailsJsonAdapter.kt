/*
 * Converts ActivationAccountDetails to and from a JSON object with six keys: five nullable strings
 * and the nullable boolean funded. fromJson reads the keys in any order into local variables and
 * builds the object once, after endObject, so absent keys stay null and unknown keys are skipped.
 * toJson writes all six names in the same order as options, each through the adapter matching its
 * type.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class ActivationAccountDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActivationAccountDetails>() {
  /**
   * Positions 0 to 5 in this list match the branches in fromJson. funded at 1 is the only key read
   * as a boolean, and months at 2 is read as a string like the rest.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "funded", "months",
      "iccid", "actCode", "plan")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  /**
   * javaObjectType requests java.lang.Boolean rather than primitive boolean, so funded can hold
   * null when the key is absent or when its value is JSON null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "funded")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ActivationAccountDetails").append(')') }

  override fun fromJson(reader: JsonReader): ActivationAccountDetails {
    var status: String? = null
    var funded: Boolean? = null
    var months: String? = null
    var iccid: String? = null
    var actCode: String? = null
    var plan: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = nullableStringAdapter.fromJson(reader)
        // A non-boolean value here makes the Boolean adapter throw, and no
        // ActivationAccountDetails is built.
        1 -> funded = nullableBooleanAdapter.fromJson(reader)
        2 -> months = nullableStringAdapter.fromJson(reader)
        3 -> iccid = nullableStringAdapter.fromJson(reader)
        4 -> actCode = nullableStringAdapter.fromJson(reader)
        5 -> plan = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ActivationAccountDetails(
        status = status,
        funded = funded,
        months = months,
        iccid = iccid,
        actCode = actCode,
        plan = plan
    )
  }

  override fun toJson(writer: JsonWriter, value_: ActivationAccountDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("funded")
    // funded is written as true, false or null; whether a null value appears depends on the
    // writer's serializeNulls setting.
    nullableBooleanAdapter.toJson(writer, value_.funded)
    writer.name("months")
    nullableStringAdapter.toJson(writer, value_.months)
    writer.name("iccid")
    nullableStringAdapter.toJson(writer, value_.iccid)
    writer.name("actCode")
    nullableStringAdapter.toJson(writer, value_.actCode)
    writer.name("plan")
    nullableStringAdapter.toJson(writer, value_.plan)
    writer.endObject()
  }
}
