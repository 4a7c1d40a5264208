/*
 * Runs an in-app engagement runtime by turning Kotlin calls into JavaScript snippets that are
 * evaluated through a ContextManager, and by feeding screen, tap and layout signals from the
 * current Android activity back into that script. Structured arguments are first encoded with
 * defaultJson, so each one is inserted into the script as a JSON literal rather than as raw text.
 * Window tap interception goes through two delays: 100 ms after construction or after an activity
 * change, then one more second. After that, the window callback is wrapped so that each tap
 * reaches the rage-tap, inactivity and element-tap detectors. Those detectors publish back through
 * the same evaluation path on the main looper. shutdown tears down views, overlay state and
 * detector state, while boot must supply the user identity for targeting.
 */
package com.amplitude.android.engagement

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.ViewTreeObserver
import android.view.Window
import com.amplitude.android.engagement.bridge.ContextManager
import com.amplitude.android.engagement.plugin.AmplitudeEngagementPlugin
import com.amplitude.android.engagement.plugin.ElementTapDetector
import com.amplitude.android.engagement.plugin.InactiveUserDetector
import com.amplitude.android.engagement.plugin.RageTapDetector
import com.amplitude.android.engagement.plugin.SmartInteractionsWindowCallback
import com.amplitude.android.engagement.plugin.TapData
import com.amplitude.android.engagement.types.Action
import com.amplitude.android.engagement.types.ButtonMeta
import com.amplitude.android.engagement.types.GuideOrSurvey
import com.amplitude.android.engagement.types.Nudge
import com.amplitude.android.engagement.types.NudgeStep
import com.amplitude.android.engagement.types.SimulationContext
import com.amplitude.android.engagement.types.SurveyResponse
import com.amplitude.android.engagement.types.TriggerEventPayload
import com.amplitude.android.engagement.ui.CarouselNavigationController
import com.amplitude.android.engagement.ui.DebugOverlayManager
import com.amplitude.android.engagement.ui.NudgeViewManager
import com.amplitude.android.engagement.ui.theme.ThemeMode
import com.amplitude.android.engagement.util.LocalStorage
import com.amplitude.android.engagement.utils.defaultJson
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin
import com.amplitude.core.utilities.JSONUtil
import com.amplitude.quickjs.wrapper.JSCallFunction
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.json.JSONObject

/**
 * Public entry point. It owns the per-instance nudge view managers, carousel controllers, debug
 * overlay and the rage-tap and inactivity detectors. It also subscribes itself to
 * AmplitudeEngagementActivityMonitor during construction.
 */
open class AmplitudeEngagementImpl(
    context: Context,
    val apiKey: String,
    val options: AmplitudeInitOptions = AmplitudeInitOptions(),
) : AmplitudeEngagement {

    /**
     * Only a weak reference to the application context is kept. The getter below throws
     * IllegalStateException once that reference has been cleared, rather than returning null.
     */
    private val applicationContextRef: WeakReference<Context> = WeakReference(context.applicationContext)
    internal val applicationContext: Context
        get() = applicationContextRef.get()
            ?: throw IllegalStateException("AmplitudeEngagement context is no longer available")
    /**
     * Removes the global layout listener that is currently attached. attachGlobalLayoutListener
     * invokes it before adding a new listener, so at most one listener from this instance stays
     * registered.
     */
    private var cleanupCallback: (() -> Unit)? = null

    private var bootOptions: AmplitudeBootOptions? = null
    /**
     * Holds the window callback as it was before it was wrapped in
     * SmartInteractionsWindowCallback. cleanupSmartInteractions puts it back, and it is weak, so a
     * destroyed window is not kept alive.
     */
    private var windowCallbackRef: WeakReference<Window.Callback>? = null
    /**
     * Set by setRouter and cleared by unsetRouter. Nothing in this class invokes it.
     */
    internal var router: ((String) -> Unit)? = null

    /**
     * Maps the keys given to addCallback to the function objects produced by the script context.
     * Adding the same key again replaces the earlier entry.
     */
    internal var callbacks: MutableMap<String, JSCallFunction> = mutableMapOf()
    /**
     * Nudge view managers keyed by an Int id. repositionPinNudges walks this map, and shutdown
     * disposes and clears it.
     */
    internal var activeNudgeViewManagers: MutableMap<Int, NudgeViewManager> = mutableMapOf()

    internal var carouselNavigationControllers: MutableMap<Int, CarouselNavigationController> = mutableMapOf()

    /**
     * Created on first access. shutdown calls hide on it, so shutdown builds the overlay manager
     * if nothing else has done so yet.
     */
    private val debugOverlayManagerLazy = lazy { DebugOverlayManager(this) }
    internal val debugOverlayManager: DebugOverlayManager
        get() = debugOverlayManagerLazy.value

    /**
     * Writable backing for simulationContext. Both restartDebugSession and shutdown reset it to
     * null.
     */
    internal val _simulationContext = MutableStateFlow<SimulationContext?>(null)
    val simulationContext: StateFlow<SimulationContext?> = _simulationContext.asStateFlow()

    /**
     * Each instance gets its own rage-tap detector, created on first use.
     * registerSmartInteractionCallbacks runs in init, so that first use happens during
     * construction.
     */
    private val rageTapDetectorLazy = lazy { RageTapDetector() }
    private val rageTapDetector: RageTapDetector
        get() = rageTapDetectorLazy.value

    private val inactiveUserDetectorLazy = lazy { InactiveUserDetector() }
    private val inactiveUserDetector: InactiveUserDetector
        get() = inactiveUserDetectorLazy.value

    /**
     * Open so that a subclass can report another platform. setCurrentActivity does its work only
     * when this value is ReactNative.
     */
    internal open val developmentPlatform: DevelopmentPlatform
        get() = DevelopmentPlatform.Android

    internal var localStorage: LocalStorage? = null
    internal var contextManager: ContextManager

    private var activityMonitorListener: ActivityMonitorListener

    /**
     * The logger level is enabled first, so the debug lines that follow honour options.logLevel.
     * ContextManager is built before the callbacks and listeners that evaluate scripts through it.
     */
    init {
        logger.enable(options.logLevel)

        localStorage = LocalStorage(context.applicationContext)
        logger.debug { "AmplitudeEngagement initialized" }

        contextManager = ContextManager(
            context.applicationContext,
            this,
        )

        // Register smart interaction callbacks
        registerSmartInteractionCallbacks()

        // The listener is kept in a field and subscribed once. Every later activity change
        // re-wraps the window callback and moves the layout listener to the new window.
        activityMonitorListener = createActivityMonitorListener()
        AmplitudeEngagementActivityMonitor.subscribe(
            activityMonitorListener,
        )

        // Set up global layout listener for view hierarchy mutations
        attachGlobalLayoutListener(AmplitudeEngagementActivityMonitor.activity)

        // Set up initial smart interactions window callback if activity is available
        // Runs on the main thread 100 ms after construction. injectSmartInteractionsCallback then
        // adds its own one-second wait before the window is wrapped.
        Handler(Looper.getMainLooper())
            .postDelayed(
                {
                    // The startup activity is read when this runs, 100 ms later, not when the
                    // constructor runs. If no activity is known at that point, injection only logs
                    // a warning.
                    injectSmartInteractionsOnStartup()
                },
                100L,
            ) // Schedule the injection to run shortly after
        // initialization
    }

    private fun injectSmartInteractionsOnStartup() {
        injectSmartInteractionsCallback(AmplitudeEngagementActivityMonitor.activity)
    }

    /**
     * Passing isRetry = true skips the extra one-second delay, so the window is wrapped right
     * away.
     */
    private fun injectSmartInteractionsAfterDelay(activity: Activity) {
        injectSmartInteractionsCallback(activity, true)
    }

    /**
     * repositionPinNudges is called once the script has been handed to evaluateAsync, not from its
     * completion callback.
     */
    private fun setLocationAsync(locationJSON: String) {
        contextManager.evaluateAsync(
            "globalThis.locationActions.setLocation($locationJSON)",
            { logger.debug { "setLocation evaluated" } },
        )

        // Reposition all active pin nudges after location change
        repositionPinNudges()
    }

    /**
     * Runs the same script as the public publishViewHierarchyMutation. It is used as the body of
     * the global layout listener, so it fires on every layout pass of the attached window.
     */
    private fun publishViewHierarchyMutationAsync() {
        logger.debug { "Global layout changed, publishing view hierarchy mutation" }

        contextManager.evaluateAsync(
            "globalThis.viewHierarchyMutationActions.publishViewHierarchyMutation()",
        )
    }

    private fun disposeNudgeViews() {
        // The loop runs over a copy of the map, so dispose can change activeNudgeViewManagers
        // without breaking the iteration. Each failure is caught and logged, so one manager that
        // throws does not stop the others from being disposed.
        for ((_, manager) in activeNudgeViewManagers.toMap()) {
            try {
                manager.dispose()
            } catch (e: Exception) {
                logger.error("Error cleaning up nudge view manager during cleanup: ${e.message}")
            }
        }
    }

    override fun addCallback(key: String, func: () -> Unit) {
        logger.debug { "Adding callback with key: $key" }
        // The Kotlin lambda is wrapped as a JSCallFunction and returns null back to the script. If
        // the cast result is null, callbacks is left unchanged.
        val callback = contextManager.evaluateWithResult {
            JSCallFunction {
                func()
                null
            }
        } as JSCallFunction?
        callback?.let { callbacks[key] = it }
    }

    /**
     * Convenience overload: wraps the two ids in AmplitudeBootOptions and delegates to
     * boot(options).
     */
    override fun boot(userId: String, deviceId: String?) {
        boot(
            AmplitudeBootOptions(userId, deviceId),
        )
    }

    override fun closeAll() {
        logger.debug { "Closing all guides and surveys" }

        contextManager.evaluateAsync(
            "window.engagement.gs.closeAll()",
            { logger.debug { "closeAll evaluated" } },
        )
    }

    /**
     * If the nudge cannot be encoded, the method returns without evaluating anything, so the
     * script side never sees a partial call.
     */
    internal fun closeNudge(nudge: Nudge) {
        logger.debug { "Closing nudge: $nudge" }

        // Convert parameters to JSON strings OUTSIDE the template literal
        val nudgeStr: String? = try {
            defaultJson.encodeToString(nudge)
        } catch (e: Exception) {
            logger.warn("Failed to serialize to JSON string: ${e.message}")
            return
        }

        contextManager.evaluateAsync(
            "globalThis.nudgeActions.closeNudge($nudgeStr)",
        )
    }

    /**
     * Same encode-or-return pattern as closeNudge; only the script function that is called
     * differs.
     */
    internal fun closeNudgeWithoutReactivation(nudge: Nudge) {
        logger.debug { "Closing nudge without reactivation: $nudge" }

        // Convert parameters to JSON strings OUTSIDE the template literal
        val nudgeStr: String? = try {
            defaultJson.encodeToString(nudge)
        } catch (e: Exception) {
            logger.warn("Failed to serialize to JSON string: ${e.message}")
            return
        }

        contextManager.evaluateAsync(
            "globalThis.nudgeActions.closeNudgeWithoutReactivation($nudgeStr)",
        )
    }

    /**
     * Determines the appropriate action for a plugin action.
     * @param step The nudge step being processed
     * @param buttonMeta The button metadata
     * @param surveyResponse The survey response (null if not applicable)
     * @return The determined action or null if none
     */
    internal fun determineAction(
        step: NudgeStep,
        buttonMeta: ButtonMeta,
        surveyResponse: SurveyResponse?,
    ): Action? {
        // If encoding fails, the argument becomes the Kotlin text "null" inside the template, so
        // the script is still called. A missing survey response is sent as undefined. For example,
        // a failed step encoding with no response yields determineAction(null, {...}, undefined).
        // The script's JSON.stringify output comes back as a String. It is decoded into Action,
        // and a decode failure returns null.
        logger.debug { "Determining action for step: $step, buttonMeta: $buttonMeta, surveyResponse: $surveyResponse" }

        // Convert parameters to JSON strings OUTSIDE the template literal
        val stepStr: String? = try {
            defaultJson.encodeToString(step)
        } catch (e: Exception) {
            logger.warn("Failed to serialize to JSON string: ${e.message}")
            null
        }

        val buttonMetaStr: String? = try {
            defaultJson.encodeToString(buttonMeta)
        } catch (e: Exception) {
            logger.warn("Failed to serialize to JSON string: ${e.message}")
            null
        }

        val surveyResponseStr: String = surveyResponse?.toJSONString() ?: "undefined"

        val result =
            contextManager.evaluateWithResult {
                contextManager.evaluate(
                    "JSON.stringify(globalThis.nudgeActions.determineAction($stepStr, $buttonMetaStr, $surveyResponseStr))",
                )
            } as String?

        return result?.let { jsonString ->
            try {
                defaultJson.decodeFromString<Action>(jsonString)
            } catch (e: Exception) {
                logger.warn("Failed to deserialize from JSON string: ${e.message}")
                null
            }
        }
    }

    /**
     * An encoding failure returns early, so nothing is dismissed on the script side.
     */
    internal fun dismissNudge(nudge: Nudge) {
        logger.debug { "Dismissing nudge: $nudge" }

        val nudgeStr: String? = try {
            defaultJson.encodeToString(nudge)
        } catch (e: Exception) {
            logger.warn("Failed to serialize to JSON string: ${e.message}")
            return
        }

        contextManager.evaluateAsync(
            "globalThis.nudgeActions.dismissNudge($nudgeStr)",
        )
    }

    /**
     * action is nullable. A null action is encoded by defaultJson as the JSON literal null and is
     * still sent to execNudgeAction. The variantId is inserted directly as an integer.
     */
    internal fun execNudgeAction(
        variantId: Int,
        action: Action?,
        meta: ButtonMeta,
    ) {
        logger.debug { "Executing nudge action for variant $variantId: $action, meta: $meta" }

        // Convert parameters to JSON strings OUTSIDE the template literal
        val metaStr: String? = try {
            defaultJson.encodeToString(meta)
        } catch (e: Exception) {
            logger.warn("Failed to serialize to JSON string: ${e.message}")
            return
        }

        val actionStr: String? = try {
            defaultJson.encodeToString(action)
        } catch (e: Exception) {
            logger.warn("Failed to serialize to JSON string: ${e.message}")
            return
        }

        val actionStrFinal = actionStr ?: return
        val metaStrFinal = metaStr ?: return
        contextManager.evaluateAsync(
            "globalThis.nudgeActions.execNudgeAction($variantId, $actionStrFinal, $metaStrFinal)",
            { logger.debug { "execNudgeAction evaluated" } },
        )
    }

    /**
     * Both the nudge and the payload must encode; if either fails, no script is run.
     */
    internal fun forceTriggerSingleNudge(
        nudge: Nudge,
        triggerEventPayload: TriggerEventPayload,
    ) {
        logger.debug { "Force triggering nudge: $nudge, payload: $triggerEventPayload" }

        // Convert parameters to JSON strings OUTSIDE the template literal
        val nudgeStr: String? = try {
            defaultJson.encodeToString(nudge)
        } catch (e: Exception) {
            logger.warn("Failed to serialize to JSON string: ${e.message}")
            return
        }

        val triggerEventPayloadStr: String? = try {
            defaultJson.encodeToString(triggerEventPayload)
        } catch (e: Exception) {
            logger.warn("Failed to serialize to JSON string: ${e.message}")
            return
        }

        val nudgeStrFinal = nudgeStr ?: return
        val triggerPayloadStrFinal = triggerEventPayloadStr ?: return
        contextManager.evaluateAsync(
            "globalThis.nudgeActions.forceTriggerSingleNudge(" +
                "$nudgeStrFinal, $triggerPayloadStrFinal)",
        )
    }

    /**
     * JSONUtil turns the event into a JSONObject. String interpolation calls its toString, which
     * puts a JSON object literal into the forwardEvent call.
     */
    override fun forwardEvent(event: BaseEvent) {
        logger.debug { "Forwarding event: ${event.eventType}" }

        // Convert the event to a JSON object, using the JSONUtil's functionality.
        val jsonObject = JSONUtil.eventToJsonObject(event)

        contextManager.evaluateAsync(
            "window.engagement.forwardEvent($jsonObject)",
            { logger.debug { "forwardEvent evaluated" } },
        )
    }

    /**
     * Each activity change does two things. It re-attaches the layout listener immediately, and it
     * schedules callback injection, which runs 100 ms plus one second later against the activity
     * received here.
     */
    private fun createActivityMonitorListener(): ActivityMonitorListener = object : ActivityMonitorListener {
        override fun onActivityChanged(activity: Activity) {
            logger.debug { "Activity changed, re-injecting smart interactions" }

            // Delay the injection to ensure the new window is fully set up
            // The 100 ms here comes before the one-second wait inside
            // injectSmartInteractionsCallback.
            Handler(Looper.getMainLooper()).postDelayed(
                Runnable {
                    injectSmartInteractionsCallback(
                        activity,
                    )
                },
                100,
            )

            // Re-attach global layout listener for the new activity's window
            attachGlobalLayoutListener(activity)
        }
    }

    /**
     * Each read of this property builds a new AmplitudeEngagementPlugin bound to this instance.
     */
    override val plugin: Plugin
        get() = AmplitudeEngagementPlugin(this)

    /**
     * Accepts only URIs whose scheme starts with "amp-" and whose host is "gs". For example, an
     * amp- URI with host gs and path /preview/42 calls startNudgeDebug(42) and returns true, while
     * a path of /preview/abc returns false. The share-link path reads the gs-key query parameter.
     * Any other host or first segment falls through to false.
     */
    override fun handleLinkIntent(intent: Intent?): Boolean {
        logger.debug { "Handling link intent: $intent" }

        intent ?: return false
        val uri = intent.data ?: return false
        val scheme = uri.scheme ?: return false
        val host = uri.host

        if (scheme.startsWith("amp-")) {
            when (host) {
                "gs" -> {
                    val segments = uri.pathSegments ?: emptyList()
                    when (segments.getOrNull(0)) {
                        "preview" -> {
                            val projectId: Int? = segments.getOrNull(1)?.toIntOrNull()
                            return if (projectId != null) {
                                startNudgeDebug(projectId)
                                true
                            } else {
                                false
                            }
                        }
                        "share-link" -> {
                            val key = uri.getQueryParameter("gs-key") ?: return false
                            if (key.isBlank()) return false
                            // For example, gs-key=Xabc passes "abc" on to handleShareLink as a
                            // JSON string literal.
                            val jsKey = key.drop(1) // drop the first character of the key
                            val jsKeyStr: String? = try {
                                defaultJson.encodeToString(jsKey)
                            } catch (e: Exception) {
                                logger.warn("Failed to serialize to JSON string: ${e.message}")
                                null
                            }
                            contextManager.evaluateAsync(
                                "globalThis.shareLinkActions.handleShareLink($jsKeyStr)",
                                { logger.debug { "handleShareLink evaluated" } },
                            )
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * A null url, or one that fails to encode, is sent as undefined. The ids are inserted directly
     * as integers.
     */
    internal fun handleLinkTap(variantId: Int, stepIndex: Int, url: String?) {
        logger.debug { "Handling link tap for variant $variantId, step $stepIndex, url: $url" }

        // Convert parameters to JSON strings OUTSIDE the template literal
        val urlStr: String =
            url?.let {
                try {
                    defaultJson.encodeToString(it)
                } catch (e: Exception) {
                    logger.warn("Failed to serialize to JSON string: ${e.message}")
                    null
                }
            } ?: "undefined"

        contextManager.evaluateAsync(
            "globalThis.nudgeActions.handleLinkTap($variantId, $stepIndex, $urlStr)",
        )
    }

    @Deprecated("Use handleLinkIntent instead")
    override fun handlePreviewLinkIntent(intent: Intent?): Boolean {
        // Older form of the preview handling in handleLinkIntent. It reads intent.scheme and has
        // no share-link branch, so share links return false here.
        logger.debug { "Handling preview link intent: $intent" }
        if (intent == null) return false
        val scheme = intent.scheme ?: return false
        if (!scheme.startsWith("amp-")) {
            return false
        }

        if (intent.data?.host != "gs") {
            return false
        }

        val pathSegments = intent.data?.pathSegments ?: listOf()
        if (pathSegments.getOrNull(0) != "preview") {
            return false
        }
        val projectIdStr = pathSegments.getOrNull(1) ?: return false
        val projectId = projectIdStr.toIntOrNull() ?: return false

        startNudgeDebug(projectId)
        return true
    }

    // Method to enable smart interactions callback injection
    private fun injectSmartInteractionsCallback(
        activity: Activity?,
        isRetry: Boolean = false,
    ) {
        // Retrieve the current activity if not provided
        val currentActivity: Activity? = activity ?: AmplitudeEngagementActivityMonitor.activity
        // Works in two phases. The first call, with isRetry false, falls back to the monitor's
        // current activity and reschedules itself one second later. The retry then wraps the
        // window callback, so each tap goes to the rage-tap detector, restarts the inactivity
        // timer and reaches the element-tap detector.
        if (currentActivity == null) {
            logger.warn("No activity available for smart interactions injection")
            return // Exit if there's no current activity
        }
        if (!isRetry) {
            Handler(Looper.getMainLooper()).postDelayed(Runnable { injectSmartInteractionsAfterDelay(currentActivity) }, 1000)
            return
        }
        // Get the current window
        val window = currentActivity.window ?: run {
            logger.warn("Failed to find window for smart interactions injection")
            return
        }

        val wrapper = window.callback
        // An already-wrapped window is left alone. This check stops repeated activity changes from
        // nesting one wrapper inside another.
        if (wrapper is SmartInteractionsWindowCallback) {
            return
        }
        // The original callback is saved before wrapping so that cleanupSmartInteractions can
        // restore it. If the window has no callback, cb is null and nothing is wrapped.
        this.windowCallbackRef = WeakReference(window.callback)
        val cb = this.windowCallbackRef?.get()
        if (cb != null) {
            window.setCallback(
                SmartInteractionsWindowCallback(cb) { tapData: TapData ->
                    // Forward to rage tap detector
                    rageTapDetector.handleTap(tapData)
                    // Forward to inactive user detector
                    inactiveUserDetector.startOrRestartInactivityDetector()

                    // Forward to element tap detector for click tracking
                    elementTapDetector.handleTap(tapData)
                },
            )
            logger.debug("Injected smart interactions window callback successfully")
        }
    }

    override fun list(): List<GuideOrSurvey> {
        logger.debug { "Listing guides and surveys" }

        return try {
            // This is a synchronous evaluation. The script side stringifies the list, so the
            // payload is JSON text; the text "null" or "undefined" yields an empty list.
            val payload = contextManager.evaluate("JSON.stringify(window.engagement.gs.list())")
            val json = payload.toString()
            if (json == "null" || json == "undefined") {
                listOf()
            } else {
                // Unknown fields in each entry are ignored. Any decode or evaluation error is
                // caught below, and the result is an empty list.
                Json { ignoreUnknownKeys = true }.decodeFromString<List<GuideOrSurvey>>(json)
            }
        } catch (e: Exception) {
            logger.error("Failed to decode list of guides or surveys: ${e.message}")
            emptyList()
        }
    }

    /**
     * If the activity, window or observer is missing, the existing listener is kept rather than
     * removed.
     */
    private fun attachGlobalLayoutListener(activity: Activity?) {
        logger.debug { "Attaching global layout listener" }
        val viewTreeObserver: ViewTreeObserver? =
            activity?.window?.decorView?.viewTreeObserver

        if (viewTreeObserver != null) {
            logger.debug { "Removing previous global layout listener" }

            // Clean up existing listener before adding new one
            cleanupCallback?.invoke()
            cleanupCallback = null

            val listener =
                ViewTreeObserver.OnGlobalLayoutListener {
                    publishViewHierarchyMutationAsync()
                }

            // The closure keeps the decor view and asks it for its observer at removal time. An
            // observer read before the view is attached to its window stops being valid once the
            // view is attached.
            viewTreeObserver.addOnGlobalLayoutListener(listener)
            // The closure keeps the decor view and asks it for its observer at removal time: the
            // observer read before the view is attached to its window dies when it is attached.
            val decorView = activity.window.decorView
            cleanupCallback = {
                decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
        }
    }

    /**
     * The saved callback goes back onto the window of whichever activity the monitor holds now.
     * The reference is cleared only when it still resolved, and all three detectors are reset in
     * every case.
     */
    private fun cleanupSmartInteractions() {
        // Restore the original window callback if we have one saved
        val originalCallback = windowCallbackRef?.get()
        if (originalCallback != null) {
            val activity = AmplitudeEngagementActivityMonitor.activity
            activity?.window?.callback = originalCallback
            // Clear the saved reference
            windowCallbackRef = null
        }

        // Reset detector state
        rageTapDetector.resetState()
        inactiveUserDetector.resetState()
        elementTapDetector.resetState()
    }

    /**
     * Public form of publishViewHierarchyMutationAsync, without the completion callback.
     */
    override fun publishViewHierarchyMutation() {
        logger.debug("Publishing view hierarchy mutation")
        contextManager.evaluateAsync("globalThis.viewHierarchyMutationActions.publishViewHierarchyMutation()")
    }


    // Registers the rage tap, inactive user and element tap callbacks
    private fun registerSmartInteractionCallbacks() {
        // Set rage tap callback
        rageTapDetector.rageTapCallback = { count ->
            logger.debug("Rage tap detected ($count taps)")

            Handler(Looper.getMainLooper()).post {
                // The registration function sets all three detector callbacks, and a later call
                // replaces them. Each callback posts to the main looper before publishing on the
                // script message bus, so detector threads never evaluate scripts themselves.
                contextManager.evaluateAsync("window.engagement._.messageBus.publish('rage_click')")
            }
        }

        // Set inactive user callback
        inactiveUserDetector.inactiveUserCallback = {
            Handler(Looper.getMainLooper()).post {
                // Fires when the inactivity detector's timer expires. Each tap restarts that timer
                // through the window wrapper.
                contextManager.evaluateAsync("window.engagement._.messageBus.publish('user_inactive')")
            }
        }

        // Set element tap callback
        elementTapDetector.elementTapCallback = { identifier ->
            Handler(Looper.getMainLooper()).post {
                // Encode the identifier as a JSON string literal so it can't break out of the script
                val identifierJson = defaultJson.encodeToString(identifier)
                // Publish a "click" event (not "tap")
                contextManager.evaluateAsync(
                    """
                        // Publish a "click" event (not "tap")
                        window.engagement._.messageBus.publish('click', {
                            event: {
                                type: 'click',
                                target: { identifier: $identifierJson }
                            }
                        });

                        console.log('Published click event for identifier: ' + $identifierJson);
                    """,
                )
            }
        }
    }

    /**
     * Walks the live values of activeNudgeViewManagers, not a copy, and asks each manager to lay
     * out its pinned nudges again.
     */
    override fun repositionPinNudges() {
        // Reposition all active pin nudges after location changes
        activeNudgeViewManagers.values.forEach { manager ->
            manager.repositionNudges()
        }
    }


    /**
     * The key is encoded as a JSON string and the step index as a JSON number; for example,
     * ("onboarding", 2) gives reset("onboarding", 2).
     */
    override fun reset(key: String, stepIndex: Int) {
        logger.debug { "Resetting $key to step $stepIndex" }

        // Convert parameters to JSON strings OUTSIDE the template literal
        val keyStr: String? = try {
            defaultJson.encodeToString(key)
        } catch (e: Exception) {
            logger.warn("Failed to serialize to JSON string: ${e.message}")
            null
        }

        val stepStr: String? = try {
            defaultJson.encodeToString(stepIndex)
        } catch (e: Exception) {
            logger.warn("Failed to serialize to JSON string: ${e.message}")
            null
        }

        contextManager.evaluateAsync(
            "window.engagement.gs.reset($keyStr, $stepStr)",
            { logger.debug { "reset evaluated" } },
        )
    }

    /**
     * cleanupSmartInteractions already resets the two per-instance detectors. Re-registering then
     * points all three detector callbacks back at this instance.
     */
    override fun resetSmartInteractions() {
        logger.debug { "Resetting smart interactions" }

        cleanupSmartInteractions()
        rageTapDetector.resetState()
        inactiveUserDetector.resetState()
        registerSmartInteractionCallbacks()
    }

    /**
     * The simulation context is cleared before the script is asked to restart, so observers see
     * null first.
     */
    internal fun restartDebugSession() {
        logger.debug { "Restarting debug session" }

        // Clear simulationContext variable to start fresh
        _simulationContext.value = null

        // Call the JavaScript restart debug session script
        contextManager.evaluateAsync("globalThis.nudgeActions.restartDebugSession()")
    }

    /**
     * The integer is inserted directly as nudge.variantId. handleLinkIntent passes the project id
     * it parsed from a preview link here.
     */
    private fun startNudgeDebug(variantId: Int) {
        logger.debug { "Starting nudge debug for variant $variantId" }

        contextManager.evaluateAsync(
            "window.engagement._startNudgeDebug({ nudge: { variantId: $variantId } })",
            { logger.debug { "_startNudgeDebug evaluated" } },
        )
    }

    /**
     * Builds a location object in which only href carries the screen name; for example, "Home"
     * gives {"href":"Home","pathname":"","search":""}. JSONObject does the escaping. Each call
     * posts its own update one second later, so rapid calls are applied in call order, each after
     * its own delay.
     */
    override fun screen(screenName: String) {
        logger.debug { "Screen: $screenName" }

        val loc = JSONObject()
        loc.put("href", screenName)
        loc.put("pathname", "")
        loc.put("search", "")

        val locationJSON = loc.toString()

        Handler(
            Looper.getMainLooper(),
        ).postDelayed(
            Runnable {
                setLocationAsync(
                    locationJSON,
                )
            },
            1000,
        ) // 1000 ms delay
    }

    internal fun sendDirectedTrigger(
        nudge: Nudge,
        triggerEventPayload: TriggerEventPayload,
    ) {
        // Same pattern as forceTriggerSingleNudge: both values must encode, or no script is run.
        logger.debug { "Sending directed trigger for nudge: $nudge, payload: $triggerEventPayload" }

        // Convert parameters to JSON strings OUTSIDE template literal
        val nudgeStr: String? = try {
            defaultJson.encodeToString(nudge)
        } catch (e: Exception) {
            logger.warn("Failed to serialize to JSON string: ${e.message}")
            return
        }

        val triggerEventPayloadStr: String? = try {
            defaultJson.encodeToString(triggerEventPayload)
        } catch (e: Exception) {
            logger.warn("Failed to serialize to JSON string: ${e.message}")
            return
        }

        val nudgeStrFinal = nudgeStr ?: return
        val triggerPayloadStrFinal = triggerEventPayloadStr ?: return
        contextManager.evaluateAsync(
            "globalThis.nudgeActions.sendDirectedTrigger($nudgeStrFinal, $triggerPayloadStrFinal)",
        )
    }

    /**
     * Manually sets the current activity. Should ONLY be used by hybrid apps (React Native).
     *
     * Native Android apps should rely on the automatic activity monitoring and NOT call this method.
     */
    @Synchronized
    fun setCurrentActivity(activity: Activity?) {
        // Synchronized so that concurrent callers feed the monitor one at a time. A null activity
        // is ignored, and on any platform other than ReactNative the call only logs a warning.
        logger.debug { "Setting current activity: $activity" }

        if (developmentPlatform != DevelopmentPlatform.ReactNative) {
            logger.warn("setCurrentActivity should only used by hybrid app binding. Please use AmplitudeEngagementActivityMonitor.")
            return
        }

        // For React Native apps, manually notify the activity monitor
        activity?.let {
            AmplitudeEngagementActivityMonitor.onActivityResumed(it)
        }
    }

    override fun setRouter(router: (String) -> Unit) {
        // Replaces any earlier router. unsetRouter sets it back to null.
        logger.debug { "Setting router: $router" }

        this.router = router
    }

    /**
     * Sets the theme mode for all future and current nudges.
     *
     * @param themeMode The theme mode to set
     */
    override fun setThemeMode(themeMode: ThemeMode) {
        // Only themeMode.mode is sent, encoded as JSON. If encoding fails, the script receives
        // null.
        logger.debug { "Setting theme mode: $themeMode" }

        val modeStrJson = try {
            defaultJson.encodeToString(themeMode.mode)
        } catch (e: Exception) {
            logger.warn("Failed to serialize to JSON string: ${e.message}")
            null
        }

        contextManager.evaluateAsync(
            "window.engagement.setThemeMode($modeStrJson)",
            { logger.debug { "setThemeMode evaluated" } },
        )
    }

    /**
     * Same encoding as reset. Both values go to the show call on the gs object.
     */
    override fun show(key: String, stepIndex: Int) {
        logger.debug { "Showing $key at step $stepIndex" }

        // Convert parameters to JSON strings OUTSIDE the template literal
        val keyStr: String? = try {
            defaultJson.encodeToString(key)
        } catch (e: Exception) {
            logger.warn("Failed to serialize to JSON string: ${e.message}")
            null
        }

        val stepStr: String? = try {
            defaultJson.encodeToString(stepIndex)
        } catch (e: Exception) {
            logger.warn("Failed to serialize to JSON string: ${e.message}")
            null
        }

        contextManager.evaluateAsync(
            "window.engagement.gs.show($keyStr, $stepStr)",
            { logger.debug { "show evaluated" } },
        )
    }

    /**
     * The order is: the script shutdown is queued first, then the views are disposed on the UI
     * thread. Without a current activity, the map is cleared without disposing. After that, the
     * overlay is hidden, the simulation is cleared and the smart interactions are reset. That
     * reset re-registers the detector callbacks, so taps can still publish after shutdown.
     */
    override fun shutdown() {
        logger.debug { "Shutting down" }

        contextManager.evaluateAsync("window.engagement.shutdown()")

        // Dispose all active nudge views
        // Clear all active nudge views map once the views are disposed
        AmplitudeEngagementActivityMonitor.activity?.runOnUiThread {
            // runOnUiThread returns Unit, so the fallback after ?: runs only when there is no
            // current activity.
            disposeNudgeViews()
            activeNudgeViewManagers.clear()
        } ?: activeNudgeViewManagers.clear()

        // Hide debug overlay
        debugOverlayManager.hide()

        // Reset simulation context
        _simulationContext.value = null

        resetSmartInteractions()
    }

    /**
     * Stops the current debug session.
     */
    internal fun stopDebugSession() {
        // Asks the script side to stop the debug session. Unlike restartDebugSession, it leaves
        // simulationContext unchanged.
        logger.debug { "Stopping debug session" }

        contextManager.evaluateAsync("globalThis.nudgeActions.stopDebugSession()")
    }

    /**
     * Toggles bypass of custom throttles for debug mode.
     */
    internal fun toggleBypassCustomThrottles() {
        // The toggling state lives on the script side; each call flips it once.
        logger.debug { "Toggling bypass of custom throttles" }

        contextManager.evaluateAsync("globalThis.nudgeActions.toggleBypassCustomThrottles()")
    }

    override fun unsetRouter() {
        this.router = null
    }

    /**
     * Uses the synchronous evaluate, unlike most calls here, so the language update has been
     * evaluated by the time this method returns.
     */
    override fun updateLanguage(locale: String) {
        logger.debug { "Updating language: $locale" }

        // Convert parameters to JSON strings OUTSIDE the template literal
        val localeStr: String? = try {
            defaultJson.encodeToString(locale)
        } catch (e: Exception) {
            logger.warn("Failed to serialize to JSON string: ${e.message}")
            null
        }

        contextManager.evaluate(
            "window.engagement.updateLanguage($localeStr)",
        )
    }

    /**
     * Updates the survey response for the active debug session.
     *
     * @param variantId The variant ID to update
     * @param surveyResponse The SurveyResponse to update (or null to clear)
     */
    internal fun updateSurveyResponse(
        variantId: Int,
        surveyResponse: SurveyResponse?,
    ) {
        // A null response is sent as undefined, and the variant id is inserted directly as an
        // integer.
        logger.debug { "Updating survey response for variant $variantId: $surveyResponse" }

        val surveyResponseStr: String = surveyResponse?.toJSONString() ?: "undefined"

        contextManager.evaluateAsync(
            "globalThis.nudgeActions.updateSurveyResponse($variantId, $surveyResponseStr)",
        )
    }

    /**
     * Stores the options and warns when neither id is set, but still boots. Each id becomes a JSON
     * string literal or undefined; for example, userId "u1" with no device id gives user_id: "u1",
     * device_id: undefined.
     */
    override fun boot(options: AmplitudeBootOptions) {
        bootOptions = options

        if (options.user.userId == null &&
            options.user.deviceId == null
        ) {
            logger.warn("User ID or Device ID must be set for targeting to work")
        }

        // equivalent to `JSON.stringify(bootOptions.user?.user_id) ?? 'undefined'`
        val userIdStr: String? = options.user.userId?.let {
            try {
                defaultJson.encodeToString(it)
            } catch (e: Exception) {
                logger.warn("Failed to serialize to JSON string: ${e.message}")
                null
            }
        }

        val userId = userIdStr ?: "undefined"

        // equivalent to `JSON.stringify(bootOptions.user?.device_id) ?? 'undefined'`
        val deviceIdStr: String? = options.user.deviceId?.let {
            try {
                defaultJson.encodeToString(it)
            } catch (e: Exception) {
                logger.warn("Failed to serialize to JSON string: ${e.message}")
                null
            }
        }

        val deviceId = deviceIdStr ?: "undefined"

        // The user properties map is converted by JSONObject, so nested values and escaping follow
        // org.json rules.
        val userPropertiesStr = JSONObject(options.user.userProperties).toString()

        // Integrations are cleared before the new ones are added, so booting again does not pile
        // up integrations from earlier boots.
        contextManager.integrationsBridge.clearIntegrations()
        options.integrations.forEach {
            contextManager.integrationsBridge.addIntegration(it)
        }

        logger.debug { "Booting with user_id: $userId, device_id: $deviceId, user_properties: $userPropertiesStr" }

        // The single integration in the script forwards every tracked event back to Kotlin through
        // IntegrationsBridge.track, as a JSON string.
        val script =
            """
            window.engagement.boot({
                user: {
                    user_id: $userId,
                    device_id: $deviceId,
                    user_properties: $userPropertiesStr
                },
                integrations: [
                  {
                    track: (event) => {
                        IntegrationsBridge.track(JSON.stringify(event));
                    },
                  },
                ]
            })
            """.trimIndent()

        contextManager.evaluateAsync(
            script,
            { logger.debug { "boot evaluated" } },
        )
    }

    companion object {
        /**
         * Lives in the companion object, so one element-tap detector is shared by all instances.
         * Its callback belongs to whichever instance registered last, and shutdown on any instance
         * resets it.
         */
        private val elementTapDetectorLazy = lazy { ElementTapDetector() }
        internal val elementTapDetector: ElementTapDetector
            get() = elementTapDetectorLazy.value

        /**
         * Shared by all instances. Each constructor calls enable on it with its own
         * options.logLevel, so the level set by the most recent construction applies to all of
         * them.
         */
        @PublishedApi
        internal val logger: AmplitudeLogger = DefaultLogger()
    }
}
