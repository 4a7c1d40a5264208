package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tagged "banner" among FormFactor subtypes; defaulted fields may be missing from the input.
 */
@Serializable @SerialName("banner") public data class BannerFormFactor(
    public val position: BannerPosition,
    public val placement: BannerPlacement,
    public val sticky: Boolean,
    override val layout: NudgeStepLayout = NudgeStepLayout.CLASSIC,
    override val textAnimation: String? = null,
    override val mediaPosition: String? = null
) : FormFactor() {
    // Declared outside the constructor, so they are left out of equals, hashCode, toString and copy.
    override var titleAlignment: ContentAlignment? = null
    /**
     * Both alignments are still serialized, since they have backing fields.
     */
    override var contentAlignment: ContentAlignment? = null
}
