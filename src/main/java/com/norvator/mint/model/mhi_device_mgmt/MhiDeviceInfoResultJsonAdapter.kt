/*
 * Reads and writes MhiDeviceInfoResult as a JSON object with a single device key and hands the
 * nested object to the MhiDeviceInfo adapter that Moshi supplies. Unknown keys are skipped. A
 * missing or null device raises a Moshi data exception rather than producing a result, and that
 * exception is what makes MhiDeviceInfoResult.create return null.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MhiDeviceInfoResultJsonAdapter(moshi: Moshi) : JsonAdapter<MhiDeviceInfoResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("device")

  /**
   * Resolved through the Moshi instance, so the nested object follows the MhiDeviceInfo rules,
   * including its own required-property checks.
   */
  private val mhiDeviceInfoAdapter: JsonAdapter<MhiDeviceInfo> =
      moshi.adapter(MhiDeviceInfo::class.java, emptySet(), "device")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MhiDeviceInfoResult").append(')') }

  public override fun fromJson(reader: JsonReader): MhiDeviceInfoResult {
    var device: MhiDeviceInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // JSON null for device is rejected here, while a device key that never appears is rejected
        // when the result is built.
        0 -> device = mhiDeviceInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("device", "device", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object has been consumed.
    return MhiDeviceInfoResult(
        device = device ?: throw Util.missingProperty("device", "device", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MhiDeviceInfoResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device")
    mhiDeviceInfoAdapter.toJson(writer, value_.device)
    writer.endObject()
  }
}
