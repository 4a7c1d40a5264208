package com.amplitude.android.engagement.ui.anchoring

import java.util.concurrent.ConcurrentHashMap

/**
 * Registry for mapping custom action identifiers to actions
 */
object AnchorActionRegistry {
    private val actions = ConcurrentHashMap<String, () -> Unit>()

    /**
     * Register an action that can be triggered with the given identifier
     */
    fun register(
        identifier: String,
        action: () -> Unit,
    ) {
        // Registering an identifier that is already present replaces its earlier action.
        actions[identifier] = action
    }

    /**
     * Remove a registered action
     */
    fun remove(identifier: String) {
        actions.remove(identifier)
    }

    /**
     * Trigger an action by its identifier
     * @return true if action was found and triggered, false otherwise
     */
    fun trigger(identifier: String): Boolean {
        // The action runs on the caller's thread, inside this call. An unknown or removed
        // identifier returns false and runs nothing.
        return actions[identifier]?.let {
            it()
            true
        } ?: false
    }
}
