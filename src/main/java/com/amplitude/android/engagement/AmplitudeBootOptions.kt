package com.amplitude.android.engagement

import com.amplitude.core.events.BaseEvent

/**
 * Boot options for identifying users with the Amplitude Engagement SDK.
 * This ensures proper targeting for guides and surveys.
 *
 * @param userId - The user identifier for this end user
 * @param deviceId - The device identifier for this end user (default: `null`)
 * @param integrations - Callbacks to forward events to Engagement (default: empty)
 * @param userProperties - Initial user properties for the end user (default: empty map)
 */
data class AmplitudeBootOptions(
    val user: AmplitudeEndUser,
    val integrations: Array<(BaseEvent) -> Unit> = emptyArray()
) {

    /**
     * Builds the end user from separate fields, so both constructors produce equal options for the
     * same values.
     */
    constructor(
        userId: String,
        deviceId: String? = null,
        integrations: Array<(BaseEvent) -> Unit> = emptyArray(),
        userProperties: Map<String, Any?> = emptyMap()
    ) : this(
        AmplitudeEndUser(
            userId,
            deviceId,
            userProperties
        ),
        integrations
    )

    /**
     * Arrays compare by reference in generated data-class equality, so integrations are compared
     * element by element. Two separately created lambdas still differ even if their bodies match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AmplitudeBootOptions

        if (user != other.user) return false
        if (!integrations.contentEquals(other.integrations)) return false

        return true
    }

    /**
     * Kept consistent with equals by hashing the integrations array by content.
     */
    override fun hashCode(): Int {
        var result = user.hashCode()
        result = 31 * result + integrations.contentHashCode()
        return result
    }
}
