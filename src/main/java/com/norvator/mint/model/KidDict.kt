/*
 * Holds two optional flags, each null when absent from the JSON.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class KidDict (
        val isKid: Boolean?,
        val hasConsented: Boolean?
) {
}
