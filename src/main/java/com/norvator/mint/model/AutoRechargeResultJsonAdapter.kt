/*
 * Converts AutoRechargeResult to and from a JSON object. The object has a required boolean
 * autoRecharge and three optional nested results: internet, phone and tablet. The nested values
 * are decoded recursively through an adapter that Moshi supplies for the same type. fromJson
 * rejects a missing or null autoRecharge. Missing nested keys become null. toJson writes all four
 * keys.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

/**
 * ```kotlin
 * val jsonAdapter = AutoRechargeResultJsonAdapter(moshi)
 * ```
 */
class AutoRechargeResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AutoRechargeResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("autoRecharge", "internet",
      "phone", "tablet")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "autoRecharge")

  /**
   * This adapter is for the same class, so nesting is handled by recursion. Any depth of internet,
   * phone or tablet objects decodes the same way.
   */
  private val nullableAutoRechargeResultAdapter: JsonAdapter<AutoRechargeResult?> =
      moshi.adapter(AutoRechargeResult::class.java, emptySet(), "internet")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AutoRechargeResult").append(')') }

  override fun fromJson(reader: JsonReader): AutoRechargeResult {
    reader.beginObject()
    var autoRecharge: Boolean? = null
    var internet: AutoRechargeResult? = null
    var phone: AutoRechargeResult? = null
    var tablet: AutoRechargeResult? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          autoRecharge = booleanAdapter.fromJson(reader)
          if (autoRecharge == null) {
            // An explicit null fails at once, for example {"autoRecharge":null}.
            throw Util.unexpectedNull("autoRecharge", "autoRecharge", reader)
          }
        }
        1 -> internet = nullableAutoRechargeResultAdapter.fromJson(reader)
        2 -> phone = nullableAutoRechargeResultAdapter.fromJson(reader)
        3 -> tablet = nullableAutoRechargeResultAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If autoRecharge never appeared, construction fails here; {"internet":null} alone throws
    // missingProperty.
    return AutoRechargeResult(
        autoRecharge = autoRecharge ?: throw Util.missingProperty("autoRecharge", "autoRecharge",
            reader),
        internet = internet,
        phone = phone,
        tablet = tablet
    )
  }

  override fun toJson(writer: JsonWriter, value_: AutoRechargeResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("autoRecharge")
    // Written as a bare boolean, matching what fromJson requires.
    booleanAdapter.toJson(writer, value_.autoRecharge)
    writer.name("internet")
    nullableAutoRechargeResultAdapter.toJson(writer, value_.internet)
    writer.name("phone")
    nullableAutoRechargeResultAdapter.toJson(writer, value_.phone)
    writer.name("tablet")
    nullableAutoRechargeResultAdapter.toJson(writer, value_.tablet)
    writer.endObject()
  }
}
