/*
 * Holds one rule's platform, attribute and two comparison values, each optional.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RuleAction(
        val platform: String?,
        val attribute: String?,
        val caseGreater: Int?,
        val caseEquals: String?
)
