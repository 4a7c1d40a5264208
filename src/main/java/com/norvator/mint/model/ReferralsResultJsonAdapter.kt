package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes the full ReferralsResult, including the three body properties that the
 * constructor does not take: yearSummary, lifetimeSummary and referralList. fromJson collects all
 * six values while scanning keys in any order. It then builds the object from the three strings
 * and assigns each body property only if its key was seen. toJson writes all six keys in a fixed
 * order, passing nested values to Moshi adapters for YearSummary, LifetimeSummary and an array of
 * YearlyReferrals.
 */
class ReferralsResultJsonAdapter(moshi: Moshi) : JsonAdapter<ReferralsResult>() {
    /**
     * The indices 0 to 5 returned by selectName follow this order. Indices 3 to 5 are the body
     * properties, which are tracked with flags.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("referralLink","referralSubject",
            "referralMessage","yearSummary","lifetimeSummary","referralList")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "referralLink")

    private val nullableYearSummaryAdapter: JsonAdapter<YearSummary?> = moshi.adapter(YearSummary::class.java,
            emptySet(), "yearSummary")

    private val nullableLifetimeSummaryAdapter: JsonAdapter<LifetimeSummary?> = moshi.adapter(LifetimeSummary::class.java,
            emptySet(), "lifetimeSummary")

    /**
     * Types.arrayOf builds the Array<YearlyReferrals> type, so Moshi resolves an array adapter
     * that handles each element with the YearlyReferrals adapter.
     */
    private val nullableArrayOfYearlyReferralsAdapter: JsonAdapter<Array<YearlyReferrals>?> = moshi.adapter(Types.arrayOf(YearlyReferrals::class.java),
            emptySet(), "referralList")

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("ReferralsResult").append(')')
        }

    override fun fromJson(reader: JsonReader): ReferralsResult {
        var referralLink: String? = null
        var referralSubject: String? = null
        var referralMessage: String? = null
        var yearSummary: YearSummary? = null
        var lifetimeSummary: LifetimeSummary? = null
        var referralList: Array<YearlyReferrals>? = null
        // These flags separate an absent key from an explicit JSON null. Both leave the local
        // value null, but only a key that is present triggers the assignment after construction.
        var yearSummarySet = false
        var lifetimeSummarySet = false
        var referralListSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> referralLink = this.nullableStringAdapter.fromJson(reader)
                1 -> referralSubject = this.nullableStringAdapter.fromJson(reader)
                2 -> referralMessage = this.nullableStringAdapter.fromJson(reader)
                3 -> {
                    yearSummary = this.nullableYearSummaryAdapter.fromJson(reader)
                    yearSummarySet = true
                }
                4 -> {
                    lifetimeSummary = this.nullableLifetimeSummaryAdapter.fromJson(reader)
                    lifetimeSummarySet = true
                }
                5 -> {
                    referralList = this.nullableArrayOfYearlyReferralsAdapter.fromJson(reader)
                    referralListSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor takes only the three strings, and the also block then sets the body
        // properties. A missing key therefore leaves the property's initial value in place.
        return ReferralsResult(
                referralLink = referralLink, 
                referralSubject = referralSubject, 
                referralMessage = referralMessage
        ).also { 
           if (yearSummarySet) { it.yearSummary = yearSummary }
           if (lifetimeSummarySet) { it.lifetimeSummary = lifetimeSummary }
           if (referralListSet) { it.referralList = referralList }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ReferralsResult?) {
        // A null ReferralsResult is rejected; callers that need JSON null must wrap the adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("referralLink")
        nullableStringAdapter.toJson(writer, value_.referralLink)
        writer.name("referralSubject")
        nullableStringAdapter.toJson(writer, value_.referralSubject)
        writer.name("referralMessage")
        nullableStringAdapter.toJson(writer, value_.referralMessage)
        writer.name("yearSummary")
        // Nested objects are serialised by their own adapters under these keys, and the nullable
        // adapter handles a null summary.
        nullableYearSummaryAdapter.toJson(writer, value_.yearSummary)
        writer.name("lifetimeSummary")
        nullableLifetimeSummaryAdapter.toJson(writer, value_.lifetimeSummary)
        writer.name("referralList")
        nullableArrayOfYearlyReferralsAdapter.toJson(writer, value_.referralList)
        writer.endObject()
    }
}
