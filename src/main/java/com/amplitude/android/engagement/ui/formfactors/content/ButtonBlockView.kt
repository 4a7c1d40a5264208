/*
 * Renders a button block as a full-width Material3 button and passes its action to the caller on
 * click. Meta fields that are missing fall back to defaults: a "Continue" label, a CompleteAction
 * and tertiary styling. ButtonTheme, set for the chosen button type, supplies the shape, colors,
 * height and padding. NudgeTheme supplies the label font.
 */
package com.amplitude.android.engagement.ui.formfactors.content

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.amplitude.android.engagement.types.Action
import com.amplitude.android.engagement.types.ButtonBlock
import com.amplitude.android.engagement.types.ButtonMeta
import com.amplitude.android.engagement.types.ButtonType
import com.amplitude.android.engagement.types.CompleteAction
import com.amplitude.android.engagement.ui.theme.ButtonTheme
import com.amplitude.android.engagement.ui.theme.NudgeTheme

@Composable
fun ButtonBlockView(block: ButtonBlock, enabled: Boolean = true, onAction: (Action) -> Unit) {
    val label = block.meta.label ?: "Continue"
    // With no action in the meta, a click still reports a CompleteAction, so onAction always
    // receives an action.
    val action = block.meta.action ?: CompleteAction()
    val buttonType = block.meta.buttonType ?: ButtonType.TERTIARY
    // The ButtonTheme values read inside this block are the ones for buttonType.
    ButtonTheme(type = buttonType) {
        // The button is never shorter than twice its padding
        val buttonModifier = Modifier
            .fillMaxWidth()
            .height(maxOf(ButtonTheme.height, ButtonTheme.padding * 2))
        // The content padding is zero, so the only inner spacing is the text's own ButtonTheme
        // padding. For example, a theme height of 40dp with 24dp padding gives a 48dp button.
        Button(
            onClick = { onAction(action) },
            modifier = buttonModifier,
            enabled = enabled,
            shape = ButtonTheme.shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = ButtonTheme.colorScheme.background,
                contentColor = ButtonTheme.colorScheme.content,
            ),
            border = BorderStroke(2.dp, ButtonTheme.colorScheme.border),
            contentPadding = PaddingValues(0.dp),
        ) {
            // The padding sits around the text on every side, so a long label wraps inside it and
            // stays centred.
            Text(
                text = label,
                modifier = Modifier.padding(ButtonTheme.padding),
                textAlign = TextAlign.Center,
                style = NudgeTheme.theme.buttonFont(),
            )
        }
    }
}

@PreviewLightDark
@Composable
fun PrimaryButtonPreview() {
    // Each preview passes enabled = false and a no-op handler, so it shows the disabled look in
    // light and dark.
    ButtonBlockView(block = ButtonBlock(meta = ButtonMeta(label = "My Button", buttonType = ButtonType.PRIMARY)), enabled = false) {}
}

@PreviewLightDark
@Composable
fun SecondaryButtonPreview() {
    ButtonBlockView(block = ButtonBlock(meta = ButtonMeta(label = "My Button", buttonType = ButtonType.SECONDARY)), enabled = false) {}
}

@PreviewLightDark
@Composable
fun TertiaryButtonPreview() {
    ButtonBlockView(block = ButtonBlock(meta = ButtonMeta(label = "My Button", buttonType = ButtonType.TERTIARY)), enabled = false) {}
}
