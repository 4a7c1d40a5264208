/*
 * Reads and writes ShippingResponse as a JSON object with the single key
 * isEligibleForHighSpeedInternet, skipping any other keys on input.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class ShippingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isEligibleForHighSpeedInternet")

  /**
   * The boxed Boolean type lets a JSON null come through as null, and a value that is not a
   * boolean makes the read fail.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isEligibleForHighSpeedInternet")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ShippingResponse").append(')') }

  override fun fromJson(reader: JsonReader): ShippingResponse {
    var isEligibleForHighSpeedInternet: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key repeats, the last value wins, and if it never appears the flag stays null.
        0 -> isEligibleForHighSpeedInternet = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShippingResponse(
        isEligibleForHighSpeedInternet = isEligibleForHighSpeedInternet
    )
  }

  override fun toJson(writer: JsonWriter, value_: ShippingResponse?) {
    // Only a null response throws here. A null flag inside a response is still written through the
    // nullable adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isEligibleForHighSpeedInternet")
    nullableBooleanAdapter.toJson(writer, value_.isEligibleForHighSpeedInternet)
    writer.endObject()
  }
}
