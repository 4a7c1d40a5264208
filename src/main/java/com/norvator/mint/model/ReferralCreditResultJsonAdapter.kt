/*
 * Reads and writes ReferralCreditResult as a JSON object with the keys "plan" and "creditAmount",
 * passing each value to an adapter obtained from the given Moshi instance. fromJson accepts the
 * keys in any order and skips unknown ones, but it fails unless creditAmount is present and
 * non-null; plan may be absent or null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReferralCreditResultJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralCreditResult>() {
    /**
     * The index order matters: selectName returns 0 for "plan", 1 for "creditAmount" and -1 for
     * any other key, which matches the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plan", "creditAmount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "plan")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "creditAmount")

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("ReferralCreditResult").append(')')
        }

    override fun fromJson(reader: JsonReader): ReferralCreditResult {
        var plan: String? = null
        var creditAmount: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> plan = this.nullableStringAdapter.fromJson(reader)
                // A null result from the Double adapter becomes an unexpected-null error here, so
                // an explicit JSON null never reaches the constructor.
                1 -> creditAmount = this.doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditAmount",
                    "creditAmount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // creditAmount is still null only if the key never appeared, so {"plan":"basic"} throws
        // missingProperty. When a key repeats, the last value is kept.
        return ReferralCreditResult(
                plan = plan,
                creditAmount = creditAmount ?: throw Util.missingProperty("creditAmount", "creditAmount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReferralCreditResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plan")
        nullableStringAdapter.toJson(writer, value_.plan)
        writer.name("creditAmount")
        doubleAdapter.toJson(writer, value_.creditAmount)
        writer.endObject()
    }
}
