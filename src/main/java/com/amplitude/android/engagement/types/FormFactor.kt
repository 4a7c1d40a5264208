/*
 * Declares what every subclass of this sealed, serializable form factor must provide: a required
 * layout, plus optional content and title alignment, text animation and media position.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

@Serializable
sealed class FormFactor {
    abstract val layout: NudgeStepLayout
    abstract val contentAlignment: com.amplitude.android.engagement.types.ContentAlignment?
    abstract val titleAlignment: com.amplitude.android.engagement.types.ContentAlignment?
    abstract val textAnimation: String?
    abstract val mediaPosition: String?
}
