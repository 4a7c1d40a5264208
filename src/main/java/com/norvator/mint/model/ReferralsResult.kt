/*
 * Builds a ReferralsResult from an org.json object in two passes. First Moshi fills the three
 * top-level strings; then create walks the nested "referrals" object by hand to attach the year
 * summary, the lifetime summary and the per-year referral lists. The three body properties are
 * mutable and start null, so each stays null when its part of the input is absent.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class ReferralsResult(
        val referralLink: String?,
        val referralSubject: String?,
        val referralMessage: String?
) {
    var yearSummary: YearSummary? = null
    var lifetimeSummary: LifetimeSummary? = null
    var referralList: Array<YearlyReferrals>? = null

    companion object {
        /**
         * Returns null only when the first Moshi parse fails. Any later exception is printed, and
         * the partly filled result is returned.
         */
        fun create(json: JSONObject): ReferralsResult? {
            var ret: ReferralsResult? = null
            try {
                val moshi = Moshi.Builder().build()
                val resultAdapter = moshi.adapter(ReferralsResult::class.java)
                // The adapter for this @JsonClass type reads only top-level keys, so the values
                // nested under "referrals" are filled in by the code below.
                ret = resultAdapter.fromJson(json.toString())

                if (!json.isNull("referrals")) {
                    val referralsJSON = json.getJSONObject("referrals")
                    if (!referralsJSON.isNull("yearSummary")) {
                        val yearSummaryAdapter = moshi.adapter(YearSummary::class.java)
                        val yearSummary = yearSummaryAdapter.fromJson(referralsJSON.getJSONObject("yearSummary").toString())
                        ret?.yearSummary = yearSummary
                    }

                    // The key read here is spelled "lifeTimeSummary", unlike the "lifetimeSummary"
                    // name used by the generated adapter.
                    if (!referralsJSON.isNull("lifeTimeSummary")) {
                        val lifetimeSummaryAdapter = moshi.adapter(LifetimeSummary::class.java)
                        val lifetimeSummary = lifetimeSummaryAdapter.fromJson(referralsJSON.getJSONObject("lifeTimeSummary").toString())
                        ret?.lifetimeSummary = lifetimeSummary
                    }

                    // Without userReferrals the method returns early, leaving referralList null.
                    if (referralsJSON.isNull("userReferrals")) {
                        return ret
                    }

                    val userReferrals = referralsJSON.getJSONObject("userReferrals")
                    val yearList = ArrayList<YearlyReferrals>()
                    // Each key of userReferrals is taken as a year label. For example,
                    // {"2022":[{...},{...}]} becomes one YearlyReferrals with year "2022" and two
                    // Referral entries.
                    userReferrals.keys().forEach { year ->
                        val referralArrayAdapter = moshi.adapter(Referral::class.java)
                        val referralArray = userReferrals.getJSONArray(year)
                        val yearlyReferrals = ArrayList<Referral>()
                        for (i in 0 until referralArray.length()) {
                            val referral = referralArray.getJSONObject(i)
                            if (referral != null) {
                                referralArrayAdapter.fromJson(referral.toString())?.run {
                                    yearlyReferrals.add(this)
                                }
                            }
                        }
                        val yearlyReferralClass = YearlyReferrals()
                        yearlyReferralClass.year = year
                        yearlyReferralClass.referrals = yearlyReferrals.toTypedArray()
                        yearList.add(yearlyReferralClass)
                    }
                    ret?.referralList = yearList.toTypedArray()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ret
        }
    }
}
