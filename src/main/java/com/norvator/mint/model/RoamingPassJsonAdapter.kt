/*
 * Parses a JSON roaming pass into a RoamingPass and serialises one back to JSON. An eight-name
 * options table maps each key to a field by index, a shared string adapter fills the three text
 * fields, and a shared Int adapter fills the five numeric ones. Keys outside the table are skipped
 * and missing keys stay null. toJson always writes all eight names in table order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import kotlin.collections.emptySet

// The adapter Moshi codegen would write for RoamingPass; Moshi finds it by name through @JsonClass.
internal class RoamingPassJsonAdapter(moshi: Moshi) : JsonAdapter<RoamingPass>() {
  /**
   * For example, "days" returns index 5 and goes to the Int branch, while "dataUnit" returns 4 and
   * goes to the string branch. An unlisted key returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "displayName", "cost", "dataAmount", "dataUnit", "days", "minutes", "sms")

  /**
   * Shared by productId, displayName and dataUnit. The label argument only names a field in
   * Moshi's lookup errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "productId")

  /**
   * The boxed Int allows null for cost, dataAmount, days, minutes and sms alike.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "cost")

  override fun toString(): String = "GeneratedJsonAdapter(RoamingPass)"

  override fun fromJson(reader: JsonReader): RoamingPass {
    // Every local starts null, so an offer lacking minutes or sms produces a RoamingPass with
    // those fields null.
    var productId: String? = null
    var displayName: String? = null
    var cost: Int? = null
    var dataAmount: Int? = null
    var dataUnit: String? = null
    var days: Int? = null
    var minutes: Int? = null
    var sms: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productId = nullableStringAdapter.fromJson(reader)
        1 -> displayName = nullableStringAdapter.fromJson(reader)
        2 -> cost = nullableIntAdapter.fromJson(reader)
        3 -> dataAmount = nullableIntAdapter.fromJson(reader)
        4 -> dataUnit = nullableStringAdapter.fromJson(reader)
        5 -> days = nullableIntAdapter.fromJson(reader)
        6 -> minutes = nullableIntAdapter.fromJson(reader)
        7 -> sms = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All eight values are passed by name, so the result does not depend on the order the keys
    // arrived in the JSON.
    return RoamingPass(productId = productId, displayName = displayName, cost = cost, dataAmount = dataAmount, dataUnit = dataUnit, days = days, minutes = minutes, sms = sms)
  }

  override fun toJson(writer: JsonWriter, value_: RoamingPass?) {
    // Only the pass itself must be non-null. Its null fields are written as null or dropped,
    // depending on the writer's serializeNulls setting.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    nullableStringAdapter.toJson(writer, value_.productId)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("cost")
    nullableIntAdapter.toJson(writer, value_.cost)
    writer.name("dataAmount")
    nullableIntAdapter.toJson(writer, value_.dataAmount)
    writer.name("dataUnit")
    nullableStringAdapter.toJson(writer, value_.dataUnit)
    writer.name("days")
    nullableIntAdapter.toJson(writer, value_.days)
    writer.name("minutes")
    nullableIntAdapter.toJson(writer, value_.minutes)
    writer.name("sms")
    nullableIntAdapter.toJson(writer, value_.sms)
    writer.endObject()
  }
}
