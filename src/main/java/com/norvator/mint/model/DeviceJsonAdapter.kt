/*
 * Reads and writes Device as a JSON object with name, compatibility, compatibility5G and
 * volteCompatible, any of which may be null. Nothing is required, so fromJson raises no missing-
 * or null-property errors, and unknown keys are skipped.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DeviceJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Device>() {
  /**
   * The index order is the case numbering in fromJson: name 0, compatibility 1, compatibility5G 2,
   * volteCompatible 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "compatibility",
      "compatibility5G", "volteCompatible")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "name")

  /**
   * Shared by both Boolean properties, though it is requested under the compatibility5G name.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "compatibility5G")

  override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(").append("Device").
      append(')') }

  override fun fromJson(reader: JsonReader): Device {
    var name: String? = null
    var compatibility: String? = null
    var compatibility5G: Boolean? = null
    var volteCompatible: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> compatibility = nullableStringAdapter.fromJson(reader)
        2 -> compatibility5G = nullableBooleanAdapter.fromJson(reader)
        3 -> volteCompatible = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key and an explicit JSON null both arrive as null, so Device cannot tell them
    // apart; an empty object {} gives a Device with all four properties null.
    return Device(
        name = name,
        compatibility = compatibility,
        compatibility5G = compatibility5G,
        volteCompatible = volteCompatible
    )
  }

  /**
   * Writes the four names in fixed order, and rejects a null Device rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Device?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("compatibility")
    nullableStringAdapter.toJson(writer, value_.compatibility)
    writer.name("compatibility5G")
    nullableBooleanAdapter.toJson(writer, value_.compatibility5G)
    writer.name("volteCompatible")
    nullableBooleanAdapter.toJson(writer, value_.volteCompatible)
    writer.endObject()
  }
}
