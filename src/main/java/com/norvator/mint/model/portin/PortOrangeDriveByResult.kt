package com.norvator.mint.model.portin

import com.squareup.moshi.JsonClass

/**
 * Answer to a new drive-by port-in request.
 */
@JsonClass(generateAdapter = true)
class PortOrangeDriveByResult(
    var status: String?,
    var portId: String?,
)
