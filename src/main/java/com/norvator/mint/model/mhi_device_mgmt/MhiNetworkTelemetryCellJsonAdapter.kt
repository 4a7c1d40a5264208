/*
 * Converts MhiNetworkTelemetryCell to and from a JSON object with generic, gps, fiveG and fourG
 * keys, handing each nested object to an adapter taken from the supplied Moshi. Only generic and
 * gps go through the constructor. fiveG and fourG are assigned afterwards, and only when their
 * keys were seen, which is why fromJson keeps a has-flag for each. One Sim adapter serves both
 * radio fields because they share a type.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class MhiNetworkTelemetryCellJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MhiNetworkTelemetryCell>() {
  private val options: JsonReader.Options = JsonReader.Options.of("generic", "gps", "fiveG",
      "fourG")

  private val nullableMhiNetworkTelemetryCellGenericAdapter:
      JsonAdapter<MhiNetworkTelemetryCellGeneric?> =
      moshi.adapter(MhiNetworkTelemetryCellGeneric::class.java, emptySet(), "generic")

  private val nullableMhiNetworkTelemetryCellGpsAdapter:
      JsonAdapter<MhiNetworkTelemetryCellGps?> =
      moshi.adapter(MhiNetworkTelemetryCellGps::class.java, emptySet(), "gps")

  private val nullableMhiNetworkTelemetryCellSimAdapter:
      JsonAdapter<MhiNetworkTelemetryCellSim?> =
      moshi.adapter(MhiNetworkTelemetryCellSim::class.java, emptySet(), "fiveG")

  override fun toString(): String = "GeneratedJsonAdapter(MhiNetworkTelemetryCell)"

  override fun fromJson(reader: JsonReader): MhiNetworkTelemetryCell {
    var generic: MhiNetworkTelemetryCellGeneric? = null
    var gps: MhiNetworkTelemetryCellGps? = null
    var fiveG: MhiNetworkTelemetryCellSim? = null
    // The has-flags tell "key absent" apart from "key present with null". An explicit "fiveG":
    // null sets the property to null, while a missing key leaves whatever value the constructor
    // gave it.
    var hasFiveG: Boolean = false
    var fourG: MhiNetworkTelemetryCellSim? = null
    var hasFourG: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> generic = nullableMhiNetworkTelemetryCellGenericAdapter.fromJson(reader)
        1 -> gps = nullableMhiNetworkTelemetryCellGpsAdapter.fromJson(reader)
        2 -> {
          fiveG = nullableMhiNetworkTelemetryCellSimAdapter.fromJson(reader)
          hasFiveG = true
        }
        3 -> {
          fourG = nullableMhiNetworkTelemetryCellSimAdapter.fromJson(reader)
          hasFourG = true
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = MhiNetworkTelemetryCell(
        generic = generic,
        gps = gps
    )
    // These assignments happen after construction, so fiveG and fourG must stay assignable on
    // MhiNetworkTelemetryCell for this adapter to compile.
    if (hasFiveG) {
      result.fiveG = fiveG
    }
    if (hasFourG) {
      result.fourG = fourG
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: MhiNetworkTelemetryCell?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("generic")
    nullableMhiNetworkTelemetryCellGenericAdapter.toJson(writer, value_.generic)
    writer.name("gps")
    nullableMhiNetworkTelemetryCellGpsAdapter.toJson(writer, value_.gps)
    // Both radio fields are always passed to the writer. Whether a null value actually appears in
    // the output depends on the writer's serializeNulls setting.
    writer.name("fiveG")
    nullableMhiNetworkTelemetryCellSimAdapter.toJson(writer, value_.fiveG)
    writer.name("fourG")
    nullableMhiNetworkTelemetryCellSimAdapter.toJson(writer, value_.fourG)
    writer.endObject()
  }
}
