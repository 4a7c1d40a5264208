package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

/**
 * Button metadata: label, button type and the actions to run.
 */
@Serializable
data class ButtonMeta(
    val label: String? = null,
    val action: Action? = null,
    val buttonType: ButtonType? = ButtonType.PRIMARY,
    val conditionalActions: List<NudgeConditionalAction>? = null,
    val defaultAction: Action? = null
)
