/*
 * Converts MhiNetworkTelemetryCellGps to and from a JSON object with latitude and longitude keys.
 * Both keys are read and written through one shared nullable Double adapter. Parsing starts each
 * coordinate at null and fills it only when its key appears.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class MhiNetworkTelemetryCellGpsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MhiNetworkTelemetryCellGps>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

  override fun toString(): String = "GeneratedJsonAdapter(MhiNetworkTelemetryCellGps)"

  override fun fromJson(reader: JsonReader): MhiNetworkTelemetryCellGps {
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> latitude = nullableDoubleAdapter.fromJson(reader)
        1 -> longitude = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MhiNetworkTelemetryCellGps(
        latitude = latitude,
        longitude = longitude
    )
  }

  override fun toJson(writer: JsonWriter, value_: MhiNetworkTelemetryCellGps?) {
    // A null root value is rejected rather than written as JSON null; callers that need JSON null
    // wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
