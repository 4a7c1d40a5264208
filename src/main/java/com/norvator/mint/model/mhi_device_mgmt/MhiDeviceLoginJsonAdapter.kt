/*
 * Converts between a JSON object and MhiDeviceLogin using Moshi. Only token is required;
 * expiration and both refresh counters may be absent or JSON null and stay null. fromJson fills
 * local variables key by key and builds the object after endObject. toJson always writes the four
 * keys in the same order. The indices in options must match the when branches.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MhiDeviceLoginJsonAdapter(moshi: Moshi) : JsonAdapter<MhiDeviceLogin>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "expiration",
      "refreshCountMax", "refreshCountLeft")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * Long rather than Int for expiration, so larger integer values such as millisecond timestamps
   * fit; both counters share the Int adapter below.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "expiration")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "refreshCountMax")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("MhiDeviceLogin").append(')') }

  public override fun fromJson(reader: JsonReader): MhiDeviceLogin {
    var token: String? = null
    var expiration: Long? = null
    var refreshCountMax: Int? = null
    var refreshCountLeft: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for token fails immediately, while a missing token fails only at
        // construction; each throws a Moshi data exception.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        1 -> expiration = nullableLongAdapter.fromJson(reader)
        2 -> refreshCountMax = nullableIntAdapter.fromJson(reader)
        3 -> refreshCountLeft = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If token appears twice, the later value is the one kept here, because each assignment in the
    // loop overwrites the earlier one.
    return MhiDeviceLogin(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        expiration = expiration,
        refreshCountMax = refreshCountMax,
        refreshCountLeft = refreshCountLeft
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MhiDeviceLogin?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null expiration or counters are passed to the writer as JSON null; the writer's
    // serializeNulls setting decides whether those names are emitted.
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("expiration")
    nullableLongAdapter.toJson(writer, value_.expiration)
    writer.name("refreshCountMax")
    nullableIntAdapter.toJson(writer, value_.refreshCountMax)
    writer.name("refreshCountLeft")
    nullableIntAdapter.toJson(writer, value_.refreshCountLeft)
    writer.endObject()
  }
}
