/*
 * Models a link action, serialized under the name "link" as a kind of Action.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName("link")
public data class LinkAction(
    val value: String,
    val operation: LinkOperation? = null,
    val meta: LinkActionMeta? = null,
) : Action()
