package com.amplitude.android.engagement.bridge

import com.amplitude.quickjs.wrapper.JSCallFunction
import com.amplitude.quickjs.wrapper.JSObject
import com.amplitude.quickjs.wrapper.QuickJSContext

/**
 * The bridge between JS and native code.
 *
 * It is responsible for registering handlers and JS objects with JS VM. When a handler is
 * registered, it gets or creates the JS object in the JS VM (for example: "window.androidBridge"),
 * then registers the kotlin handler with the JS object, so that it would be callable in JS.
 *
 * Example method availability - we are adding a NativeBridge to the global JS object.
 * `bridge = NativeBridge(contextManager) // <- getBridgeObject() returns window context`
 * `bridge.register("getCountry") { args -> "CA" }`
 * `window.getCountry()`
 *
 * When you provide a secondary object key, you can call the method on that object.
 * `bridge = NativeBridge(contextManager, "android") // <- getBridgeObject() returns window.android context`
 * `bridge.register("getCountry") { args -> "CA" }`
 * `window.android.getCountry()`
 *
 */
open class NativeBridge(
    internal val contextManager: ContextManager,
) {
    private var objectKey: String? = null
    private val handlers: MutableList<NativeBridgeHandler>  = mutableListOf()
    private val jsFunctions: MutableList<JSCallFunction> = mutableListOf()

    /**
     * Without an objectKey, handlers are bound directly on the global object.
     */
    constructor(contextManager: ContextManager, objectKey: String) : this(contextManager) {
        this.objectKey = objectKey
    }
    /**
     * Register a block to be invoked when invoked from JS.
     *
     * @param function handler the handler to register
     */
    fun register(function: NativeBridgeHandler) {
        // jsFunctions is rebuilt on every register call. It ends up with one entry per handler
        // that has a block and was bound.
        jsFunctions.clear()
        handlers.add(function)
        handlers.forEach {
            it.block?.let { block ->
                val bridgeObject = getBridgeObject() ?: return@forEach
                // Each JS call's arguments array is passed straight to the Kotlin block.
                val jsFunction = JSCallFunction { block(it) }
                bridgeObject.setProperty(it.name, jsFunction)
                jsFunctions.add(jsFunction)
            }
        }
    }

    /**
     * Register a block to be invoked when invoked from JS.
     *
     * @param name    name of the handler
     * @param block   block to be invoked
     */
    fun register(
        name: String,
        block: (args: Array<out Any?>) -> Any?,
    ) {
        this.register(NativeBridgeHandler(name, block))
    }

    fun getBridgeObject(): JSObject? {
        val globalObject = getJsContext()?.globalObject ?: return null
        // A null objectKey means the global object itself is the bridge object.
        val bridgeObjectKey = objectKey ?: return globalObject
        // Bridges that share an objectKey reuse one JS object, so their handlers end up side by
        // side.
        val existingBridgeObject = globalObject.getJSObject(bridgeObjectKey)
        return if (existingBridgeObject != null) {
            existingBridgeObject
        } else {
            // The namespace object is created only once, on the first lookup that finds none. The
            // value returned is the one read back from the global object.
            val newBridgeObject = getJsContext()?.createNewJSObject() ?: return null
            globalObject.setProperty(bridgeObjectKey, newBridgeObject)
            globalObject.getProperty(bridgeObjectKey) as JSObject
        }
    }

    fun getJsContext(): QuickJSContext? {
        return contextManager.jsContext
    }
}
