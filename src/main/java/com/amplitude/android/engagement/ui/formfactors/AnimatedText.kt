package com.amplitude.android.engagement.ui.formfactors

import android.graphics.Typeface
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
    content: String,
    modifier: Modifier = Modifier,
    animationType: String? = null,
    color: Color = contentSecondary,
    linkColor: Color = primary,
    maxLines: Int = 5,
    fontSize: Float = 14f,
    fontWeight: FontWeight? = FontWeight.Medium,
    typeface: Typeface? = null,
    delayMillis: Long = 0L,
    onLinkClick: ((String) -> Unit)? = null,
) {
    // Keyed on content, so new content restarts from an empty string before its animation runs.
    var displayedContent by remember(content) { mutableStateOf("") }
    val animation = remember(animationType) {
        TextAnimationFactory.createAnimation(TextAnimationType.fromString(animationType))
    }

    // The delay runs before queuing, and every instance queues on the shared coordinator, so
    // animations play one at a time.
    LaunchedEffect(content) {
        if (delayMillis > 0) delay(delayMillis)
        AnimationCoordinator.shared.startAnimation {
            animation.animate(
                fullContent = content,
                onUpdate = { displayedContent = it },
                onComplete = { AnimationCoordinator.shared.finishAnimation() },
            )
        }
    }

    // NoAnimation bypasses the animated state and shows the full content from the first frame.
    val displayText = if (animation is NoAnimation) content else displayedContent
    MarkdownText(
        content = displayText,
        modifier = modifier,
        color = color,
        linkColor = linkColor,
        maxLines = maxLines,
        fontSize = fontSize,
        fontWeight = fontWeight,
        typeface = typeface,
        onLinkClick = onLinkClick,
    )
}
