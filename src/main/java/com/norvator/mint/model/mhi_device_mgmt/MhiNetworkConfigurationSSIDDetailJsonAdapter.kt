/*
 * Reads and writes MhiNetworkConfigurationSSIDDetail with Moshi. It keeps one shared sub-adapter
 * per value type: Boolean, String and Int. fromJson collects each known key into a local variable
 * and calls the constructor once at the end. A key that is missing leaves its field null, and
 * there are no default values to track. toJson writes the nine fields in the same order as the
 * options list.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MhiNetworkConfigurationSSIDDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MhiNetworkConfigurationSSIDDetail>() {
  /**
   * selectName returns the index of a name in this list, and branches 0 to 8 depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isRadioEnabled", "mode",
      "airtimeFairness", "channelBandwidth", "channel", "transmissionPower", "isWMMEnabled",
      "isMUMIMOEnabled", "maxClients")

  /**
   * javaObjectType requests the boxed Boolean, so a JSON null becomes a Kotlin null. One instance
   * serves all four Boolean fields.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRadioEnabled")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "mode")

  /**
   * This adapter rejects numbers that are not whole or do not fit an Int, and the error propagates
   * out of fromJson.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "maxClients")

  /**
   * The capacity of 55 is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("MhiNetworkConfigurationSSIDDetail").append(')') }

  override fun fromJson(reader: JsonReader): MhiNetworkConfigurationSSIDDetail {
    var result0: Boolean? = null
    var result1: String? = null
    var result2: Boolean? = null
    var result3: String? = null
    var result4: String? = null
    var result5: String? = null
    var result6: Boolean? = null
    var result7: Boolean? = null
    var result8: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> result0 = nullableBooleanAdapter.fromJson(reader)
        1 -> result1 = nullableStringAdapter.fromJson(reader)
        2 -> result2 = nullableBooleanAdapter.fromJson(reader)
        3 -> result3 = nullableStringAdapter.fromJson(reader)
        4 -> result4 = nullableStringAdapter.fromJson(reader)
        5 -> result5 = nullableStringAdapter.fromJson(reader)
        6 -> result6 = nullableBooleanAdapter.fromJson(reader)
        7 -> result7 = nullableBooleanAdapter.fromJson(reader)
        8 -> result8 = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Every parameter is nullable and has no default, so the plain constructor is always called
    // with whatever was read.
    return MhiNetworkConfigurationSSIDDetail(
        isRadioEnabled = result0,
        mode = result1,
        airtimeFairness = result2,
        channelBandwidth = result3,
        channel = result4,
        transmissionPower = result5,
        isWMMEnabled = result6,
        isMUMIMOEnabled = result7,
        maxClients = result8
    )
  }

  override fun toJson(writer: JsonWriter, value: MhiNetworkConfigurationSSIDDetail?) {
    // A null value is rejected here; callers must wrap the adapter in nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isRadioEnabled")
    nullableBooleanAdapter.toJson(writer, value.isRadioEnabled)

    writer.name("mode")
    nullableStringAdapter.toJson(writer, value.mode)

    writer.name("airtimeFairness")
    nullableBooleanAdapter.toJson(writer, value.airtimeFairness)

    writer.name("channelBandwidth")
    nullableStringAdapter.toJson(writer, value.channelBandwidth)

    writer.name("channel")
    nullableStringAdapter.toJson(writer, value.channel)

    writer.name("transmissionPower")
    nullableStringAdapter.toJson(writer, value.transmissionPower)

    writer.name("isWMMEnabled")
    nullableBooleanAdapter.toJson(writer, value.isWMMEnabled)

    writer.name("isMUMIMOEnabled")
    nullableBooleanAdapter.toJson(writer, value.isMUMIMOEnabled)

    writer.name("maxClients")
    nullableIntAdapter.toJson(writer, value.maxClients)

    writer.endObject()
  }
}
