/*
 * Converts OfferContent to and from a JSON object of title, body, templateVersion and
 * bodyWithLinks. fromJson sends each key, by its index in the options table, into a nullable
 * local, skips names outside the table, and builds the content once the object closes. toJson
 * writes all four keys in table order and passes the nested link data to the OfferLink adapter
 * obtained from Moshi.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class OfferContentJsonAdapter(moshi: Moshi) : JsonAdapter<OfferContent>() {
  /**
   * Indexes 0 to 3 follow this list, so a key such as templateVersion selects branch 2 in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "body",
      "templateVersion", "bodyWithLinks")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  /**
   * Uses the boxed Int type, so a JSON null for templateVersion becomes null instead of an error.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "templateVersion")

  private val nullableOfferLinkAdapter: JsonAdapter<OfferLink?> =
      moshi.adapter(OfferLink::class.java, emptySet(), "bodyWithLinks")

  /**
   * Capacity 34 is 21 prefix characters, 12 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("OfferContent").append(')')
   }

  override fun fromJson(reader: JsonReader): OfferContent {
    reader.beginObject()
    var title: String? = null
    var body: String? = null
    var templateVersion: Int? = null
    var bodyWithLinks: OfferLink? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> body = nullableStringAdapter.fromJson(reader)
        2 -> templateVersion = nullableIntAdapter.fromJson(reader)
        3 -> bodyWithLinks = nullableOfferLinkAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OfferContent(
      title = title,
      body = body,
      templateVersion = templateVersion,
      bodyWithLinks = bodyWithLinks,
    )
  }

  override fun toJson(writer: JsonWriter, value_: OfferContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value_.body)
    writer.name("templateVersion")
    nullableIntAdapter.toJson(writer, value_.templateVersion)
    writer.name("bodyWithLinks")
    nullableOfferLinkAdapter.toJson(writer, value_.bodyWithLinks)
    writer.endObject()
  }
}
