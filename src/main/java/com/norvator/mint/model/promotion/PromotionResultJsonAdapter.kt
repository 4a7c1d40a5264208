/*
 * Reads and writes PromotionResult as a JSON object with Moshi's streaming reader and writer. Keys
 * are matched by their index in options, so each branch of the when in fromJson must line up with
 * its position there. Unknown keys are skipped and a missing key leaves its property null. String,
 * boolean and UserFeatureData values are delegated to adapters taken from the Moshi instance at
 * construction.
 */
package com.norvator.mint.model.promotion

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "unused")
internal class PromotionResultJsonAdapter(moshi: Moshi) : JsonAdapter<PromotionResult>() {

  /**
   * This order fixes the indices selectName returns: 0 for userId through 5 for userFeatureData.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "featureName",
      "startDt", "endDt", "isActive", "userFeatureData")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  /**
   * javaObjectType requests the boxed Boolean adapter, which accepts a JSON null, where the
   * primitive boolean adapter would reject it.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isActive")

  private val nullableUserFeatureDataAdapter: JsonAdapter<UserFeatureData?> =
      moshi.adapter(UserFeatureData::class.java, emptySet(), "userFeatureData")

  /**
   * The capacity 37 is the exact length: 21 for "GeneratedJsonAdapter(", 15 for "PromotionResult",
   * 1 for ")".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PromotionResult").append(')')
  }

  override fun fromJson(reader: JsonReader): PromotionResult {
    reader.beginObject()
    var userId: String? = null
    var featureName: String? = null
    var startDt: String? = null
    var endDt: String? = null
    var isActive: Boolean? = null
    var userFeatureData: UserFeatureData? = null
    while (reader.hasNext()) {
      // A -1 result means the name is not in options; both the name and its whole value, even a
      // nested object or array, must be skipped so the reader lands on the next key.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> userId = nullableStringAdapter.fromJson(reader)
        1 -> featureName = nullableStringAdapter.fromJson(reader)
        2 -> startDt = nullableStringAdapter.fromJson(reader)
        3 -> endDt = nullableStringAdapter.fromJson(reader)
        4 -> isActive = nullableBooleanAdapter.fromJson(reader)
        5 -> userFeatureData = nullableUserFeatureDataAdapter.fromJson(reader)
      }
    }
    // If a key appears twice, the later value wins because each branch simply reassigns its local.
    reader.endObject()
    return PromotionResult(
        userId = userId,
        featureName = featureName,
        startDt = startDt,
        endDt = endDt,
        isActive = isActive,
        userFeatureData = userFeatureData
    )
  }

  override fun toJson(writer: JsonWriter, value_: PromotionResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same fixed order as options, each followed by its value through the
    // matching delegate adapter.
    writer.beginObject()
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("featureName")
    nullableStringAdapter.toJson(writer, value_.featureName)
    writer.name("startDt")
    nullableStringAdapter.toJson(writer, value_.startDt)
    writer.name("endDt")
    nullableStringAdapter.toJson(writer, value_.endDt)
    writer.name("isActive")
    nullableBooleanAdapter.toJson(writer, value_.isActive)
    writer.name("userFeatureData")
    nullableUserFeatureDataAdapter.toJson(writer, value_.userFeatureData)
    writer.endObject()
  }
}
