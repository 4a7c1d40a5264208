/*
 * Hosts a QuickJS engine on one dedicated HandlerThread and sends every script evaluation through
 * that thread. Construction blocks the caller until the JS thread has created the context, built
 * the native bridges and globals, and evaluated the bundled engagement script; a failure thrown
 * there quits the thread and is rethrown from the constructor. The evaluate variants run their
 * work inline when already on the JS thread, and otherwise post it and wait on a latch, rethrowing
 * the work's exception in the caller. evaluateAsync posts without waiting, and destroy queues the
 * context close before quitting the thread.
 */
package com.amplitude.android.engagement.bridge

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Base64
import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.AmplitudeEngagementImpl.Companion.logger
import com.amplitude.android.engagement.AmplitudeInitOptions
import com.amplitude.android.engagement.bridge.handlers.FetchHandler
import com.amplitude.android.engagement.bridge.handlers.HideDebugToolbarHandler
import com.amplitude.android.engagement.bridge.handlers.IsElementVisibleHandler
import com.amplitude.android.engagement.bridge.handlers.ShowDebugToolbarHandler
import com.amplitude.android.engagement.utils.defaultJson
import com.amplitude.android.quickjs.QuickJSLoader
import com.amplitude.quickjs.wrapper.QuickJSContext
import java.security.SecureRandom
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * Manages the QuickJS engine.
 *
 * All QuickJS operations are executed on a single dedicated handler thread.
 */
class ContextManager(
    private val context: Context,
    private val engagement: AmplitudeEngagementImpl
) {
    // QuickJS context
    internal var jsContext: QuickJSContext? = null
        get() {
            // Every read while the context is unset logs a warning, so callers that check it
            // repeatedly after a failed initialization log repeatedly.
            if (field == null) {
                logger.warn("jsContext is null but expected it to be non-null; maybe initialization failed?")
            }
            return field
        }
        private set

    // Bridges
    private lateinit var globalBridge: NativeBridge
    /**
     * All bridge fields are assigned on the JS thread inside loadBundleBlocking; the latch wait
     * there makes those writes visible to the constructing thread before the constructor returns.
     */
    private lateinit var nudgeServicesBridge: NativeBridge
    private lateinit var timerBridge: TimerBridge
    internal lateinit var integrationsBridge: IntegrationsBridge
    private lateinit var localStorageBridge: LocalStorageBridge

    // JS thread and handler
    private val jsThread = HandlerThread("JSThread").apply { start() }
    /**
     * All QuickJS access goes through this handler, so calls on the context never run
     * concurrently.
     */
    internal val jsHandler = Handler(jsThread.looper)

    // Console bridge
    private val consoleBridge = ConsoleBridge()

    // Simulation bridge
    private val simulationBridge = SimulationBridge(this, engagement)

    /**
     * Runs after the property initializers above, so the thread, handler and simulation bridge
     * already exist when the bundle is loaded.
     */
    init {
        loadBundleBlocking()
    }

    /**
     * Destroy: enqueue context close on js thread, then quit the thread safely.
     */
    fun destroy() {
        // If the context was never created, this returns without posting a close or quitting the
        // thread.
        val ctx = jsContext ?: return
        // safe close posted to jsHandler
        jsHandler.post {
            try {
                ctx.close()
            } catch (e: Exception) {
                logger.error("Error closing context")
            }
        }
        // quitSafely still runs messages that are already queued, so the close posted above
        // executes before the looper stops.
        jsThread.quitSafely()
    }

    fun evaluate(js: String): Any? {
        // Running inline on the JS thread avoids posting to its own queue and then waiting on it,
        // which would block forever.
        return if (Looper.myLooper() == jsThread.looper) {
            jsContext?.evaluate(js)
        } else {
            val latch = CountDownLatch(1)
            val resultRef = AtomicReference<Any?>()
            val errorRef = AtomicReference<Exception?>()
            jsHandler.post {
                try {
                    resultRef.set(jsContext?.evaluate(js))
                } catch (e: Exception) {
                    errorRef.set(e)
                } finally {
                    latch.countDown()
                }
            }
            try {
                latch.await()
                // The exception is rethrown on the caller's thread; it is not an
                // InterruptedException, so the catch below does not swallow it.
                errorRef.get()?.let { throw it }
                resultRef.get()
            } catch (e: InterruptedException) {
                logger.error("Interrupted while waiting for evaluation", e)
                // An interrupted wait logs and returns null, which callers cannot tell apart from
                // a script that evaluated to null.
                null
            }
        }
    }

    /**
     * Fire-and-forget evaluation. Does NOT block the caller thread.
     */
    fun evaluateAsync(js: String, onComplete: (() -> Unit)? = null) {
        // With no context the script is dropped and onComplete is never called.
        val ctx = jsContext ?: return
        jsHandler.post {
            try {
                ctx.evaluate(js)
                // onComplete runs on the JS thread whether the script succeeds or throws.
                onComplete?.invoke()
            } catch (e: Exception) {
                logger.warn("Script failed: ${e.message}")
                onComplete?.invoke()
            }
        }
    }

    /**
     * Evaluate a block that returns a value. If invoked on the js thread it executes directly;
     * otherwise enqueued and waits for the result.
     */
    fun <T> evaluateWithResult(block: (QuickJSContext) -> T): T? {
        // Returns null without running the block when there is no context, as well as when the
        // block itself returns null.
        val ctx = jsContext ?: return null
        return if (Looper.myLooper() == jsThread.looper) {
            block(ctx)
        } else {
            val latch = CountDownLatch(1)
            val resultRef = AtomicReference<T?>()
            val errorRef = AtomicReference<Exception?>()
            jsHandler.post {
                try {
                    resultRef.set(block(ctx))
                } catch (e: Exception) {
                    errorRef.set(e)
                } finally {
                    latch.countDown()
                }
            }
            try {
                latch.await()
                errorRef.get()?.let { throw it }
                resultRef.get()
            } catch (e: InterruptedException) {
                logger.error("Interrupted while waiting for evaluation", e)
                null
            }
        }
    }

    /**
     * Evaluate a block that returns Unit.
     */
    fun evaluate(block: (QuickJSContext) -> Unit) {
        // Unlike evaluate(js), which reads jsContext on the JS thread, this captures the context
        // on the calling thread before posting.
        val ctx = jsContext ?: return
        if (Looper.myLooper() == jsThread.looper) {
            block(ctx)
        } else {
            val latch = CountDownLatch(1)
            val errorRef = AtomicReference<Exception?>()
            jsHandler.post {
                try {
                    block(ctx)
                } catch (e: Exception) {
                    errorRef.set(e)
                } finally {
                    latch.countDown()
                }
            }
            // The caller waits for the block to finish, so an exception from the block is seen
            // here.
            try {
                latch.await()
                // Surface an exception if one has been recorded
                errorRef.get()?.let { throw it }
            } catch (e: InterruptedException) {
                logger.error("Interrupted while waiting for evaluation", e)
            }
        }
    }

    /**
     * Blocks the constructing thread until setup on the JS thread finishes. Bridges are created
     * before the global and nudge registrations that use them, and all registrations happen before
     * the bundle is evaluated.
     */
    private fun loadBundleBlocking() {
        // Initialize bridges synchronously on the js thread (call blocking wait)
        val latch = CountDownLatch(1)
        // Throwable is captured instead of Exception, so errors such as a failed native library
        // load also reach the constructing thread.
        val errorRef = AtomicReference<Throwable?>(null)
        jsHandler.post {
            try {
                // Initialize QuickJS runtime on the JS thread
                QuickJSLoader.init()
                jsContext = QuickJSContext.create()

                // Set up bridges
                globalBridge = NativeBridge(this)
                nudgeServicesBridge = NativeBridge(this, "nudgeServices")
                timerBridge = TimerBridge(this)
                localStorageBridge = LocalStorageBridge(this, engagement)
                integrationsBridge = IntegrationsBridge(this)

                // Register global APIs
                registerGlobalBridges()
                registerNudgeServices()

                // Set up simulation bridge globals on js thread
                simulationBridge.registerWithContext()

                // Load the JS bundle
                loadEngagementBundle()
            } catch (e: Throwable) {
                logger.error("Failed to load bundle", e)
                errorRef.set(e)
            } finally {
                latch.countDown()
            }
        }
        try {
            latch.await()
        } catch (e: InterruptedException) {
            logger.error("Interrupted while waiting for bundle initialization", e)
            throw e
        }
        // Only failures that escape loadEngagementBundle get here; that method catches its own
        // Exceptions and only logs them.
        errorRef.get()?.let {
            jsThread.quitSafely()
            throw it
        }
    }

    private fun loadEngagementBundle() {
        try {
            val platform = engagement.developmentPlatform.platform
            // The platform value is set as a global before the bundle module is evaluated.
            jsContext?.evaluate("__GS_PLATFORM__ = '$platform';")

            val bundleJs = context.assets.open("engagement.js").use { inputStream ->
                inputStream.bufferedReader(Charsets.UTF_8).readText()
            }

            jsContext?.evaluateModule(bundleJs)

            // Initialize the engagement on the js thread
            jsContext?.let { ctx ->
                val options = engagement.options
                // If serialization fails, null is interpolated, so init receives the literal JS
                // null as its options.
                val jsonInitOptions = try {
                    defaultJson.encodeToString(AmplitudeInitOptions.serializer(), options)
                } catch (e: Exception) {
                    logger.warn("Failed to serialize to JSON string: ${e.message}")
                    null
                }
                // The API key is placed inside double quotes in the generated script and options
                // is inserted as a raw JSON object literal.
                ctx.evaluate(
                    "window.engagement.init(\"${engagement.apiKey}\", $jsonInitOptions)"
                )
            }
        } catch (e: Exception) {
            logger.error("Failed to load JS bundle", e)
        }
    }

    private fun registerGlobalBridges() {
        // Async handlers
        val asyncNativeBridge = AsyncNativeBridge(this)
        asyncNativeBridge.registerHandler(FetchHandler())
        asyncNativeBridge.registerHandler(ShowDebugToolbarHandler(engagement))
        asyncNativeBridge.registerHandler(HideDebugToolbarHandler(engagement))
        asyncNativeBridge.registerHandler(IsElementVisibleHandler())
        globalBridge.register(asyncNativeBridge)

        // base64Encode
        globalBridge.register("base64Encode") { args ->
            if (args.isEmpty()) return@register ""
            // A null first argument is encoded as the text "null"; for example "hi" becomes
            // "aGk=".
            val text = args[0]?.toString() ?: "null"
            val bytes = text.toByteArray(Charsets.UTF_8)
            Base64.encodeToString(bytes, Base64.NO_WRAP)
        }

        // base64Decode
        globalBridge.register("base64Decode") { args ->
            val encoded = args.getOrNull(0) ?: return@register ""
            try {
                val bytes = Base64.decode(encoded.toString().trim(), Base64.DEFAULT)
                // Returns lowercase hex, two digits per decoded byte, not text; for example "AQI="
                // gives "0102". Input that cannot be decoded gives "".
                bytes.joinToString("") { "%02x".format(it) }
            } catch (e: Exception) {
                ""
            }
        }

        // getRandomBase64
        globalBridge.register("getRandomBase64") { args ->
            if (args.isEmpty()) return@register ""
            try {
                // Text that is not an integer, or a negative size, throws and is mapped to "".
                val size = args[0].toString().toInt()
                val bytes = ByteArray(size)
                SecureRandom().nextBytes(bytes)
                Base64.encodeToString(bytes, Base64.NO_WRAP)
            } catch (e: Exception) {
                ""
            }
        }

        // Set up console bridge
        jsContext?.setConsole(consoleBridge)
    }

    private fun registerNudgeServices() {
        // Each service returned by createNudgeServices is registered under the "nudgeServices"
        // bridge.
        for (service in createNudgeServices(engagement)) {
            nudgeServicesBridge.register(service)
        }
    }
}
