/*
 * Maps Referral to and from a JSON object with nine optional keys, using three shared Moshi
 * adapters: one for nullable Int, one for nullable String and one for nullable Double. fromJson
 * starts every field at null and fills whichever keys appear, in any order. It skips unrecognised
 * names and never fails for a missing key, so {} yields a Referral with all nine fields null.
 * toJson writes the same nine keys in the same order through the same adapters.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ReferralJsonAdapter(moshi: Moshi) : JsonAdapter<Referral>() {
    /**
     * Each key's position in this list is the index that selectName returns, and it must stay
     * aligned with branches 0 to 8 in fromJson. Adding a key means adding both an entry here and a
     * matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("friendUserId","friendFirstName",
            "friendActivationDt","rafStatus","creditDt","creditYear","creditAmt","annualCreditAmt",
            "creditPendingDt")

    /**
     * javaObjectType requests the boxed Integer type so the adapter can yield null. This one
     * adapter serves friendUserId, creditYear and creditAmt.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "friendUserId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "friendFirstName")

    /**
     * Only annualCreditAmt uses this Double adapter; creditAmt is read through the Int adapter
     * instead.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "annualCreditAmt")

    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("Referral").append(')')
        }

    override fun fromJson(reader: JsonReader): Referral {
        var friendUserId: Int? = null
        var friendFirstName: String? = null
        var friendActivationDt: String? = null
        var rafStatus: String? = null
        var creditDt: String? = null
        var creditYear: Int? = null
        var creditAmt: Int? = null
        var annualCreditAmt: Double? = null
        var creditPendingDt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(this.options)) {
                0 -> friendUserId = this.nullableIntAdapter.fromJson(reader)
                1 -> friendFirstName = this.nullableStringAdapter.fromJson(reader)
                2 -> friendActivationDt = this.nullableStringAdapter.fromJson(reader)
                3 -> rafStatus = this.nullableStringAdapter.fromJson(reader)
                4 -> creditDt = this.nullableStringAdapter.fromJson(reader)
                5 -> creditYear = this.nullableIntAdapter.fromJson(reader)
                6 -> creditAmt = this.nullableIntAdapter.fromJson(reader)
                7 -> annualCreditAmt = this.nullableDoubleAdapter.fromJson(reader)
                8 -> creditPendingDt = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the unknown name and its whole value, including any nested objects,
                    // must be consumed; otherwise the next hasNext or selectName would land in the
                    // middle of the pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Referral(
                friendUserId = friendUserId, 
                friendFirstName = friendFirstName, 
                friendActivationDt = friendActivationDt, 
                rafStatus = rafStatus, 
                creditDt = creditDt, 
                creditYear = creditYear, 
                creditAmt = creditAmt, 
                annualCreditAmt = annualCreditAmt, 
                creditPendingDt = creditPendingDt
        )
    }

    override fun toJson(writer: JsonWriter, value_: Referral?) {
        // A null input is rejected outright. Wrapping the adapter with nullSafe lets a null
        // Referral be written as JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("friendUserId")
        nullableIntAdapter.toJson(writer, value_.friendUserId)
        writer.name("friendFirstName")
        nullableStringAdapter.toJson(writer, value_.friendFirstName)
        writer.name("friendActivationDt")
        nullableStringAdapter.toJson(writer, value_.friendActivationDt)
        writer.name("rafStatus")
        nullableStringAdapter.toJson(writer, value_.rafStatus)
        writer.name("creditDt")
        nullableStringAdapter.toJson(writer, value_.creditDt)
        writer.name("creditYear")
        nullableIntAdapter.toJson(writer, value_.creditYear)
        writer.name("creditAmt")
        nullableIntAdapter.toJson(writer, value_.creditAmt)
        writer.name("annualCreditAmt")
        nullableDoubleAdapter.toJson(writer, value_.annualCreditAmt)
        writer.name("creditPendingDt")
        // Whether a null field is written as JSON null or left out depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.creditPendingDt)
        writer.endObject()
    }
}
