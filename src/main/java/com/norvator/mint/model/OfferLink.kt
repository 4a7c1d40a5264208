/*
 * Holds a nullable content string and a nullable array of link strings.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OfferLink(val content: String?, val links: Array<String>?)
