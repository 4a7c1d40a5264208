/*
 * Converts SplitPaymentDict to and from JSON, handing the creditCard and wallet sub-objects to the
 * adapters Moshi resolves for CreditCardDict and WalletDict. fromJson takes the two names in any
 * order and builds the result after the closing brace; toJson writes creditCard before wallet.
 * Either part may be absent or null, which leaves that field null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

// The adapter Moshi codegen would write for SplitPaymentDict; Moshi finds it by name through @JsonClass.
internal class SplitPaymentDictJsonAdapter(moshi: Moshi) : JsonAdapter<SplitPaymentDict>() {
  private val options: JsonReader.Options = JsonReader.Options.of("creditCard", "wallet")

  private val nullableCreditCardDictAdapter: JsonAdapter<CreditCardDict?> =
      moshi.adapter(CreditCardDict::class.java, emptySet(), "creditCard")

  private val nullableWalletDictAdapter: JsonAdapter<WalletDict?> =
      moshi.adapter(WalletDict::class.java, emptySet(), "wallet")

  override fun toString(): String = "GeneratedJsonAdapter(SplitPaymentDict)"

  override fun fromJson(reader: JsonReader): SplitPaymentDict {
    var creditCard: CreditCardDict? = null
    var wallet: WalletDict? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A failure inside either nested adapter propagates out of this call and aborts the whole
        // read; no partial SplitPaymentDict is returned.
        0 -> creditCard = nullableCreditCardDictAdapter.fromJson(reader)
        1 -> wallet = nullableWalletDictAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding only wallet gives creditCard null and wallet set.
    return SplitPaymentDict(creditCard = creditCard, wallet = wallet)
  }

  override fun toJson(writer: JsonWriter, value_: SplitPaymentDict?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("creditCard")
    nullableCreditCardDictAdapter.toJson(writer, value_.creditCard)
    writer.name("wallet")
    nullableWalletDictAdapter.toJson(writer, value_.wallet)
    writer.endObject()
  }
}
