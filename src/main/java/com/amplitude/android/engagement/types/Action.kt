package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

/**
 * Action types for nudges.
 */
@Serializable
sealed class Action
