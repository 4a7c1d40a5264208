/*
 * Converts UserFeatureData to and from JSON for Moshi. fromJson matches each name against nine
 * options and reads eight string fields through one shared nullable String adapter and
 * featuredProduct through a PlanResult adapter, skipping every other name. It then builds the
 * result and throws if marketing_msg or annual_save_amt is still null. toJson writes all nine
 * names in the same order, nulls included, through the same two adapters.
 */
package com.norvator.mint.model.promotion

import com.norvator.mint.model.PlanResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

// The adapter Moshi codegen would write for UserFeatureData; Moshi finds it by name through @JsonClass.
internal class UserFeatureDataJsonAdapter(moshi: Moshi) : JsonAdapter<UserFeatureData>() {
  /**
   * JSON names keep their snake case, and their positions are selectName's results: 0 is
   * data_offer, 7 is annual_save_amt and 8 is featuredProduct.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data_offer", "load_1_amt", "load_2_amt", "product_id", "scenario_id", "current_plan", "marketing_msg", "annual_save_amt", "featuredProduct")

  /**
   * One adapter, shared by all eight string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "data_offer")

  /**
   * Hands the nested featuredProduct object to the adapter Moshi has for PlanResult; a JSON null
   * gives null.
   */
  private val nullablePlanResultAdapter: JsonAdapter<PlanResult?> =
      moshi.adapter(PlanResult::class.java, emptySet(), "featuredProduct")

  override fun toString(): String = "GeneratedJsonAdapter(UserFeatureData)"

  /**
   * Every local starts null, so each field the object lacks stays null until the final checks.
   */
  override fun fromJson(reader: JsonReader): UserFeatureData {
    var data_offer: String? = null
    var load_1_amt: String? = null
    var load_2_amt: String? = null
    var product_id: String? = null
    var scenario_id: String? = null
    var current_plan: String? = null
    var marketing_msg: String? = null
    var annual_save_amt: String? = null
    var featuredProduct: PlanResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that appears twice keeps its last value, which also means a later null can erase an
      // earlier value of a required field.
      when (reader.selectName(options)) {
        0 -> data_offer = nullableStringAdapter.fromJson(reader)
        1 -> load_1_amt = nullableStringAdapter.fromJson(reader)
        2 -> load_2_amt = nullableStringAdapter.fromJson(reader)
        3 -> product_id = nullableStringAdapter.fromJson(reader)
        4 -> scenario_id = nullableStringAdapter.fromJson(reader)
        5 -> current_plan = nullableStringAdapter.fromJson(reader)
        6 -> marketing_msg = nullableStringAdapter.fromJson(reader)
        7 -> annual_save_amt = nullableStringAdapter.fromJson(reader)
        8 -> featuredProduct = nullablePlanResultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only marketing_msg and annual_save_amt are checked. If either was absent or null,
    // Util.missingProperty builds an exception naming it and the reader's path, and that exception
    // is thrown. For example {"marketing_msg":"Hi"} fails on annual_save_amt, while
    // {"marketing_msg":"Hi","annual_save_amt":"12"} succeeds with the other seven fields null.
    return UserFeatureData(data_offer = data_offer, load_1_amt = load_1_amt, load_2_amt = load_2_amt, product_id = product_id, scenario_id = scenario_id, current_plan = current_plan, marketing_msg = marketing_msg ?: throw Util.missingProperty("marketing_msg", "marketing_msg", reader), annual_save_amt = annual_save_amt ?: throw Util.missingProperty("annual_save_amt", "annual_save_amt", reader), featuredProduct = featuredProduct)
  }

  /**
   * The two fields that fromJson requires are written through the same nullable adapter as the
   * rest, with no check of their own.
   */
  override fun toJson(writer: JsonWriter, value_: UserFeatureData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data_offer")
    nullableStringAdapter.toJson(writer, value_.data_offer)
    writer.name("load_1_amt")
    nullableStringAdapter.toJson(writer, value_.load_1_amt)
    writer.name("load_2_amt")
    nullableStringAdapter.toJson(writer, value_.load_2_amt)
    writer.name("product_id")
    nullableStringAdapter.toJson(writer, value_.product_id)
    writer.name("scenario_id")
    nullableStringAdapter.toJson(writer, value_.scenario_id)
    writer.name("current_plan")
    nullableStringAdapter.toJson(writer, value_.current_plan)
    writer.name("marketing_msg")
    nullableStringAdapter.toJson(writer, value_.marketing_msg)
    writer.name("annual_save_amt")
    nullableStringAdapter.toJson(writer, value_.annual_save_amt)
    writer.name("featuredProduct")
    nullablePlanResultAdapter.toJson(writer, value_.featuredProduct)
    writer.endObject()
  }
}
