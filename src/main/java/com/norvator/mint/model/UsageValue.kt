package com.norvator.mint.model

import com.squareup.moshi.JsonClass

/**
 * Represents usage details for voice, SMS and data.
 * @param voice Details for voice usage.
 * @param sms Details for SMS usage.
 * @param data Details for data usage.
 */
@JsonClass(generateAdapter = true)
class UsageValue(
    val voice: UsageDetails?,
    val sms: UsageDetails?,
    val data: UsageDetails?
)
