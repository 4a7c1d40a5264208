package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Content block serialized as `button`. */
@Serializable
@SerialName("button")
public data class ButtonBlock(
    val meta: ButtonMeta,
) : ContentBlock()
