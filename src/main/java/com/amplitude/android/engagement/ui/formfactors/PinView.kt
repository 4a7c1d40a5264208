/*
 * Anchors a pin or tooltip nudge to a view on screen by asking a JavaScript positioning function
 * for coordinates, then draws the nudge content, an optional dimming mask with a cut-out around
 * the target, and an arrow or beacon pointer. PinView finds the target rectangle through the view
 * manager using the form factor's selector and looks it up again on every reposition event. It
 * passes the rectangle to AnchoredContentForTargetRect, which asks for a new position whenever the
 * rectangle or the measured content size changes. The promise's resolve callback writes the result
 * into Compose state, and that state sets the offsets. Nothing is drawn until a position arrives,
 * and a missing target closes the nudge after one second.
 */
package com.amplitude.android.engagement.ui.formfactors

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.amplitude.android.engagement.AmplitudeEngagementImpl
import com.amplitude.android.engagement.types.Nudge
import com.amplitude.android.engagement.types.NudgeStep
import com.amplitude.android.engagement.types.PinFormFactor
import com.amplitude.android.engagement.types.PinPointerType
import com.amplitude.android.engagement.types.TooltipFormFactor
import com.amplitude.android.engagement.ui.LocalEngagement
import com.amplitude.android.engagement.ui.LocalNudgeViewManager
import com.amplitude.android.engagement.ui.anchoring.ArrowPointer
import com.amplitude.android.engagement.ui.anchoring.BeaconPointerPositioned
import com.amplitude.android.engagement.ui.conditional
import com.amplitude.android.engagement.ui.formfactors.layout.NudgeLayoutComponents
import com.amplitude.android.engagement.ui.formfactors.layout.NudgeLayoutTemplate
import com.amplitude.android.engagement.ui.theme.NudgeTheme
import com.amplitude.android.engagement.utils.defaultJson
import com.amplitude.quickjs.wrapper.JSCallFunction
import com.amplitude.quickjs.wrapper.JSFunction
import com.amplitude.quickjs.wrapper.JSObject
import com.amplitude.quickjs.wrapper.QuickJSObject
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import org.json.JSONObject

/**
 * Draws the nudge at the position returned by globalThis.pinPositioning.position for the given
 * target rectangle, and asks again whenever targetRect or the measured content size changes.
 */
@Composable
fun AnchoredContentForTargetRect(
    nudge: Nudge,
    step: NudgeStep,
    pointerType: PinPointerType?,
    modifier: Modifier = Modifier,
    targetRect: Rect?,
    onClose: () -> Unit
) {
    val engagement = LocalEngagement.current
    val context = LocalContext.current
    val theme = NudgeTheme.theme
    val density = LocalDensity.current
    // Pins use their own open and mask flags, tooltips are always open with no mask, and any other
    // form factor returns before drawing anything. The pointerType parameter is shadowed here and
    // passed through unchanged.
    val (pointerType, isOpenByDefault, isShowingMask) =
        when (step.formFactor) {
            is PinFormFactor ->
                Triple(
                    pointerType,
                    step.formFactor.isOpenByDefault,
                    step.formFactor.isShowingMask)
            is TooltipFormFactor -> Triple(pointerType, true, false)
            else -> return
        }
    // Only a pin can turn on tap-outside-to-close; every other form factor gets false.
    val canClickOutsideToClose =
        (step.formFactor as? PinFormFactor)?.canClickOutsideToClose ?: false

    // Content size in dp, truncated to Int by onGloballyPositioned below; it stays Zero until the
    // first layout, and each change restarts the second LaunchedEffect.
    var contentSize by remember { mutableStateOf(IntSize.Zero) }
    // Starts from isOpenByDefault; only the beacon's click toggles it afterwards.
    var visible by remember { mutableStateOf(isOpenByDefault) }
    // Null until the JS promise resolves. While it is null, the early return below skips all
    // drawing.
    var pinNudgePosition by remember { mutableStateOf<PinNudgePosition?>(null) }
    // Holds the pending delayed close so that a later run with a real target can cancel it.
    var launchedJob by remember { mutableStateOf<Job?>(null) }

    // Keyed on targetRect, so each new rectangle, or a change to null, cancels the previous run
    // and starts this one again.
    LaunchedEffect(targetRect) {
        // Launching inside coroutineScope makes the delayed close a child of the effect, so a key
        // change that cancels the effect also cancels the pending close.
        coroutineScope {
            if (targetRect == null) {
                // Clearing the position makes the early return hide the content, mask and pointer
                // at once.
                pinNudgePosition = null
                // No target: close the nudge after a short delay
                launchedJob?.cancel()
                launchedJob = launch {
                    // Example: if the target disappears and comes back within 1000 ms, this job is
                    // cancelled and the nudge stays open.
                    delay(1000)
                    engagement.closeNudge(nudge)
                }
            } else {
                launchedJob?.cancel()
                // The position is worked out in JavaScript, with a jsContext supplied by the
                // engagement's context manager.
                engagement.contextManager.evaluate { jsContext ->
                    val configuration = context.resources.configuration
                    // Screen size is read in dp from the configuration. The content size is also
                    // in dp, while the target rectangle values are passed exactly as stored in the
                    // Rect.
                    val screenWidth = configuration.screenWidthDp
                    val screenHeight = configuration.screenHeightDp
                    // Before the first measurement the width falls back to
                    // theme.popoverMaxContentWidth and the height to 144. Once the real size is
                    // measured, the second effect runs again with it.
                    val contentWidth = if (contentSize.width > 0) contentSize.width else theme.popoverMaxContentWidth
                    val contentHeight = if (contentSize.height > 0) contentSize.height else 144
                    // Placement and alignment are JSON-encoded so that they enter the script as
                    // quoted string literals; for example auto becomes "auto" with quotes. If
                    // encoding fails, the null joins into the script as the text null.
                    val placementStr = (step.formFactor as? PinFormFactor)?.position?.value ?: "auto"
                    val placement = try { defaultJson.encodeToString(placementStr) } catch (e: Exception) { AmplitudeEngagementImpl.logger.warn("Failed to serialize to JSON string: ${e.message}"); null }
                    val alignmentStr = (step.formFactor as? PinFormFactor)?.alignment?.value ?: "center"
                    val alignment = try { defaultJson.encodeToString(alignmentStr) } catch (e: Exception) { AmplitudeEngagementImpl.logger.warn("Failed to serialize to JSON string: ${e.message}"); null }
                    // Each argument is spliced as text into the script source, so the JSON strings
                    // become JS object literals: target box, content box at the origin, screen box
                    // at the origin, placement, alignment. Example: Rect(10, 20, 110, 70) becomes
                    // {"x":10,"y":20,"width":100,"height":50}.
                    val args = listOf<Any?>(
                        JSONObject()
                            .put("x", targetRect.left)
                            .put("y", targetRect.top)
                            .put("width", targetRect.width())
                            .put("height", targetRect.height())
                            .toString(),
                        JSONObject()
                            .put("width", contentWidth)
                            .put("height", contentHeight)
                            .put("x", 0)
                            .put("y", 0)
                            .toString(),
                        JSONObject()
                            .put("x", 0)
                            .put("y", 0)
                            .put("width", screenWidth)
                            .put("height", screenHeight)
                            .toString(),
                        placement,
                        alignment
                    )
                    // These are nullable vars so that the finally block can release whichever
                    // handles were obtained, even if a cast or call throws partway through.
                    var promise: JSObject? = null
                    var resolveFn: JSFunction? = null
                    var rejectFn: JSFunction? = null
                    try {
                        // The result is cast to JSObject. If the script returns anything else, a
                        // ClassCastException leaves the try block after the finally releases what
                        // it holds.
                        promise = jsContext.evaluate(
                            "globalThis.pinPositioning.position(${args.joinToString(", ")})")
                            as JSObject
                        // The promise's then function is read as a property and called with the
                        // Kotlin callback, which registers it for the resolved value.
                        resolveFn = jsContext.getProperty(promise, "then") as JSFunction
                        val callbackFn =
                            JSCallFunction { args ->
                                val result = args[0] as QuickJSObject
                                // x, y and placement must be present with these types, or the cast
                                // throws inside the callback. arrow may be absent, and then the
                                // arrow becomes Coords(null, null).
                                val x = result.getProperty("x") as Number
                                val y = result.getProperty("y") as Number
                                val arrowPoint =
                                    result.getProperty("arrow") as QuickJSObject?
                                val arrowX = arrowPoint?.getProperty("x") as Number?
                                val arrowY = arrowPoint?.getProperty("y") as Number?
                                val placement =
                                    result.getProperty("placement") as String
                                // Writing Compose state from the callback triggers a recomposition
                                // that moves the content to the new position.
                                pinNudgePosition =
                                    PinNudgePosition(
                                        Coords(x, y),
                                        Placement.fromString(placement),
                                        Coords(arrowX, arrowY))
                                // The callback hands null back to JavaScript.
                                null
                            }
                        resolveFn.call(callbackFn)

                        // The rejection handler is registered the same way, through the promise's
                        // catch property, and only logs the arguments.
                        rejectFn = jsContext.getProperty(promise, "catch") as JSFunction
                        val rejectCallback =
                            JSCallFunction { args ->
                                AmplitudeEngagementImpl.logger.error("PinView error: $args")
                            }
                        rejectFn.call(rejectCallback)
                    } finally {
                        // Handles are released in the reverse order from how they were obtained.
                        rejectFn?.release()
                        resolveFn?.release()
                        promise?.release()
                    }
                }
            }
        }
    }

    // Recalculate the position when the content size changes
    LaunchedEffect(contentSize.width, contentSize.height) {
        // Keyed on the measured size, so the position is computed again once real dimensions
        // replace the 144 and max-width fallbacks. The steps match the targetRect effect and use
        // the targetRect value from the current composition.
        coroutineScope {
            if (targetRect == null) {
                pinNudgePosition = null
                // No target: close the nudge after a short delay
                launchedJob?.cancel()
                launchedJob = launch {
                    delay(1000)
                    engagement.closeNudge(nudge)
                }
            } else {
                launchedJob?.cancel()
                engagement.contextManager.evaluate { jsContext ->
                    val configuration = context.resources.configuration
                    val screenWidth = configuration.screenWidthDp
                    val screenHeight = configuration.screenHeightDp
                    val contentWidth = if (contentSize.width > 0) contentSize.width else theme.popoverMaxContentWidth
                    val contentHeight = if (contentSize.height > 0) contentSize.height else 144
                    val placementStr = (step.formFactor as? PinFormFactor)?.position?.value ?: "auto"
                    val placement = try { defaultJson.encodeToString(placementStr) } catch (e: Exception) { AmplitudeEngagementImpl.logger.warn("Failed to serialize to JSON string: ${e.message}"); null }
                    val alignmentStr = (step.formFactor as? PinFormFactor)?.alignment?.value ?: "center"
                    val alignment = try { defaultJson.encodeToString(alignmentStr) } catch (e: Exception) { AmplitudeEngagementImpl.logger.warn("Failed to serialize to JSON string: ${e.message}"); null }
                    val args = listOf<Any?>(
                        JSONObject()
                            .put("x", targetRect.left)
                            .put("y", targetRect.top)
                            .put("width", targetRect.width())
                            .put("height", targetRect.height())
                            .toString(),
                        JSONObject()
                            .put("width", contentWidth)
                            .put("height", contentHeight)
                            .put("x", 0)
                            .put("y", 0)
                            .toString(),
                        JSONObject()
                            .put("x", 0)
                            .put("y", 0)
                            .put("width", screenWidth)
                            .put("height", screenHeight)
                            .toString(),
                        placement,
                        alignment
                    )
                    var promise: JSObject? = null
                    var resolveFn: JSFunction? = null
                    var rejectFn: JSFunction? = null
                    try {
                        promise = jsContext.evaluate(
                            "globalThis.pinPositioning.position(${args.joinToString(", ")})")
                            as JSObject
                        resolveFn = jsContext.getProperty(promise, "then") as JSFunction
                        val callbackFn =
                            JSCallFunction { args ->
                                val result = args[0] as QuickJSObject
                                val x = result.getProperty("x") as Number
                                val y = result.getProperty("y") as Number
                                val arrowPoint =
                                    result.getProperty("arrow") as QuickJSObject?
                                val arrowX = arrowPoint?.getProperty("x") as Number?
                                val arrowY = arrowPoint?.getProperty("y") as Number?
                                val placement =
                                    result.getProperty("placement") as String
                                pinNudgePosition =
                                    PinNudgePosition(
                                        Coords(x, y),
                                        Placement.fromString(placement),
                                        Coords(arrowX, arrowY))
                                null
                            }
                        resolveFn.call(callbackFn)

                        rejectFn = jsContext.getProperty(promise, "catch") as JSFunction
                        val rejectCallback =
                            JSCallFunction { rejectArgs ->
                                AmplitudeEngagementImpl.logger.error("PinView error: $rejectArgs")
                            }
                        rejectFn.call(rejectCallback)
                    } finally {
                        rejectFn?.release()
                        resolveFn?.release()
                        promise?.release()
                    }
                }
            }
        }
    }

    // Coordinates from JS are wrapped directly as Dp, so the script's units are treated as dp; for
    // example 24.5 becomes 24.5.dp.
    val xDp =
        pinNudgePosition
            ?.pos
            ?.x
            ?.let { Dp(it.toDouble().toFloat()) }
    val yDp = pinNudgePosition?.pos?.y?.let { Dp(it.toDouble().toFloat()) }
    // Skips all drawing until the first position resolves, and again once the target is lost.
    if (xDp == null || yDp == null) return

    // The outer box fills the screen so that the mask and tap handling cover everything behind the
    // nudge.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .conditional(visible && isShowingMask) {
                    // pointerInput is keyed on canClickOutsideToClose, so gesture detection
                    // restarts if that flag changes.
                    Modifier.pointerInput(
                        canClickOutsideToClose) {
                            if (canClickOutsideToClose) {
                                // With the mask showing and tap-to-close turned on, any tap caught
                                // by this full-screen box closes the nudge.
                                detectTapGestures(onTap = { onClose() })
                            } else {
                                // When closing is turned off, taps on the mask are still detected
                                // but do nothing.
                                detectTapGestures(onTap = {})
                            }
                        }
                }
                .offset(y = 0.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        if (isShowingMask && visible) {
            // The mask is drawn before the content box, so the nudge content paints on top of it.
            MaskedBackground(targetRect, Modifier.fillMaxSize())
        }
        // The content width is fixed to the theme's maximum popover width. When the nudge is
        // hidden, alpha 0 makes it invisible, but it keeps its layout and is still measured.
        Box(
            modifier.width(theme.popoverMaxContentWidth.dp)
                .offset(xDp, yDp)
                .graphicsLayer { alpha = if (visible) 100f else 0f },
            contentAlignment = Alignment.TopStart,
        ) {
            // The template's measured size feeds contentSize, which in turn starts the position
            // request again.
            NudgeLayoutTemplate(
                step,
                NudgeLayoutComponents(
                    nudge,
                    step,
                    onClose = onClose,
                ),
                modifier =
                    Modifier.onGloballyPositioned { coordinates ->
                        contentSize =
                            IntSize(
                                with(density) {
                                    // Pixels are converted to dp and truncated; for example 301 px
                                    // at density 2.0 becomes 150.
                                    coordinates.size.width.toDp().value.toInt()
                                },
                                with(density) {
                                    coordinates.size.height.toDp().value.toInt()
                                })
                    })
        }

        // Pointers need contentSize to place themselves, so they appear only after the content has
        // been measured once. They use the same offset as the content.
        if (contentSize != IntSize.Zero) {
            when (pointerType) {
                PinPointerType.ARROW ->
                    ArrowPointer(
                        pinNudgePosition,
                        contentSize,
                        Modifier.offset(xDp, yDp),
                    )
                // Clicking the beacon flips visible, which shows or hides both the content and the
                // mask.
                PinPointerType.BEACON ->
                    BeaconPointerPositioned(
                        pinNudgePosition,
                        contentSize,
                        Modifier.offset(xDp, yDp),
                        onClick = { visible = !visible },
                    )
                else -> {}
            }
        }
    }
}

/**
 * Dims the whole area and cuts a rounded hole around rect. The rect's values are treated as dp,
 * while padding and cornerRadius are in pixels.
 */
@Composable
fun MaskedBackground(
    rect: Rect?,
    modifier: Modifier = Modifier,
    color: Color = Color.Black.copy(alpha = 0.4f),
    cornerRadius: Float = 8f,
    padding: Float = 12f
) {
    val density = LocalDensity.current
    // Offscreen compositing makes BlendMode.Clear erase only this layer's dim colour, so the hole
    // shows the UI underneath instead of black.
    Canvas(
        modifier =
            modifier.fillMaxSize().graphicsLayer(
                compositingStrategy = CompositingStrategy.Offscreen
            )
    ) {
        // With a null rect the area is fully dimmed, with no hole.
        drawRect(color)
        rect?.let {
            // Example: at density 2, left 100 becomes 200 px, minus 12 padding gives 188. A width
            // of 50 becomes 100 px, plus 24 gives 124.
            val left = with(density) { it.left.dp.toPx() } - padding
            val top = with(density) { it.top.dp.toPx() } - padding
            val width = with(density) { it.width().dp.toPx() } + padding * 2
            val height = with(density) { it.height().dp.toPx() } + padding * 2

            // Clearing with a rounded rectangle punches the cut-out, padded on every side by the
            // padding value.
            drawRoundRect(
                color = Color.Transparent,
                topLeft = Offset(left, top),
                size = Size(width, height),
                cornerRadius = CornerRadius(cornerRadius, cornerRadius),
                blendMode = BlendMode.Clear,
            )
        }
    }
}

@PreviewLightDark
@Composable
fun PinClassicPreview() {
    MaterialTheme {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The View is built only to read its layout params, which are sized to the display in
            // pixels; the margins do not change the rectangle below.
            val view =
                View(LocalContext.current).apply {
                    layoutParams =
                        android.widget.FrameLayout.LayoutParams(
                                LocalContext.current.resources.displayMetrics.widthPixels,
                                LocalContext.current.resources.displayMetrics.heightPixels)
                            .apply { setMargins(20, 20, 20, 20) }
                }
            MaskedBackground(
                view
                    .getLayoutParams()
                    .let {
                        // A 100 by 100 hole whose top-left corner is at the centre of the display
                        // size.
                        Rect(it.width / 2, it.height / 2, it.width / 2 + 100, it.height / 2 + 100)
                    },
                Modifier.height(400.dp),
                padding = 12f.dp.value,
            )
        }
    }
}

@PreviewLightDark
@Composable
fun PinVerticalPreview() {
    MaterialTheme {
        val res = LocalContext.current.resources
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Builds the same centred 100 by 100 hole directly from the display metrics, without a
            // View.
            MaskedBackground(
                Rect(
                    res.displayMetrics.widthPixels / 2,
                    res.displayMetrics.heightPixels / 2,
                    res.displayMetrics.widthPixels / 2 + 100,
                    res.displayMetrics.heightPixels / 2 + 100,
                ),
                Modifier.height(400.dp),
                padding = 12f.dp.value,
            )
        }
    }
}

/**
 * Finds the view that the pin's selector targets, keeps its rectangle up to date on reposition
 * events, and hands it to AnchoredContentForTargetRect for drawing.
 */
@Composable
fun PinView(
    nudge: Nudge,
    step: NudgeStep,
    modifier: Modifier = Modifier,
    onClose: () -> Unit
) {
    val nudgeViewManager = LocalNudgeViewManager.current
    // Returns without drawing for any step whose form factor is not a pin.
    val pinFormFactor = step.formFactor as? PinFormFactor ?: return

    // Find the target viewgroup for the pin anchor
    var targetRect by remember { mutableStateOf<Rect?>(null) }
    // A scope tied to this composition, so lookups still running when it leaves are cancelled.
    val coroutineScope = rememberCoroutineScope()

    // Each call launches a new lookup, and the last one to finish sets targetRect.
    fun refreshTargetRect() {
        coroutineScope.launch {
            val views =
                pinFormFactor.selector?.let { nudgeViewManager.findViewsWithSelector(it) }
            // Takes the first match. A null selector or no match stores null, and that leads to
            // the delayed close in the anchored content.
            targetRect = views?.getOrNull(0)
        }
    }

    // Runs the lookup once, when the pin first enters composition.
    LaunchedEffect(Unit) { refreshTargetRect() }

    // Reposition on layout changes
    DisposableEffect(Unit) {
        // Registers for reposition events; the returned function unregisters.
        val off =
            nudgeViewManager.onRepositionNudges {
                AmplitudeEngagementImpl.logger.debug(
                    "Repositioning Nudge ${nudge.variantId} for step: ${step.title}")
                refreshTargetRect()
            }
        // Unregisters when the pin leaves composition, so no more lookups start after that.
        onDispose { off() }
    }

    // The pointer type comes from the pin's own pointer settings.
    AnchoredContentForTargetRect(
        nudge,
        step,
        pinFormFactor.pointer.type,
        modifier,
        targetRect,
        onClose,
    )
}
