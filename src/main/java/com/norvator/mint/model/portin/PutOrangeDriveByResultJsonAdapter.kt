/*
 * Converts PutOrangeDriveByResult to and from JSON for Moshi. fromJson reads status and portId
 * through one shared nullable String adapter, skips other names with their values and builds the
 * result from whatever was found. toJson writes both names in the same order, nulls included. An
 * empty object or one holding only unknown names gives both fields null.
 */
package com.norvator.mint.model.portin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

// The adapter Moshi codegen would write for PutOrangeDriveByResult; Moshi finds it by name through @JsonClass.
internal class PutOrangeDriveByResultJsonAdapter(moshi: Moshi) : JsonAdapter<PutOrangeDriveByResult>() {
  /**
   * Positions are selectName's results: 0 is status, 1 is portId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "portId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "status")

  override fun toString(): String = "GeneratedJsonAdapter(PutOrangeDriveByResult)"

  override fun fromJson(reader: JsonReader): PutOrangeDriveByResult {
    var status: String? = null
    var portId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = nullableStringAdapter.fromJson(reader)
        // A repeated name keeps its last value.
        1 -> portId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PutOrangeDriveByResult(status = status, portId = portId)
  }

  override fun toJson(writer: JsonWriter, value_: PutOrangeDriveByResult?) {
    // Only a non-null result can be written here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("portId")
    nullableStringAdapter.toJson(writer, value_.portId)
    writer.endObject()
  }
}
