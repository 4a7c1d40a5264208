/*
 * Converts ZipGeocodeResult to and from a JSON object whose postalCode must be a non-null string.
 * The other five keys, country through stateAbbreviation, may be absent or null. fromJson reads
 * keys in any order into locals and checks postalCode in two places: an explicit null fails as
 * soon as it is read, and an absent key fails after the closing brace. toJson writes all six keys
 * in a fixed order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class ZipGeocodeResultJsonAdapter(moshi: Moshi) : JsonAdapter<ZipGeocodeResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("postalCode", "country",
      "countryAbbreviation", "placeName", "state", "stateAbbreviation")

  /**
   * Typed as non-null, but a JSON null still comes back as null, which is why the postalCode read
   * below is followed by an explicit null check.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "postalCode")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "country")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ZipGeocodeResult").append(')') }

  override fun fromJson(reader: JsonReader): ZipGeocodeResult {
    var postalCode: String? = null
    var country: String? = null
    var countryAbbreviation: String? = null
    var placeName: String? = null
    var state: String? = null
    var stateAbbreviation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"postalCode": null} throws here through Util.unexpectedNull, with an exception that
        // names the property and the reader's path.
        0 -> postalCode = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("postalCode", "postalCode", reader)
        1 -> country = nullableStringAdapter.fromJson(reader)
        2 -> countryAbbreviation = nullableStringAdapter.fromJson(reader)
        3 -> placeName = nullableStringAdapter.fromJson(reader)
        4 -> state = nullableStringAdapter.fromJson(reader)
        5 -> stateAbbreviation = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped with their whole value, so extra fields from the server do
          // not cause a failure.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object such as {"country": "X"} reaches this point with postalCode still null, and
    // missingProperty throws instead of building a result.
    return ZipGeocodeResult(
        postalCode = postalCode ?: throw Util.missingProperty("postalCode", "postalCode",
            reader),
        country = country,
        countryAbbreviation = countryAbbreviation,
        placeName = placeName,
        state = state,
        stateAbbreviation = stateAbbreviation
    )
  }

  override fun toJson(writer: JsonWriter, value_: ZipGeocodeResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("postalCode")
    stringAdapter.toJson(writer, value_.postalCode)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("countryAbbreviation")
    nullableStringAdapter.toJson(writer, value_.countryAbbreviation)
    writer.name("placeName")
    nullableStringAdapter.toJson(writer, value_.placeName)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("stateAbbreviation")
    nullableStringAdapter.toJson(writer, value_.stateAbbreviation)
    writer.endObject()
  }
}
