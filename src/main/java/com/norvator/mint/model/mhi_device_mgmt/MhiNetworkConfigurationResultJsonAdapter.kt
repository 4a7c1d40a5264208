/*
 * Reads and writes MhiNetworkConfigurationResult with Moshi, using one sub-adapter per field type.
 * fromJson tracks which constructor parameters appeared through a bit mask. It calls the plain
 * constructor when both appeared and otherwise calls the Kotlin defaults constructor by
 * reflection, which it caches. The two band fields are set after construction, and only when their
 * keys appear. The JSON names are the property names, so "2.4ghz" and "5.0ghz" are not read here.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MhiNetworkConfigurationResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MhiNetworkConfigurationResult>() {
  /**
   * selectName returns the index of a name in this list, and each index chooses a branch in
   * fromJson, so the order of this list must match those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ssids", "bandSteering",
      "lowFreqSSID", "highFreqSSID")

  private val nullableArrayOfMhiNetworkConfigurationSSIDAdapter:
      JsonAdapter<Array<MhiNetworkConfigurationSSID>?> =
      moshi.adapter(Types.arrayOf(MhiNetworkConfigurationSSID::class.java), emptySet(), "ssids")

  private val nullableMhiNetworkConfigurationBandSteeringAdapter:
      JsonAdapter<MhiNetworkConfigurationBandSteering?> =
      moshi.adapter(MhiNetworkConfigurationBandSteering::class.java, emptySet(), "bandSteering")

  /**
   * This adapter is shared by lowFreqSSID and highFreqSSID.
   */
  private val nullableMhiNetworkConfigurationSSIDDetailAdapter:
      JsonAdapter<MhiNetworkConfigurationSSIDDetail?> =
      moshi.adapter(MhiNetworkConfigurationSSIDDetail::class.java, emptySet(), "lowFreqSSID")

  @Volatile
  private var constructorRef: Constructor<MhiNetworkConfigurationResult>? = null

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("MhiNetworkConfigurationResult").append(')') }

  override fun fromJson(reader: JsonReader): MhiNetworkConfigurationResult {
    var result0: Array<MhiNetworkConfigurationSSID>? = null
    var result1: MhiNetworkConfigurationBandSteering? = null
    var result2: MhiNetworkConfigurationSSIDDetail? = null
    var result3: MhiNetworkConfigurationSSIDDetail? = null
    // All bits start set, and each constructor parameter that is read clears its own bit: bit 0
    // for ssids and bit 1 for bandSteering.
    var mask0 = -1

    reader.beginObject()
    var lowFreqSSIDSet = false
    var highFreqSSIDSet = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // ssids
          result0 = nullableArrayOfMhiNetworkConfigurationSSIDAdapter.fromJson(reader)
          // For example, if only ssids is present the mask ends as 0xfffffffe, bit 1 stays set,
          // and the defaults constructor gives bandSteering its default null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // bandSteering
          result1 = nullableMhiNetworkConfigurationBandSteeringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // lowFreqSSID
          result2 = nullableMhiNetworkConfigurationSSIDDetailAdapter.fromJson(reader)
          // The flag means an explicit JSON null is assigned, while an absent key leaves the
          // property at its initial value.
          lowFreqSSIDSet = true
        }
        3 -> {
          // highFreqSSID
          result3 = nullableMhiNetworkConfigurationSSIDDetailAdapter.fromJson(reader)
          highFreqSSIDSet = true
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits are cleared, so every defaulted parameter was read. Any other
    // mask is passed to the defaults constructor with a null marker.
    var result: MhiNetworkConfigurationResult = if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      MhiNetworkConfigurationResult(result0, result1)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("DEPRECATION")
      (this.constructorRef ?:
          MhiNetworkConfigurationResult::class.java.getDeclaredConstructor(
          Array<MhiNetworkConfigurationSSID>::class.java,
          MhiNetworkConfigurationBandSteering::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }).newInstance(result0, result1, mask0, null)
    }.apply {
      if (lowFreqSSIDSet) {
        lowFreqSSID = result2
      }
      if (highFreqSSIDSet) {
        highFreqSSID = result3
      }
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: MhiNetworkConfigurationResult?) {
    // A null value is rejected here; callers must wrap the adapter in nullSafe() to write null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are always written. Whether null values appear in the output depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("ssids")
    nullableArrayOfMhiNetworkConfigurationSSIDAdapter.toJson(writer, value.ssids)

    writer.name("bandSteering")
    nullableMhiNetworkConfigurationBandSteeringAdapter.toJson(writer, value.bandSteering)

    writer.name("lowFreqSSID")
    nullableMhiNetworkConfigurationSSIDDetailAdapter.toJson(writer, value.lowFreqSSID)

    writer.name("highFreqSSID")
    nullableMhiNetworkConfigurationSSIDDetailAdapter.toJson(writer, value.highFreqSSID)

    writer.endObject()
  }
}
