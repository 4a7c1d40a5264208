/*
 * Carries an optional trigger type; a missing JSON field decodes to null.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

@Serializable
data class TriggerSourceProperties(val triggerType: TriggerType? = null)
