/*
 * Reads and writes DeviceCompatibilityResult as a flat JSON object keyed modelName, BAND_12, LTE,
 * _2G, _3G and _4G. Only modelName goes through the constructor. The five flags are collected
 * during the read and applied afterwards in an apply block. A flag missing from the JSON keeps the
 * value the class starts with.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeviceCompatibilityResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceCompatibilityResult>() {
  /**
   * The case numbers in fromJson are these indexes, for example "_3G" is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("modelName", "BAND_12", "LTE",
      "_2G", "_3G", "_4G")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "modelName")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "BAND_12")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "LTE")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("DeviceCompatibilityResult").append(')') }

  override fun fromJson(reader: JsonReader): DeviceCompatibilityResult {
    var modelName: String? = null
    var BAND_12: Boolean? = null
    // Tracks whether BAND_12 appeared at all, because null is a legal value for it and cannot by
    // itself tell an explicit null from a missing key.
    var BAND_12_set = false
    var LTE: Boolean? = null
    var _2G: Boolean? = null
    var _3G: Boolean? = null
    var _4G: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> modelName = nullableStringAdapter.fromJson(reader)
        1 -> {
          BAND_12 = nullableBooleanAdapter.fromJson(reader)
          BAND_12_set = true
        }
        2 -> {
          LTE = booleanAdapter.fromJson(reader)
          // LTE and the generation flags are non-null on the class, so a JSON null throws here
          // instead of becoming false.
          if (LTE == null) {
            throw Util.unexpectedNull("LTE", "LTE", reader)
          }
        }
        3 -> {
          _2G = booleanAdapter.fromJson(reader)
          if (_2G == null) {
            throw Util.unexpectedNull("_2G", "_2G", reader)
          }
        }
        4 -> {
          _3G = booleanAdapter.fromJson(reader)
          if (_3G == null) {
            throw Util.unexpectedNull("_3G", "_3G", reader)
          }
        }
        5 -> {
          _4G = booleanAdapter.fromJson(reader)
          if (_4G == null) {
            throw Util.unexpectedNull("_4G", "_4G", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"LTE": true} gives LTE true, _2G, _3G and _4G false from the class defaults,
    // and BAND_12 left at its initial null because BAND_12_set stays false.
    return DeviceCompatibilityResult(
        modelName = modelName
    ).apply {
      this.BAND_12 = if (BAND_12_set) BAND_12 else this.BAND_12
      this.LTE = LTE ?: this.LTE
      this._2G = _2G ?: this._2G
      this._3G = _3G ?: this._3G
      this._4G = _4G ?: this._4G
    }
  }

  /**
   * Writes all six names at the top level, BAND_12 possibly as JSON null; the nested
   * "compatibility" layout that parseCompatibilityObject reads is not produced here.
   */
  override fun toJson(writer: JsonWriter, value_: DeviceCompatibilityResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("modelName")
    nullableStringAdapter.toJson(writer, value_.modelName)
    writer.name("BAND_12")
    nullableBooleanAdapter.toJson(writer, value_.BAND_12)
    writer.name("LTE")
    booleanAdapter.toJson(writer, value_.LTE)
    writer.name("_2G")
    booleanAdapter.toJson(writer, value_._2G)
    writer.name("_3G")
    booleanAdapter.toJson(writer, value_._3G)
    writer.name("_4G")
    booleanAdapter.toJson(writer, value_._4G)
    writer.endObject()
  }
}
