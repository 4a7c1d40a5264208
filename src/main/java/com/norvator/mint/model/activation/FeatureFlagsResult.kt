package com.norvator.mint.model.activation

import com.squareup.moshi.JsonClass

/**
 * The features the server switches on for activation.
 */
@JsonClass(generateAdapter = true)
class FeatureFlagsResult(
    var features: Array<String>?,
)
