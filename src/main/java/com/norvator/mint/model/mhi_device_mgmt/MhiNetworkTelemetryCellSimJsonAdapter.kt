/*
 * Converts MhiNetworkTelemetryCellSim to and from a JSON object with eleven optional keys. Four
 * delegate adapters cover the field types: one for the nested sector object, one shared by all
 * eight string fields, one for the boolean status and one for the integer cqi. fromJson gathers
 * each key into a local nullable variable and constructs the object after the closing brace.
 * toJson emits the keys in the same order as options.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class MhiNetworkTelemetryCellSimJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MhiNetworkTelemetryCellSim>() {
  /**
   * A name's position in this list is the selectName result that fromJson branches on. For
   * example, "status" at position 8 routes to the boolean adapter, so inserting a name requires
   * shifting every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sector", "pci", "ecgi", "tac",
      "mcc", "mnc", "plmn", "earfcn", "status", "bandwidth", "cqi")

  private val nullableMhiNetworkTelemetryCellSimSectorAdapter:
      JsonAdapter<MhiNetworkTelemetryCellSimSector?> =
      moshi.adapter(MhiNetworkTelemetryCellSimSector::class.java, emptySet(), "sector")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "pci")

  /**
   * javaObjectType requests the boxed Boolean, so a JSON null maps to a Kotlin null instead of
   * failing as a primitive would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

  /**
   * The same boxing applies to cqi. The integer adapter rejects a fractional number such as 7.5
   * rather than truncating it.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "cqi")

  override fun toString(): String = "GeneratedJsonAdapter(MhiNetworkTelemetryCellSim)"

  override fun fromJson(reader: JsonReader): MhiNetworkTelemetryCellSim {
    var sector: MhiNetworkTelemetryCellSimSector? = null
    var pci: String? = null
    var ecgi: String? = null
    var tac: String? = null
    var mcc: String? = null
    var mnc: String? = null
    var plmn: String? = null
    var earfcn: String? = null
    var status: Boolean? = null
    var bandwidth: String? = null
    var cqi: Int? = null
    reader.beginObject()
    // Keys may arrive in any order. Missing ones stay null, and a duplicate key replaces the value
    // read before it.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sector = nullableMhiNetworkTelemetryCellSimSectorAdapter.fromJson(reader)
        1 -> pci = nullableStringAdapter.fromJson(reader)
        2 -> ecgi = nullableStringAdapter.fromJson(reader)
        3 -> tac = nullableStringAdapter.fromJson(reader)
        4 -> mcc = nullableStringAdapter.fromJson(reader)
        5 -> mnc = nullableStringAdapter.fromJson(reader)
        6 -> plmn = nullableStringAdapter.fromJson(reader)
        7 -> earfcn = nullableStringAdapter.fromJson(reader)
        8 -> status = nullableBooleanAdapter.fromJson(reader)
        9 -> bandwidth = nullableStringAdapter.fromJson(reader)
        10 -> cqi = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MhiNetworkTelemetryCellSim(
        sector = sector,
        pci = pci,
        ecgi = ecgi,
        tac = tac,
        mcc = mcc,
        mnc = mnc,
        plmn = plmn,
        earfcn = earfcn,
        status = status,
        bandwidth = bandwidth,
        cqi = cqi
    )
  }

  override fun toJson(writer: JsonWriter, value_: MhiNetworkTelemetryCellSim?) {
    // A null root value is rejected; wrap this adapter with nullSafe() to emit JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sector")
    nullableMhiNetworkTelemetryCellSimSectorAdapter.toJson(writer, value_.sector)
    writer.name("pci")
    nullableStringAdapter.toJson(writer, value_.pci)
    writer.name("ecgi")
    nullableStringAdapter.toJson(writer, value_.ecgi)
    writer.name("tac")
    nullableStringAdapter.toJson(writer, value_.tac)
    writer.name("mcc")
    nullableStringAdapter.toJson(writer, value_.mcc)
    writer.name("mnc")
    nullableStringAdapter.toJson(writer, value_.mnc)
    writer.name("plmn")
    nullableStringAdapter.toJson(writer, value_.plmn)
    writer.name("earfcn")
    nullableStringAdapter.toJson(writer, value_.earfcn)
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value_.status)
    writer.name("bandwidth")
    nullableStringAdapter.toJson(writer, value_.bandwidth)
    writer.name("cqi")
    nullableIntAdapter.toJson(writer, value_.cqi)
    writer.endObject()
  }
}
