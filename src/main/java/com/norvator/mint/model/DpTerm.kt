/*
 * Holds nullable startDate and endDate numbers that DpTermJsonAdapter converts to and from JSON.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DpTerm(var startDate: Long?, var endDate: Long?)
