/*
 * Plain holder for a device model's optional name and tac strings.
 */
package com.norvator.mint.model.compatibility

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeviceModel {
    var name: String? = null
    var tac: String? = null
}
