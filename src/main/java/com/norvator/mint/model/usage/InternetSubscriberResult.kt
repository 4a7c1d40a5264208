/*
 * Holds the nullable subscriber fields read from the "internet" object of a SIM replacement
 * response.
 */
package com.norvator.mint.model.usage

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class InternetSubscriberResult(

    val subscriberPendingSimId: String?,
    val ICCID: String?,
    val userId: String?,
    val activated: Boolean?
)
