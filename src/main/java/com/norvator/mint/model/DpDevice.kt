/*
 * Holds a single nullable IMEI string that DpDeviceJsonAdapter reads and writes.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DpDevice(var imei: String?)
