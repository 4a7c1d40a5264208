/*
 * Exposes a localStorage object in the JS VM whose five functions forward to
 * engagement.localStorage. All arguments are converted with toString before use. When the store is
 * null, reads return JSNull.VALUE and writes do nothing.
 */
package com.amplitude.android.engagement.bridge

import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.quickjs.wrapper.JSNull

/**
 * LocalStorageBridge registers a localStorage API in the JS VM that scripts use for data
 * persistence.
 *
 * Example usage in JS:
 * ```
 * localStorage.setItem("myKey", "myValue");
 * const value = localStorage.getItem("myKey");
 * ```
 *
 * @param engagement The AmplitudeEngagementImpl instance.
 */
internal class LocalStorageBridge(
    contextManager: ContextManager,
    private val engagement: AmplitudeEngagementImpl,
) {
    /**
     * Declared before the init block because property initializers and init run in source order,
     * and registerHandlers needs this bridge.
     */
    private val nativeBridge = NativeBridge(contextManager, "localStorage")

    init {
        registerHandlers()
    }

    /**
     * Each register call rebinds every handler added so far onto the "localStorage" object.
     */
    fun registerHandlers() {
        // getItem
        nativeBridge.register("getItem") { args ->
            if (args.isEmpty()) {
                JSNull.VALUE
            } else {
                val key = args[0].toString()
                // A missing key and an absent store both give JSNull.VALUE, so JS receives null. A
                // numeric key such as 5 is looked up as "5".
                engagement.localStorage?.getString(key, null) ?: JSNull.VALUE
            }
        }
        // setItem
        nativeBridge.register("setItem") { args ->
            if (args.size >= 2) {
                // With fewer than two arguments nothing is stored; any extra arguments are
                // ignored.
                val key = args[0].toString()
                val value = args[1].toString()
                engagement.localStorage?.setString(key, value)
            }
            // Returns null whether or not a write happened.
            null
        }
        // removeItem
        nativeBridge.register("removeItem") { args ->
            if (args.isNotEmpty()) {
                val key = args[0].toString()
                engagement.localStorage?.remove(key)
            }
            null
        }
        // key
        nativeBridge.register("key") { args ->
            if (args.isEmpty()) {
                JSNull.VALUE
            } else {
                // The index comes from the argument's string form, so "2" reads position 2, while
                // text that is not an integer, such as "1.5", yields JSNull.VALUE.
                args[0].toString().toIntOrNull()?.let { index ->
                    engagement.localStorage?.getKeyAt(index)
                } ?: JSNull.VALUE
            }
        }
        // clear
        nativeBridge.register("clear") {
            // Any arguments are ignored.
            engagement.localStorage?.clear()
            null
        }
    }

}
