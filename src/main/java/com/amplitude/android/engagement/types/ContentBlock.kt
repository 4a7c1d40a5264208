/*
 * Declares the sealed, serializable base type that every content block extends.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

@Serializable
sealed class ContentBlock
