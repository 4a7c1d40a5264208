/*
 * A location prediction with a required id and primary text, optional secondary text, and mutable
 * coordinates and zip.
 */
package com.norvator.mint.model.compatibility

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LocationCompatibilityPrediction(
    val id: String,
    val primaryString: String,
    val secondaryString: String?
) {
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var zip: String? = null
}
