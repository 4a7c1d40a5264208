/*
 * Converts MetadataDict to and from a JSON object that holds three optional plan flags. Each known
 * key is decoded with one shared nullable boolean adapter, unknown keys are skipped and absent
 * keys stay null. toJson writes the three names back in the same order as the options list.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MetadataDictJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MetadataDict>() {
  /**
   * selectName returns 0, 1 or 2 for these names and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isSinglesDayPlan",
      "isCostcoPlan", "isB12G12")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "isSinglesDayPlan")

  /**
   * 34 = 21 prefix characters + 12 for MetadataDict + 1.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MetadataDict").append(')') }

  override fun fromJson(reader: JsonReader): MetadataDict {
    var isSinglesDayPlan: Boolean? = null
    var isCostcoPlan: Boolean? = null
    var isB12G12: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isSinglesDayPlan = nullableBooleanAdapter.fromJson(reader)
        }
        1 -> {
          isCostcoPlan = nullableBooleanAdapter.fromJson(reader)
        }
        2 -> {
          isB12G12 = nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required, so an empty object {} yields a MetadataDict with all three flags null.
    return MetadataDict(
        isSinglesDayPlan = isSinglesDayPlan,
        isCostcoPlan = isCostcoPlan,
        isB12G12 = isB12G12
    )
  }

  override fun toJson(writer: JsonWriter, value_: MetadataDict?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isSinglesDayPlan")
    nullableBooleanAdapter.toJson(writer, value_.isSinglesDayPlan)
    writer.name("isCostcoPlan")
    nullableBooleanAdapter.toJson(writer, value_.isCostcoPlan)
    writer.name("isB12G12")
    nullableBooleanAdapter.toJson(writer, value_.isB12G12)
    writer.endObject()
  }
}
