package com.norvator.mint.model.portin

import com.squareup.moshi.JsonClass

/**
 * Answer to an updated drive-by port-in request.
 */
@JsonClass(generateAdapter = true)
class PutOrangeDriveByResult(
    var status: String?,
    var portId: String?,
)
