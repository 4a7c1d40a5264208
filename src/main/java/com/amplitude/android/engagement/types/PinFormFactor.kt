/*
 * Holds settings for a step pinned to an anchor, with defaults applied when fields are missing in
 * the input. It is open by default, has no mask, shows an arrow pointer and closes on an outside
 * click. The layout and text fields override those of FormFactor.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In polymorphic FormFactor decoding, the type name "pin" selects this class.
 */
@Serializable
@SerialName("pin")
public data class PinFormFactor(
    public val anchor: String,
    public val anchorSelector: ElementSelector? = null,
    public val isOpenByDefault: Boolean = true,
    public val isShowingMask: Boolean = false,
    public val advanceTrigger: String? = null,
    public val offset: OffsetValue? = null,
    public val position: PinPosition? = null,
    public val alignment: PinAlignment? = null,
    public val pointer: PinPointer = PinPointer(PinPointerType.ARROW),
    public val canClickOutsideToClose: Boolean = true,
    override val layout: NudgeStepLayout = NudgeStepLayout.CLASSIC,
    override val textAnimation: String? = null,
    override val mediaPosition: String? = null,
    override val titleAlignment: ContentAlignment? = null,
    override val contentAlignment: ContentAlignment? = null,
) : FormFactor() {
    // Falls back to the raw anchor when no selector is given.
    public val selector: String = anchorSelector?.selector ?: anchor
}
