/*
 * Holds an optional error text, message and status code, and asks Moshi to generate a JSON adapter
 * for them.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
class MhiResult(
    val error: String?,
    val message: String?,
    val statusCode: Int?
)
