/*
 * Dispatches asynchronous JS calls to named native handlers and posts each outcome back to JS. The
 * init block installs dispatch as the bridge block. registerHandler adds handlers keyed by name,
 * and a later registration with the same name replaces the earlier one. dispatch parses the JSON
 * args, runs the handler, and sends success or failure through deliver, which evaluates a resolve
 * script on the context manager's JS handler. The synchronous value handed back to JS is null on
 * every path.
 */
package com.amplitude.android.engagement.bridge

import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.utils.defaultJson
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

/**
 * The global JS function `AsyncNativeBridge(name, msgId, argsJson)`: runs the handler of that name; its result
 * comes back into JS later, on the JS thread, as `AsyncNativeBridge.resolve(msgId, ok, data)` (the JS side keeps
 * the pending promise of each msgId; data is the handler's result string, or the error text).
 */
class AsyncNativeBridge(private val contextManager: ContextManager) : NativeBridgeHandler("AsyncNativeBridge") {
    /**
     * Each call to callback sends one resolve for msgId into JS. dispatch ignores the String? that
     * perform returns.
     */
    interface AsyncHandler {
        val name: String
        fun perform(msgId: String, args: JsonObject, callback: (AsyncNativeBridgeResult) -> Unit): String?
    }

    /**
     * Maps a name to its handler. A null or unknown name finds nothing and is answered with an
     * Error result.
     */
    private val handlers = mutableMapOf<String, AsyncHandler>()

    init {
        // Set in init so that every call to the inherited block is routed through dispatch.
        block = { args -> dispatch(args) }
    }

    fun registerHandler(handler: AsyncHandler) {
        handlers[handler.name] = handler
    }

    private fun dispatch(args: Array<out Any?>): Any? {
        val name = args.getOrNull(0)?.toString()
        // Without a msgId there is no promise to resolve, so the call is dropped with nothing
        // logged.
        val msgId = args.getOrNull(1)?.toString() ?: return null
        // Binds msgId so that handler results and this method's own error results resolve the same
        // pending promise.
        val callback = { result: AsyncNativeBridgeResult -> deliver(msgId, result) }
        val handler = handlers[name]
        if (handler == null) {
            callback(AsyncNativeBridgeResult.Error("No native handler named $name"))
            return null
        }
        try {
            // A missing, blank or "undefined" argument parses as {}. A JSON array or primitive
            // makes jsonObject throw, and the catch turns that into an Error result.
            val json = args.getOrNull(2)?.toString()?.takeIf { it.isNotBlank() && it != "undefined" } ?: "{}"
            handler.perform(msgId, defaultJson.parseToJsonElement(json).jsonObject, callback)
        } catch (e: Exception) {
            AmplitudeEngagementImpl.logger.error("AsyncNativeBridge: $name failed", e)
            // An exception with a null message is reported as the text "null".
            callback(AsyncNativeBridgeResult.Error("${e.message}"))
        }
        return null
    }

    private fun deliver(msgId: String, result: AsyncNativeBridgeResult) {
        val (ok, data) = when (result) {
            is AsyncNativeBridgeResult.Success -> true to result.data
            is AsyncNativeBridgeResult.Error -> false to result.error
        }
        // JsonPrimitive renders msgId and data as quoted, escaped JSON strings. For example, msgId
        // 7 with data a"b gives AsyncNativeBridge.resolve("7", true, "a\"b").
        val script = "AsyncNativeBridge.resolve(${JsonPrimitive(msgId)}, $ok, ${JsonPrimitive(data)})"
        // Posting moves evaluation onto the JS thread, whatever thread the handler calls back
        // from. A failure during evaluation is only logged.
        contextManager.jsHandler.post {
            try {
                contextManager.evaluate(script)
            } catch (e: Exception) {
                AmplitudeEngagementImpl.logger.error("AsyncNativeBridge: delivering $msgId failed", e)
            }
        }
    }
}
