/*
 * Reads and writes a CheckoutEsimCampusTotalDict as a JSON object with the keys wallet and
 * creditCard, delegating each value to the adapter for its nested dict type. Reading matches names
 * by position in options, so wallet is index 0 and creditCard index 1; unknown names are skipped
 * with their values. Either field stays null when its key is absent.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckoutEsimCampusTotalDictJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutEsimCampusTotalDict>() {
    /**
     * Positions here must match the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("wallet", "creditCard")

    private val walletDictAdapter: JsonAdapter<CheckoutEsimCampusWalletDict> =
            moshi.adapter(CheckoutEsimCampusWalletDict::class.java, emptySet(), "wallet")

    private val cardDictAdapter: JsonAdapter<CheckoutEsimCampusCardDict> =
            moshi.adapter(CheckoutEsimCampusCardDict::class.java, emptySet(),
            "creditCard")

    /**
     * Capacity 49 is 21 for the prefix, 27 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("CheckoutEsimCampusTotalDict").append(')') }


    override fun fromJson(reader: JsonReader): CheckoutEsimCampusTotalDict {
        var wallet: CheckoutEsimCampusWalletDict? = null
        var creditCard: CheckoutEsimCampusCardDict? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> wallet = walletDictAdapter.fromJson(reader)
                1 -> creditCard = cardDictAdapter.fromJson(reader)
                -1 -> {
                    // The unmatched name must be skipped before its value; otherwise the next read
                    // would start on the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckoutEsimCampusTotalDict(
            wallet = wallet,
            creditCard = creditCard
        )
    }


    override fun toJson(writer: JsonWriter, value_: CheckoutEsimCampusTotalDict?) {
        // A null total is refused outright, while null wallet or creditCard fields still pass to
        // their delegates.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("wallet")
        walletDictAdapter.toJson(writer, value_.wallet)
        writer.name("creditCard")
        cardDictAdapter.toJson(writer, value_.creditCard)
        writer.endObject()
    }
}
