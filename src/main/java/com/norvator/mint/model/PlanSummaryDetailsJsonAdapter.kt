/*
 * Converts PlanSummaryDetails to and from JSON objects for Moshi. fromJson collects the eight
 * fields into locals in whatever order the names arrive, skips names it does not know, and
 * constructs the object only after the closing brace. toJson always emits the same eight names in
 * declaration order. One cached delegate adapter per value type, taken from Moshi at construction,
 * does the work for each field.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class PlanSummaryDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlanSummaryDetails>() {
  /**
   * selectName returns an index into this list, so the order must match the when branches in
   * fromJson: "duration" gives 1 and "isUnnecessaryPlan" gives 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName",
      "duration", "size", "autoRenewDate", "contractPaymentDueDate",
      "contractPeriod", "totalContractPeriods", "isUnnecessaryPlan")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "displayName")

  /**
   * Shared by autoRenewDate and contractPaymentDueDate. The boxed type lets a JSON null stay null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "autoRenewDate")

  /**
   * Shared by contractPeriod and totalContractPeriods. A JSON number with a fraction or outside
   * Int range makes this adapter throw rather than round.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "contractPeriod")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isUnnecessaryPlan")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PlanSummaryDetails").append(')')
    }

  /**
   * Any field absent from the JSON stays null, and for a repeated name the value read last is
   * kept.
   */
  override fun fromJson(reader: JsonReader): PlanSummaryDetails {
    var displayName: String? = null
    var duration: String? = null
    var size: String? = null
    var autoRenewDate: Long? = null
    var contractPaymentDueDate: Long? = null
    var contractPeriod: Int? = null
    var totalContractPeriods: Int? = null
    var isUnnecessaryPlan: Boolean? = null

    reader.beginObject()


    while (reader.hasNext()) {
      // -1 means the name was not in options and has not been consumed yet, so that branch must
      // skip both the name and its value.
      when (reader.selectName(options)) {
        0 -> displayName = nullableStringAdapter.fromJson(reader)
        1 -> duration = nullableStringAdapter.fromJson(reader)
        2 -> size = nullableStringAdapter.fromJson(reader)
        3 -> autoRenewDate = nullableLongAdapter.fromJson(reader)
        4 -> contractPaymentDueDate = nullableLongAdapter.fromJson(reader)
        5 -> contractPeriod = nullableIntAdapter.fromJson(reader)
        6 -> totalContractPeriods = nullableIntAdapter.fromJson(reader)
        7 -> isUnnecessaryPlan = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the unknown value whole, even if it is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built only after the loop, since the fields can arrive in any order.
    return PlanSummaryDetails(
        displayName = displayName,
        duration = duration,
        size = size,
        autoRenewDate = autoRenewDate,
        contractPaymentDueDate = contractPaymentDueDate,
        contractPeriod = contractPeriod,
        totalContractPeriods = totalContractPeriods,
        isUnnecessaryPlan = isUnnecessaryPlan,
    )
  }

  /**
   * Writes every field, passing nulls to the delegates as well. The writer's serializeNulls
   * setting decides whether a null field's name is kept.
   */
  override fun toJson(writer: JsonWriter, value_: PlanSummaryDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("duration")
    nullableStringAdapter.toJson(writer, value_.duration)
    writer.name("size")
    nullableStringAdapter.toJson(writer, value_.size)
    writer.name("autoRenewDate")
    nullableLongAdapter.toJson(writer, value_.autoRenewDate)
    writer.name("contractPaymentDueDate")
    nullableLongAdapter.toJson(writer, value_.contractPaymentDueDate)
    writer.name("contractPeriod")
    nullableIntAdapter.toJson(writer, value_.contractPeriod)
    writer.name("totalContractPeriods")
    nullableIntAdapter.toJson(writer, value_.totalContractPeriods)
    writer.name("isUnnecessaryPlan")
    nullableBooleanAdapter.toJson(writer, value_.isUnnecessaryPlan)
    writer.endObject()
  }
}
