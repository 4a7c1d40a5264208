package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The booted end user as the JS side reports it in a simulation context.
 */
@Serializable
data class EndUser(
    @SerialName("user_id") val userId: String? = null,
    @SerialName("device_id") val deviceId: String? = null,
    @SerialName("user_properties") val userProperties: JsonObject? = null,
)
