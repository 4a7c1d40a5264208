package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Popover form factor data class.
 */
@Serializable
@SerialName("popover")
data class PopoverFormFactor(
    val position: PopoverPosition,
    override val layout: NudgeStepLayout = NudgeStepLayout.CLASSIC,
    override val textAnimation: String? = null,
    override val mediaPosition: String? = null,
    override val titleAlignment: ContentAlignment? = null,
    override val contentAlignment: ContentAlignment? = null,
) : FormFactor()
