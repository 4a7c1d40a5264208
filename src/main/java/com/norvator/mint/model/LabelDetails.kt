/*
 * Holds one label's optional status code, message and brand name.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LabelDetails(
        val status: Int?,
        val message: String?,
        val brandName: String?
) {

}
