/*
 * Converts WalletDict to and from a JSON object of three required numbers, recoveryFee, tax and
 * total, all read and written through one primitive double adapter. A key holding null fails as it
 * is read. A key that never appears fails when the constructor arguments are built after
 * endObject. Unknown keys are skipped.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WalletDictJsonAdapter(
        moshi: Moshi
) : JsonAdapter<WalletDict>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recoveryFee", "tax",
      "total")

  /**
   * javaPrimitiveType requests the adapter for the primitive double, and this one adapter serves
   * all three fields.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "recoveryFee")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("WalletDict").append(')')
  }

  override fun fromJson(reader: JsonReader): WalletDict {
    var recoveryFee: Double? = null
    var tax: Double? = null
    var total: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> recoveryFee = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recoveryFee",
            "recoveryFee", reader)
        1 -> tax = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tax", "tax", reader)
        2 -> total = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing-key checks run in argument order, so {"tax":1.5,"total":10.0} reports recoveryFee,
    // and when several keys are absent only the first one is named.
    return WalletDict(
        recoveryFee = recoveryFee ?: throw Util.missingProperty("recoveryFee", "recoveryFee",
            reader),
        tax = tax ?: throw Util.missingProperty("tax", "tax", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WalletDict?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All three values are always written, since none of them can be null.
    writer.beginObject()
    writer.name("recoveryFee")
    doubleAdapter.toJson(writer, value_.recoveryFee)
    writer.name("tax")
    doubleAdapter.toJson(writer, value_.tax)
    writer.name("total")
    doubleAdapter.toJson(writer, value_.total)
    writer.endObject()
  }
}
