// Stand-in for the QuickJS wrapper's JS value types (JSObject, QuickJSObject, JSFunction, JSCallFunction, JSNull),
// backed by Rhino objects of a QuickJSContext.
package com.amplitude.quickjs.wrapper

import org.mozilla.javascript.Function
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject

/** A native function that JS can call; its arguments arrive converted as QuickJSContext.toJava does. */
fun interface JSCallFunction {
    fun call(vararg args: Any?): Any?
}

/** JS null where a native function must return something other than Kotlin null. */
class JSNull private constructor() {
    companion object {
        @JvmField val VALUE = JSNull()
    }
}

interface JSObject {
    fun getProperty(name: String): Any?
    fun getJSObject(name: String): JSObject?
    fun setProperty(name: String, value: Any?)
    fun release()
}

open class QuickJSObject internal constructor(internal val context: QuickJSContext, internal val scriptable: Scriptable) : JSObject {
    override fun getProperty(name: String): Any? = context.withContext {
        context.toJava(ScriptableObject.getProperty(scriptable, name), scriptable)
    }

    override fun getJSObject(name: String): JSObject? = getProperty(name) as? JSObject

    override fun setProperty(name: String, value: Any?) {
        context.withContext { ScriptableObject.putProperty(scriptable, name, context.toJs(value)) }
    }

    /** Rhino objects are garbage collected: nothing to free. */
    override fun release() {}

    override fun toString(): String = context.withContext { org.mozilla.javascript.Context.toString(scriptable) }
}

/** A JS function; `thisObj` is the object it was read from (so `promise.then` keeps its promise). */
class JSFunction internal constructor(context: QuickJSContext, private val function: Function, private val thisObj: Scriptable?) :
    QuickJSObject(context, function) {
    fun call(vararg args: Any?): Any? = context.call(function, thisObj, args)
}
