/*
 * Holds two nullable strings, number and text, read from JSON.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CarrierKnowledgeBaseCallButton(
    val number: String?,
    val text: String?
)
