/*
 * Action variant tagged use_conditional_logic; dummy exists because a data class needs a
 * constructor property.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("use_conditional_logic")
data class UseConditionalLogicAction(val dummy: String = "use_conditional_logic") : Action()
