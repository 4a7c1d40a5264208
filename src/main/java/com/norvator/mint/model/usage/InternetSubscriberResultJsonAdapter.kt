/*
 * Converts InternetSubscriberResult to and from a JSON object with Moshi's streaming API. Keys are
 * matched by index against a fixed options list, and each value is delegated to a nullable string
 * or boolean adapter. Unknown keys are skipped and missing ones leave their property null.
 * MhiSimReplacementResultJsonAdapter gets an adapter for this class from Moshi to read its
 * "internet" member.
 */
package com.norvator.mint.model.usage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

@Suppress("unused", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class InternetSubscriberResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<InternetSubscriberResult>() {

  /**
   * Matching is exact and case-sensitive, so only "ICCID" in capitals fills index 1, which the
   * local iCCID carries into the ICCID parameter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscriberPendingSimId", "ICCID",
      "userId", "activated")

  /**
   * One string adapter serves all three string properties; the "subscriberPendingSimId" argument
   * is only the field name Moshi reports in errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "subscriberPendingSimId")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "activated")

  /**
   * The capacity 46 is the exact length: 21 for "GeneratedJsonAdapter(", 24 for
   * "InternetSubscriberResult", 1 for ")".
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("InternetSubscriberResult").append(')')
  }

  override fun fromJson(reader: JsonReader): InternetSubscriberResult {
    reader.beginObject()
    var subscriberPendingSimId: String? = null
    var iCCID: String? = null
    var userId: String? = null
    var activated: Boolean? = null
    while (reader.hasNext()) {
      // For a -1 result both the unmatched name and its whole value are skipped, keeping the
      // reader aligned on the next key.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> subscriberPendingSimId = nullableStringAdapter.fromJson(reader)
        1 -> iCCID = nullableStringAdapter.fromJson(reader)
        2 -> userId = nullableStringAdapter.fromJson(reader)
        3 -> activated = nullableBooleanAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return InternetSubscriberResult(
        subscriberPendingSimId = subscriberPendingSimId,
        ICCID = iCCID,
        userId = userId,
        activated = activated
    )
  }

  override fun toJson(writer: JsonWriter, value_: InternetSubscriberResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options order, each followed by its value through the matching delegate
    // adapter.
    writer.beginObject()
    writer.name("subscriberPendingSimId")
    nullableStringAdapter.toJson(writer, value_.subscriberPendingSimId)
    writer.name("ICCID")
    nullableStringAdapter.toJson(writer, value_.ICCID)
    writer.name("userId")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.name("activated")
    nullableBooleanAdapter.toJson(writer, value_.activated)
    writer.endObject()
  }
}
