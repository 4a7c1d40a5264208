/*
 * Converts CompatibilityResult to and from a JSON object with "result", "result5G" and "device"
 * keys. Each field is nullable, so a missing key or an explicit JSON null both leave it null, and
 * nothing is required. Device parsing is handed to whichever adapter Moshi resolves for Device.
 * Unknown keys are skipped, and writing emits all three names in a fixed order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * @JsonClass(generateAdapter = true)
 * class CompatibilityResult(
 *   var result: String?,
 *   var result5G: Boolean?,
 *   var device: Device?
 * )
 * ```
 */
internal class CompatibilityResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompatibilityResult>() {
  /**
   * Index 0 is "result", 1 is "result5G" and 2 is "device"; the when branches in fromJson follow
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "result5G",
      "device")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "result")

  /**
   * javaObjectType requests the boxed Boolean, so that JSON null can be read as null rather than
   * failing as a primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "result5G")

  private val nullableDeviceAdapter: JsonAdapter<Device?> = moshi.adapter(Device::class.java,
      emptySet(), "device")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CompatibilityResult").append(')')
  }

  /**
   * A repeated key keeps its last value. Any value of the wrong type, such as a string for
   * result5G, makes the delegate adapter throw.
   */
  override fun fromJson(reader: JsonReader): CompatibilityResult {
    var result: String? = null
    var result5G: Boolean? = null
    var device: Device? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result = nullableStringAdapter.fromJson(reader)
        1 -> result5G = nullableBooleanAdapter.fromJson(reader)
        2 -> device = nullableDeviceAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CompatibilityResult(
        result = result,
        result5G = result5G,
        device = device
    )
  }

  /**
   * Throws on a null value_; the nested fields may each be null.
   */
  override fun toJson(writer: JsonWriter, value_: CompatibilityResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableStringAdapter.toJson(writer, value_.result)
    writer.name("result5G")
    nullableBooleanAdapter.toJson(writer, value_.result5G)
    writer.name("device")
    nullableDeviceAdapter.toJson(writer, value_.device)
    writer.endObject()
  }
}
