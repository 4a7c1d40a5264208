// Stand-in for the QuickJS wrapper's QuickJSContext (the engagement SDK's JavaScript engine), which has no build
// for a Linux JVM. It hands on to Rhino (org.mozilla:rhino, pure Java, ES6 language level, interpreted). Use it from
// one thread, as the SDK does (its JSThread). Rhino has no ES modules: evaluateModule runs the text as a script.
package com.amplitude.quickjs.wrapper

import org.mozilla.javascript.BaseFunction
import org.mozilla.javascript.ConsString
import org.mozilla.javascript.Context
import org.mozilla.javascript.ContextFactory
import org.mozilla.javascript.Function
import org.mozilla.javascript.ScriptRuntime
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.ScriptableObject
import org.mozilla.javascript.Undefined
import org.mozilla.javascript.UniqueTag

class QuickJSContext private constructor() {
    interface Console {
        fun debug(info: String?)
        fun info(info: String?)
        fun log(info: String?)
        fun warn(info: String?)
        fun error(info: String?)
    }

    private val factory = ContextFactory()
    private val scope: ScriptableObject
    private var depth = 0

    init {
        val cx = enter()
        try {
            scope = cx.initSafeStandardObjects()
            if (!ScriptableObject.hasProperty(scope, "globalThis")) ScriptableObject.putProperty(scope, "globalThis", scope)
        } finally {
            Context.exit()
        }
    }

    val globalObject: JSObject get() = QuickJSObject(this, scope)

    private fun enter(): Context = factory.enterContext().also {
        it.languageVersion = Context.VERSION_ES6
        it.optimizationLevel = -1
    }

    /** Runs [block] inside an entered Rhino context; the outermost call then runs the pending promise jobs. */
    internal fun <T> withContext(block: (Context) -> T): T {
        val cx = enter()
        depth++
        try {
            val result = block(cx)
            if (depth == 1) cx.processMicrotasks()
            return result
        } finally {
            depth--
            Context.exit()
        }
    }

    fun evaluate(script: String): Any? = withContext { cx ->
        toJava(cx.evaluateString(scope, script, "script", 1, null), scope)
    }

    fun evaluateModule(script: String): Any? = evaluate(script)

    fun createNewJSObject(): JSObject = withContext { cx -> QuickJSObject(this, cx.newObject(scope)) }

    fun getProperty(obj: JSObject, name: String): Any? = obj.getProperty(name)

    fun setConsole(console: Console) {
        withContext { cx ->
            val consoleObject = cx.newObject(scope)
            fun put(name: String, sink: (String?) -> Unit) =
                ScriptableObject.putProperty(consoleObject, name, toJs(JSCallFunction { args -> sink(args.joinToString(" ") { text(it) }); null }))
            put("debug", console::debug)
            put("info", console::info)
            put("log", console::log)
            put("warn", console::warn)
            put("error", console::error)
            ScriptableObject.putProperty(scope, "console", consoleObject)
        }
    }

    /**
     * Nothing is released and the context stays usable after close; the QuickJS wrapper frees its
     * native runtime there.
     */
    fun close() {}

    internal fun call(function: Function, thisObj: Scriptable?, args: Array<out Any?>): Any? = withContext { cx ->
        toJava(function.call(cx, scope, thisObj ?: scope, args.map { toJs(it) }.toTypedArray()), scope)
    }

    private fun text(value: Any?): String = when (value) {
        is QuickJSObject -> value.toString()
        else -> value.toString()
    }

    /** JS value -> Kotlin: undefined/null/absent -> null, integral numbers -> Int, functions -> JSFunction, objects -> QuickJSObject. */
    internal fun toJava(value: Any?, holder: Scriptable?): Any? = when (value) {
        null, is Undefined, is UniqueTag -> null
        is ConsString, is CharSequence -> value.toString()
        is Boolean -> value
        is Number -> {
            val d = value.toDouble()
            if (d == Math.rint(d) && d >= Int.MIN_VALUE && d <= Int.MAX_VALUE) d.toInt() else d
        }
        is Function -> JSFunction(this, value, holder)
        is Scriptable -> QuickJSObject(this, value)
        else -> value
    }

    /** Kotlin value -> JS. */
    internal fun toJs(value: Any?): Any? = when (value) {
        null, is JSNull -> null
        is Unit -> Undefined.instance
        is String, is Boolean -> value
        is Number -> value.toDouble()
        is QuickJSObject -> value.scriptable
        is JSCallFunction -> NativeFunction(value).also { ScriptRuntime.setFunctionProtoAndParent(it, scope) }
        else -> Context.javaToJS(value, scope)
    }

    private inner class NativeFunction(private val target: JSCallFunction) : BaseFunction() {
        override fun call(cx: Context, scope: Scriptable, thisObj: Scriptable?, args: Array<out Any?>): Any? =
            toJs(target.call(*args.map { toJava(it, null) }.toTypedArray()))
    }

    companion object {
        @JvmStatic
        fun create(): QuickJSContext = QuickJSContext()
    }
}
