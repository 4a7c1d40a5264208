/*
 * Pairs a JS function name with an optional native block that NativeBridge binds.
 */
package com.amplitude.android.engagement.bridge

open class NativeBridgeHandler(
    val name: String,
)


{
    var block: ((Array<out Any?>) -> Any?)? = null

    constructor(name: String, block: (Array<out Any?>) -> Any?) : this(name) {
        this.block = block
    }
}
