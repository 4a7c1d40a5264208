/*
 * Reads and writes MhiDeviceLoginResult, whose single auth key is optional. Because nothing is
 * required, parsing never fails for a missing key: an object without auth, or with auth set to
 * null, produces a result whose auth is null. Errors inside a present auth object still come from
 * the MhiDeviceLogin adapter.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MhiDeviceLoginResultJsonAdapter(moshi: Moshi) : JsonAdapter<MhiDeviceLoginResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("auth")

  /**
   * Nullable, so a JSON null for auth is stored as null instead of being rejected.
   */
  private val nullableMhiDeviceLoginAdapter: JsonAdapter<MhiDeviceLogin?> =
      moshi.adapter(MhiDeviceLogin::class.java, emptySet(), "auth")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MhiDeviceLoginResult").append(')') }

  public override fun fromJson(reader: JsonReader): MhiDeviceLoginResult {
    var auth: MhiDeviceLogin? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // No null check follows, unlike the required properties in the other adapters.
        0 -> auth = nullableMhiDeviceLoginAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MhiDeviceLoginResult(
        auth = auth
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MhiDeviceLoginResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("auth")
    // A null auth is written as JSON null, subject to the writer's serializeNulls setting.
    nullableMhiDeviceLoginAdapter.toJson(writer, value_.auth)
    writer.endObject()
  }
}
