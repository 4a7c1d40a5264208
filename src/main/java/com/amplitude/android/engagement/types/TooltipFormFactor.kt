/*
 * Describes a tooltip step as serializable data: an anchor string with an optional element
 * selector, a trigger, a marker and a pointer, plus layout, animation, media and alignment fields
 * that override FormFactor's.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When encoded as a FormFactor, "tooltip" is the type discriminator. An omitted pointer decodes to
 * a NONE-type TooltipPointer, while an explicit null stays null.
 */
@SerialName("tooltip")
@Serializable
data class TooltipFormFactor(
    val anchor: String,
    val anchorSelector: ElementSelector? = null,
    val showOn: TooltipShowOn,
    val marker: Marker,
    val pointer: TooltipPointer? = TooltipPointer(TooltipPointerType.NONE),
    override val layout: NudgeStepLayout = NudgeStepLayout.CLASSIC,
    override val textAnimation: String? = null,
    override val mediaPosition: String? = null,
    override val titleAlignment: ContentAlignment? = null,
    override val contentAlignment: ContentAlignment? = null,
) : FormFactor()
