package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonClass

// Written by hand from DataBucketUpgradeDetailsJsonAdapter: the constructor fields in its order, and the two
// counters it sets after construction (an absent key keeps their start values).
@JsonClass(generateAdapter = true)
class DataBucketUpgradeDetails(
    var image: String?,
    var noticeMessage: String?,
    var renewalMessage: String?,
    var plans: Array<String>?,
    var noticeDisplayCount: Int?,
    var renewalDisplayCount: Int?,
) {
    var currentCount: Int = 0
    var isDataUpgradedSeen: Boolean = false
}
