/*
 * Converts a JSON preferences object to a PreferencesResult and back, driven by a fixed table of
 * seven key names. fromJson matches each key by its index in that table, keeps the value in a
 * local and builds the result once the object closes. toJson writes the same seven keys in the
 * same order. The internet, phone and tablet keys hold objects of this same type, so preferences
 * can nest inside preferences.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

// The adapter Moshi codegen would write for PreferencesResult; Moshi finds it by name through @JsonClass.
internal class PreferencesResultJsonAdapter(moshi: Moshi) : JsonAdapter<PreferencesResult>() {
  /**
   * selectName returns a key's index in this list (0 for email through 6 for tablet) or -1 for a
   * key not listed. The when in fromJson relies on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "emailSubscriptionStatus", "emailValidationStatus", "marketingPreferences", "internet", "phone", "tablet")

  /**
   * One adapter serves all three string keys. The last argument only names the field in Moshi's
   * lookup errors.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "email")

  private val nullableMarketingPreferenceDictAdapter: JsonAdapter<MarketingPreferenceDict?> =
      moshi.adapter(MarketingPreferenceDict::class.java, emptySet(), "marketingPreferences")

  /**
   * Looked up for PreferencesResult itself, so a nested internet, phone or tablet object is parsed
   * by an adapter for this same type.
   */
  private val nullablePreferencesResultAdapter: JsonAdapter<PreferencesResult?> =
      moshi.adapter(PreferencesResult::class.java, emptySet(), "internet")

  override fun toString(): String = "GeneratedJsonAdapter(PreferencesResult)"

  override fun fromJson(reader: JsonReader): PreferencesResult {
    // Every local starts null, so a key absent from the JSON leaves its field null. A key repeated
    // in one object keeps its last value.
    var email: String? = null
    var emailSubscriptionStatus: String? = null
    var emailValidationStatus: String? = null
    var marketingPreferences: MarketingPreferenceDict? = null
    var internet: PreferencesResult? = null
    var phone: PreferencesResult? = null
    var tablet: PreferencesResult? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = nullableStringAdapter.fromJson(reader)
        1 -> emailSubscriptionStatus = nullableStringAdapter.fromJson(reader)
        2 -> emailValidationStatus = nullableStringAdapter.fromJson(reader)
        3 -> marketingPreferences = nullableMarketingPreferenceDictAdapter.fromJson(reader)
        4 -> internet = nullablePreferencesResultAdapter.fromJson(reader)
        5 -> phone = nullablePreferencesResultAdapter.fromJson(reader)
        6 -> tablet = nullablePreferencesResultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Dropping both the name and its whole value, nested objects included, leaves the reader
          // positioned at the next key for hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PreferencesResult(email = email, emailSubscriptionStatus = emailSubscriptionStatus, emailValidationStatus = emailValidationStatus, marketingPreferences = marketingPreferences, internet = internet, phone = phone, tablet = tablet)
  }

  override fun toJson(writer: JsonWriter, value_: PreferencesResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All seven names are written every time. A null field is either written as null or dropped by
    // the writer, depending on its serializeNulls setting.
    writer.beginObject()
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("emailSubscriptionStatus")
    nullableStringAdapter.toJson(writer, value_.emailSubscriptionStatus)
    writer.name("emailValidationStatus")
    nullableStringAdapter.toJson(writer, value_.emailValidationStatus)
    writer.name("marketingPreferences")
    nullableMarketingPreferenceDictAdapter.toJson(writer, value_.marketingPreferences)
    writer.name("internet")
    nullablePreferencesResultAdapter.toJson(writer, value_.internet)
    writer.name("phone")
    nullablePreferencesResultAdapter.toJson(writer, value_.phone)
    writer.name("tablet")
    nullablePreferencesResultAdapter.toJson(writer, value_.tablet)
    writer.endObject()
  }
}
