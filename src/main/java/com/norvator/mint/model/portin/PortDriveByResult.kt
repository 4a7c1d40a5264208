package com.norvator.mint.model.portin

import com.squareup.moshi.JsonClass

/**
 * Answer to a drive-by port-in update or cancellation.
 */
@JsonClass(generateAdapter = true)
class PortDriveByResult(
    var status: String?,
    var portId: String?,
)
