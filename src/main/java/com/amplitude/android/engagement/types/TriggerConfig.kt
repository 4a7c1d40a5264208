package com.amplitude.android.engagement.types

import kotlinx.serialization.Serializable

/**
 * Sealed type representing different types of trigger configurations.
 */
@Serializable(with = TriggerConfigSerializer::class)
sealed class TriggerConfig {
    /**
     * Simple trigger configurations that only have a type.
     */
    data class Simple(val config: SimpleTriggerConfig) : TriggerConfig() {
        /**
         * Computed from config on every read with no backing field, so equals and hashCode compare
         * only config.
         */
        val type: SimpleNudgeTriggerType
            get() = config.type
    }

    /**
     * Configuration for element appeared trigger type.
     */
    data class ElementAppeared(val config: ElementAppearedTriggerConfig) : TriggerConfig() {
        /**
         * Reads straight through to config, so it always matches the wrapped value.
         */
        val data: ElementAppearedData
            get() = config.data
    }

    /**
     * Configuration for element clicked trigger type.
     */
    data class ElementClicked(val config: ElementClickedTriggerConfig) : TriggerConfig() {
        val data: ElementClickedData
            get() = config.data
    }

    /**
     * Configuration for event trigger type.
     */
    data class Event(val config: EventTriggerConfig) : TriggerConfig() {
        val data: EventData
            get() = config.data
    }

    /**
     * Configuration for after time trigger type.
     */
    data class AfterTime(val config: AfterTimeTriggerConfig) : TriggerConfig() {
        val data: AfterTimeData
            get() = config.data
    }
}
