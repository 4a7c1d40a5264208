package com.amplitude.android.engagement.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Theme configuration for form control elements in nudges.
 *
 * This class defines the visual appearance of interactive form elements.
 * It controls dimensions, colors, spacing, and visual styling.
 *
 * @property height The height of the form control
 * @property width Optional width override for the control
 * @property padding Internal padding around the control content
 * @property cornerRadius Radius for rounded corners
 * @property backgroundColor Background color of the control
 * @property borderColor Border color of the control
 * @property contentColor Color for text and icons within the control
 * @property fontWeight Font weight for text content
 * @property shadow CSS shadow value for the control
 * @property placeholderColor Color for placeholder text in input fields
 * @property baseAccent Base accent color for interactive elements
 * @property activeBackgroundColor Background color for active state
 * @property nudgeRatingStarColor Color for rating stars
 * @property nudgeRatingStarColorSelected Color for selected rating stars
 */
data class FormControlTheme(
    val height: Float = 32f,
    val width: Float? = null,
    val padding: Float = 8f,
    val cornerRadius: Float = 6f,
    val backgroundColor: Color,
    val borderColor: Color,
    val contentColor: Color,
    val fontWeight: Int = 600,
    val shadow: CSSShadow = CSSShadow.none,
    val placeholderColor: Color? = null,
    val baseAccent: Color? = null,
    val activeBackgroundColor: Color? = null,
    val nudgeRatingStarColor: Color? = null,
    val nudgeRatingStarColorSelected: Color? = null,
    val layoutCornerRadius: Float? = null,
    val heightSmall: Float? = null,
)
