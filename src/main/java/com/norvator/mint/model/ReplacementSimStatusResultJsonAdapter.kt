/*
 * Converts a JSON SIM replacement status object to a ReplacementSimStatusResult and back. Three
 * string keys share one nullable adapter and are matched by their index in a fixed name table.
 * Keys outside the table are skipped, absent keys stay null, and toJson writes status, iccid and
 * deliveryType in that order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

// The adapter Moshi codegen would write for ReplacementSimStatusResult; Moshi finds it by name through @JsonClass.
internal class ReplacementSimStatusResultJsonAdapter(moshi: Moshi) : JsonAdapter<ReplacementSimStatusResult>() {
  /**
   * status maps to 0, iccid to 1 and deliveryType to 2. These indexes must line up with the when
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "iccid", "deliveryType")

  /**
   * A single nullable string adapter reads and writes all three fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  override fun toString(): String = "GeneratedJsonAdapter(ReplacementSimStatusResult)"

  override fun fromJson(reader: JsonReader): ReplacementSimStatusResult {
    // Locals start null, so a response with only status yields null iccid and deliveryType.
    var status: String? = null
    var iccid: String? = null
    var deliveryType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = nullableStringAdapter.fromJson(reader)
        1 -> iccid = nullableStringAdapter.fromJson(reader)
        2 -> deliveryType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ReplacementSimStatusResult(status = status, iccid = iccid, deliveryType = deliveryType)
  }

  override fun toJson(writer: JsonWriter, value_: ReplacementSimStatusResult?) {
    // Only the result object must be non-null. Its null fields are written as null or dropped,
    // depending on the writer's serializeNulls setting.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("iccid")
    nullableStringAdapter.toJson(writer, value_.iccid)
    writer.name("deliveryType")
    nullableStringAdapter.toJson(writer, value_.deliveryType)
    writer.endObject()
  }
}
