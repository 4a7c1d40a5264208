/*
 * Reads and writes the PlanSummaryResult wrapper as a JSON object with a single account key. The
 * nested value goes to the Moshi adapter for PlanSummaryAccount, which is obtained once at
 * construction.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class PlanSummaryResultJsonAdapter(moshi: Moshi) : JsonAdapter<PlanSummaryResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("account")
    private val nullablePlanSummaryAccountAdapter: JsonAdapter<PlanSummaryAccount?> = moshi.adapter(PlanSummaryAccount::class.java, emptySet(), "account")

    /**
     * Capacity 39 equals the length of the result: 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("PlanSummaryResult").append(')') }

    override fun fromJson(reader: JsonReader): PlanSummaryResult {
        var account: PlanSummaryAccount? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is account, and any other key gives -1 and is skipped. If account is absent,
            // the result holds null.
            when (reader.selectName(options)) {
                0 -> account = nullablePlanSummaryAccountAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlanSummaryResult(account = account)
    }

    override fun toJson(writer: JsonWriter, value_: PlanSummaryResult?) {
        // Null input is refused here, so callers that must write null have to use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("account")
        nullablePlanSummaryAccountAdapter.toJson(writer, value_.account)
        writer.endObject()
    }
}
