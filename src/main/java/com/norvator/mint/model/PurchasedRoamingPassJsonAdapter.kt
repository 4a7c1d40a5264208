/*
 * Builds a PurchasedRoamingPass from a JSON object and writes one back, going through six keys in
 * a fixed order. fromJson reads keys in any order by their index in the options table, skips
 * unknown ones and leaves missing ones null. The usage key holds a nested object read by Moshi's
 * adapter for RoamingPassUsage. toJson always names all six keys in table order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

// The adapter Moshi codegen would write for PurchasedRoamingPass; Moshi finds it by name through @JsonClass.
internal class PurchasedRoamingPassJsonAdapter(moshi: Moshi) : JsonAdapter<PurchasedRoamingPass>() {
  /**
   * Indexes run from 0 for code to 5 for usage. For example, an expirationDate key returns 4 and
   * lands in the Long branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "productId", "displayName", "status", "expirationDate", "usage")

  /**
   * One string adapter fills code, productId, displayName and status.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * The boxed Long allows a null expirationDate. The JSON number must fit a Long.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "expirationDate")

  /**
   * Parses the nested usage object with whatever adapter Moshi resolves for RoamingPassUsage.
   */
  private val nullableUsageAdapter: JsonAdapter<RoamingPassUsage?> =
      moshi.adapter(RoamingPassUsage::class.java, emptySet(), "usage")

  override fun toString(): String = "GeneratedJsonAdapter(PurchasedRoamingPass)"

  override fun fromJson(reader: JsonReader): PurchasedRoamingPass {
    // Each local starts null, so a response without usage, or with usage set to null, yields a
    // null usage.
    var code: String? = null
    var productId: String? = null
    var displayName: String? = null
    var status: String? = null
    var expirationDate: Long? = null
    var usage: RoamingPassUsage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> productId = nullableStringAdapter.fromJson(reader)
        2 -> displayName = nullableStringAdapter.fromJson(reader)
        3 -> status = nullableStringAdapter.fromJson(reader)
        4 -> expirationDate = nullableLongAdapter.fromJson(reader)
        5 -> usage = nullableUsageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // usage is passed explicitly, so a missing key gives null, which matches the constructor's own
    // default.
    return PurchasedRoamingPass(code = code, productId = productId, displayName = displayName, status = status, expirationDate = expirationDate,
        usage = usage)
  }

  override fun toJson(writer: JsonWriter, value_: PurchasedRoamingPass?) {
    // Throws when the pass itself is null. The nullable adapters handle its null fields.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in table order, with usage last as a nested object.
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("productId")
    nullableStringAdapter.toJson(writer, value_.productId)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("expirationDate")
    nullableLongAdapter.toJson(writer, value_.expirationDate)
    writer.name("usage")
    nullableUsageAdapter.toJson(writer, value_.usage)
    writer.endObject()
  }
}
