package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Selected by the "modal" type discriminator when decoding a FormFactor. Every field has a
 * default, so a payload naming only its type still decodes.
 */
@Serializable
@SerialName("modal")
internal data class ModalFormFactor(
    /**
     * Nudge layout the SDK will render
     */
    override val layout: NudgeStepLayout = NudgeStepLayout.CLASSIC,
    /**
     * Nudge text animation
     */
    override val textAnimation: String? = null,
    /**
     * Nudge media position
     */
    override val mediaPosition: String? = null,
    /**
     * Title alignment
     */
    override val titleAlignment: ContentAlignment? = null,
    /**
     * Content alignment
     */
    override val contentAlignment: ContentAlignment? = null,
    /**
     * Whether the modal can be closed by clicking outside of it
     */
    val canClickOutsideToClose: Boolean = false,
) : FormFactor()
