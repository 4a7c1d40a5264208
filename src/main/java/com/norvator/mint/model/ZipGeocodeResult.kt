package com.norvator.mint.model

import com.squareup.moshi.JsonClass

// Written from ZipGeocodeResultJsonAdapter: the fields, types and order its fromJson builds.
@JsonClass(generateAdapter = true)
class ZipGeocodeResult(
    var postalCode: String,
    var country: String?,
    var countryAbbreviation: String?,
    var placeName: String?,
    var state: String?,
    var stateAbbreviation: String?,
)
