/*
 * Converts YearlyReferrals to and from a JSON object with a year string and an array of Referral.
 * The class has only a no-argument constructor, so fromJson first collects values in locals. It
 * then creates the object and assigns only the fields whose key appeared, which leaves the class
 * defaults for absent keys. toJson writes both keys every time, with null ones written as JSON
 * null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class YearlyReferralsJsonAdapter(moshi: Moshi) : JsonAdapter<YearlyReferrals>() {
  private val options: JsonReader.Options = JsonReader.Options.of("year", "referrals")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "year")

  private val nullableArrayOfReferralAdapter: JsonAdapter<Array<Referral>?> =
      moshi.adapter(Types.arrayOf(Referral::class.java), emptySet(), "referrals")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("YearlyReferrals").append(')') }

  override fun fromJson(reader: JsonReader): YearlyReferrals {
    var year: String? = null
    var referrals: Array<Referral>? = null
    reader.beginObject()
    // These flags tell a key given as null apart from a missing key: {"year": null} assigns null,
    // while {} never touches year.
    var year_set = false
    var referrals_set = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          year = nullableStringAdapter.fromJson(reader)
          year_set = true
        }
        1 -> {
          referrals = nullableArrayOfReferralAdapter.fromJson(reader)
          referrals_set = true
        }
        -1 -> {
          // Unknown keys are skipped with their whole value, including nested objects or arrays.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return YearlyReferrals().apply {
      if (year_set) {
        this.year = year
      }
      if (referrals_set) {
        this.referrals = referrals
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: YearlyReferrals?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("year")
    nullableStringAdapter.toJson(writer, value_.year)
    writer.name("referrals")
    nullableArrayOfReferralAdapter.toJson(writer, value_.referrals)
    writer.endObject()
  }
}
