/*
 * Renders markdown whose visible text is built up by an animation picked by name, running one
 * animation at a time through the shared AnimationCoordinator. A text change resets the shown
 * string, waits the optional delay and queues the run. The animation pushes partial strings into
 * state that feeds MarkdownText. The coordinator is released once, from onFinished or from the
 * finally block.
 */
package com.amplitude.android.engagement.ui.formfactors

import android.graphics.Typeface
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.amplitude.android.engagement.ui.theme.contentSecondary
import com.amplitude.android.engagement.ui.theme.primary
import kotlinx.coroutines.delay

@Composable
fun AnimatedMarkdown(
    text: String,
    modifier: Modifier = Modifier,
    animationType: String? = null,
    textColor: Color = contentSecondary,
    linkColor: Color = primary,
    alignment: Int = View.TEXT_ALIGNMENT_VIEW_START,
    fontSize: Float = 14f,
    fontWeight: FontWeight = FontWeight.Medium,
    fontFamily: Typeface? = null,
    interCharacterDelay: Long = 0L,
    onLinkTap: ((String) -> Unit)? = null,
) {
    // Keyed on text, so new text restarts from an empty string before its animation runs.
    var displayedContent by remember(text) { mutableStateOf("") }
    // Rebuilt only when animationType changes; the effect below is keyed on text alone, so it uses
    // whichever instance exists when text changes.
    val animation = remember(animationType) {
        TextAnimationFactory.createAnimation(TextAnimationType.fromString(animationType))
    }

    LaunchedEffect(text) {
        // Waits once before queueing, not between characters; zero or negative skips the wait.
        if (interCharacterDelay > 0) delay(interCharacterDelay)
        // If another run is active, this block is only queued and returns at once. It runs later
        // when that run calls finishAnimation.
        AnimationCoordinator.shared.startAnimation {
            // Guards against releasing the coordinator twice: set by onFinished, checked in
            // finally after an exception, cancellation or a return without onFinished.
            var finished = false
            try {
                animation.animate(
                    text = text,
                    onUpdate = { displayedContent = it },
                    onFinished = {
                        finished = true
                        AnimationCoordinator.shared.finishAnimation()
                    },
                )
            } finally {
                if (!finished) AnimationCoordinator.shared.finishAnimation()
            }
        }
    }

    // NoAnimation bypasses the animated state and shows the full text from the first frame.
    val displayText = if (animation is NoAnimation) text else displayedContent
    MarkdownText(
        markdown = displayText,
        modifier = modifier,
        textColor = textColor,
        linkColor = linkColor,
        textAlign = alignment,
        fontSize = fontSize,
        fontWeight = fontWeight,
        typeface = fontFamily,
        onLinkClick = onLinkTap,
    )
}
