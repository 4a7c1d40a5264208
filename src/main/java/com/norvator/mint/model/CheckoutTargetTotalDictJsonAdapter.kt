/*
 * Converts CheckoutTargetTotalDict to and from a JSON object with "wallet" and "creditCard" keys.
 * Each key is handled by the adapter Moshi resolves for its nested type, so
 * CheckoutTargetWalletDict goes through its own adapter with the extra array fields. Reading
 * starts both fields at null and fills only the keys present. Writing always emits both names, in
 * a fixed order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * @JsonClass(generateAdapter = true)
 * class CheckoutTargetTotalDict(
 *   var wallet: CheckoutTargetWalletDict?,
 *   var creditCard: CheckoutTargetCardDict?
 * )
 * ```
 */
internal class CheckoutTargetTotalDictJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckoutTargetTotalDict>() {
  /**
   * Index 0 is "wallet" and 1 is "creditCard"; the when below depends on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("wallet", "creditCard")

  private val nullableCheckoutTargetWalletDictAdapter:
      JsonAdapter<CheckoutTargetWalletDict?> = moshi.adapter(CheckoutTargetWalletDict::class.java,
      emptySet(), "wallet")

  private val nullableCheckoutTargetCardDictAdapter: JsonAdapter<CheckoutTargetCardDict?>
      = moshi.adapter(CheckoutTargetCardDict::class.java, emptySet(), "creditCard")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("CheckoutTargetTotalDict").append(')')
  }

  /**
   * A missing key leaves its field null; keys may arrive in any order, and a repeated key keeps
   * its last value.
   */
  override fun fromJson(reader: JsonReader): CheckoutTargetTotalDict {
    var wallet: CheckoutTargetWalletDict? = null
    var creditCard: CheckoutTargetCardDict? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> wallet = nullableCheckoutTargetWalletDictAdapter.fromJson(reader)
        1 -> creditCard = nullableCheckoutTargetCardDictAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckoutTargetTotalDict(
        wallet = wallet,
        creditCard = creditCard
    )
  }

  /**
   * Throws on a null value_ instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: CheckoutTargetTotalDict?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("wallet")
    nullableCheckoutTargetWalletDictAdapter.toJson(writer, value_.wallet)
    writer.name("creditCard")
    nullableCheckoutTargetCardDictAdapter.toJson(writer, value_.creditCard)
    writer.endObject()
  }
}
