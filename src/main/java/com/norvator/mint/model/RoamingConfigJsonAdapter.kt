/*
 * Reads a JSON roaming settings object into a RoamingConfig and writes one back. A table of four
 * names decides which local each value fills, with one nullable Int adapter for the three count
 * fields and a string adapter for infoUrl. Unknown keys are skipped, missing keys stay null, and
 * toJson writes the four keys in table order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

// The adapter Moshi codegen would write for RoamingConfig; Moshi finds it by name through @JsonClass.
internal class RoamingConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RoamingConfig>() {
  /**
   * Indexes are maxActivePasses 0, infoUrl 1, pendingLimit 2 and activeLimit 3. Reordering this
   * list without the when branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("maxActivePasses", "infoUrl", "pendingLimit", "activeLimit")

  /**
   * The boxed Int lets any of maxActivePasses, pendingLimit and activeLimit be null. The label
   * only names a field in Moshi's lookup errors.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "maxActivePasses")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "infoUrl")

  override fun toString(): String = "GeneratedJsonAdapter(RoamingConfig)"

  override fun fromJson(reader: JsonReader): RoamingConfig {
    // With every local starting null, an object such as {"maxActivePasses": 2} gives a config
    // whose other three fields are null.
    var maxActivePasses: Int? = null
    var infoUrl: String? = null
    var pendingLimit: Int? = null
    var activeLimit: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> maxActivePasses = nullableIntAdapter.fromJson(reader)
        1 -> infoUrl = nullableStringAdapter.fromJson(reader)
        2 -> pendingLimit = nullableIntAdapter.fromJson(reader)
        3 -> activeLimit = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // pendingLimit and activeLimit are always passed, so an absent key gives null, the same as
    // their constructor defaults.
    return RoamingConfig(maxActivePasses = maxActivePasses, infoUrl = infoUrl, pendingLimit = pendingLimit,
        activeLimit = activeLimit)
  }

  override fun toJson(writer: JsonWriter, value_: RoamingConfig?) {
    // Throws for a null config. Null limits inside a config are left to the writer's
    // serializeNulls setting.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("maxActivePasses")
    nullableIntAdapter.toJson(writer, value_.maxActivePasses)
    writer.name("infoUrl")
    nullableStringAdapter.toJson(writer, value_.infoUrl)
    writer.name("pendingLimit")
    nullableIntAdapter.toJson(writer, value_.pendingLimit)
    writer.name("activeLimit")
    nullableIntAdapter.toJson(writer, value_.activeLimit)
    writer.endObject()
  }
}
