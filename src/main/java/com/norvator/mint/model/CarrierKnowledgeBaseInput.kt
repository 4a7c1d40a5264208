/*
 * Holds three nullable strings, pin, accountNumber and zip, read from JSON.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CarrierKnowledgeBaseInput(
    val pin: String?,
    val accountNumber: String?,
    val zip: String?
)
