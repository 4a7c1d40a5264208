/*
 * Holds one year label and its referrals, both null until set.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class YearlyReferrals {
    var year: String? = null
    var referrals: Array<Referral>? = null
}
