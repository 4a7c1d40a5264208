/*
 * Maps MarketingPreferenceDict to and from a JSON object of four optional boolean flags. fromJson
 * accepts keys in any order and skips unknown ones. It never fails because a flag is missing; that
 * flag just stays null. toJson writes all four names in a fixed order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MarketingPreferenceDictJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarketingPreferenceDict>() {
  /**
   * Positions 0 to 3 select emailMethod, smsMethod, voiceMethod and pushMethod in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("emailMethod", "smsMethod",
      "voiceMethod", "pushMethod")

  /**
   * All four fields share this adapter, and the field name passed in labels lookup errors.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.java,
      emptySet(), "emailMethod")

  /**
   * 45 = 21 prefix characters + 23 for MarketingPreferenceDict + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MarketingPreferenceDict").append(')') }

  override fun fromJson(reader: JsonReader): MarketingPreferenceDict {
    var emailMethod: Boolean? = null
    var smsMethod: Boolean? = null
    var voiceMethod: Boolean? = null
    var pushMethod: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          emailMethod = nullableBooleanAdapter.fromJson(reader)
        }
        1 -> {
          smsMethod = nullableBooleanAdapter.fromJson(reader)
        }
        2 -> {
          voiceMethod = nullableBooleanAdapter.fromJson(reader)
        }
        3 -> {
          pushMethod = nullableBooleanAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject runs before construction, so when the result is returned the reader already sits
    // past this object.
    reader.endObject()
    return MarketingPreferenceDict(
        emailMethod = emailMethod,
        smsMethod = smsMethod,
        voiceMethod = voiceMethod,
        pushMethod = pushMethod
    )
  }

  override fun toJson(writer: JsonWriter, value_: MarketingPreferenceDict?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("emailMethod")
    nullableBooleanAdapter.toJson(writer, value_.emailMethod)
    writer.name("smsMethod")
    nullableBooleanAdapter.toJson(writer, value_.smsMethod)
    writer.name("voiceMethod")
    nullableBooleanAdapter.toJson(writer, value_.voiceMethod)
    writer.name("pushMethod")
    nullableBooleanAdapter.toJson(writer, value_.pushMethod)
    writer.endObject()
  }
}
