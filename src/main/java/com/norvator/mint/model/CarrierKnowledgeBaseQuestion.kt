package com.norvator.mint.model

import com.squareup.moshi.JsonClass

/**
 * One question of a port-in carrier knowledge base.
 */
@JsonClass(generateAdapter = true)
class CarrierKnowledgeBaseQuestion(
    var question: String?,
    var answer: String?,
)
