/*
 * Holds a rule's name, optional action and result text.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OfferClientRule(val name: String?, val action: RuleAction?, val result: String?)
