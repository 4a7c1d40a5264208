/*
 * Holds the full visual style of the engagement UI (colors, font sizes and weights, line heights,
 * spacing, corner radii, shadows and one FormControlTheme per control kind) as one immutable data
 * class, and turns parts of it into Compose text styles. The font helpers all go through
 * getFontFamily, which reads the composition's Context, so they can only be called from composable
 * code. The companion object keeps two prebuilt instances, light and dark, and builds custom
 * themes from a JSON theme object. That parser picks a base theme from the JSON's mode, layers the
 * CSS variable maps and merges component overrides from the light section with those of the active
 * mode. It then resolves and converts the variables to Android values and reads each field from
 * that map, falling back to the base theme's value whenever a key is missing or has the wrong
 * type.
 */
package com.amplitude.android.engagement.ui.theme

import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.json.JSONObject

/**
 * Main theme class that contains all styling properties.
 *
 * @property accentColor Main accent color used for primary UI elements.
 * @property fontFamily Optional custom font family name.
 * @property fontSizeSmall Font size for small text in sp units.
 * @property fontSizeBase Font size for base text in sp units.
 * @property fontSizeLarge Font size for large text in sp units.
 * @property fontSizeXL Font size for extra large text in sp units.
 * @property fontWeightRegular Font weight for regular text.
 * @property fontWeightMedium Font weight for medium text.
 * @property fontWeightSemiBold Font weight for semi-bold text.
 * @property fontWeightBold Font weight for bold text.
 * @property lineHeightNone Line height multiplier for no spacing.
 * @property lineHeightTight Line height multiplier for tight spacing.
 * @property lineHeightSnug Line height multiplier for snug spacing.
 * @property lineHeightNormal Line height multiplier for normal spacing.
 * @property contentPrimaryColor Primary content color.
 * @property contentSecondaryColor Secondary content color.
 * @property contentDisabledColor Disabled content color.
 * @property linkColor Link color.
 * @property linkVisited Visited link color.
 * @property highlightColor Highlight color for emphasized content.
 * @property borderPrimaryColor Primary border color.
 * @property borderDisabledColor Disabled border color.
 * @property backgroundPrimaryColor Primary background color.
 * @property backgroundSecondaryColor Secondary background color.
 * @property backgroundDisabledColor Disabled background color.
 * @property heightSmall Height for small elements.
 * @property layoutCornerRadius Corner radius for layout elements.
 * @property formControlHeight Height for form control elements.
 * @property formControlCornerRadius Corner radius for form control elements.
 * @property formControlPadding Padding for form control elements.
 * @property formControlGaps Gap spacing for form control elements.
 * @property formControlShadow Shadow configuration for form control elements.
 * @property formControlBackgroundColor Background color for form control elements.
 * @property formControlActiveBackgroundColor Active background color for form control elements.
 * @property formControlFocusRingColor Focus ring color for form control elements.
 * @property formControlFocusRingWidth Focus ring width for form control elements.
 * @property cornerRadius General corner radius for UI elements.
 * @property padding General padding for UI elements.
 * @property gaps General gap spacing for UI elements.
 * @property shadow Shadow configuration for UI elements.
 * @property modalMaxContentWidth Maximum width for modal content.
 * @property modalMaxHeight Maximum height for modal content, if specified.
 * @property popoverMaxContentWidth Maximum width for popover content.
 * @property popoverMaxHeight Maximum height for popover content, if specified.
 * @property tooltipMaxWidth Maximum width for tooltip content.
 * @property tooltipMaxHeight Maximum height for tooltip content, if specified.
 * @property checklistWidth Width for checklist elements.
 * @property checklistMaxHeight Maximum height for checklist elements.
 * @property buttonPrimary Theme configuration for primary buttons.
 * @property buttonSecondary Theme configuration for secondary buttons.
 * @property buttonTertiary Theme configuration for tertiary buttons.
 * @property iconButtonSecondary Theme configuration for secondary icon buttons.
 * @property iconButtonTertiary Theme configuration for tertiary icon buttons.
 * @property inlineButton Theme configuration for inline buttons.
 * @property toggleButton Theme configuration for toggle buttons.
 * @property emojiButton Theme configuration for emoji buttons.
 * @property numberButton Theme configuration for number buttons.
 * @property starButton Theme configuration for star buttons.
 * @property input Theme configuration for input fields.
 * @property textarea Theme configuration for textarea fields.
 * @property select Theme configuration for select dropdowns.
 * @property radioOption Theme configuration for radio button options.
 * @property checkbox Theme configuration for checkboxes.
 * @property beacon Theme configuration for beacon elements.
 */
data class Theme(
    val accentColor: Color,
    val fontFamily: String? = null,
    val fontSizeSmall: Float = 12f, // in sp
    val fontSizeBase: Float = 14f, // in sp
    val fontSizeLarge: Float = 16f, // in sp
    val fontSizeXL: Float = 22f, // in sp
    val fontWeightRegular: Int = 400,
    val fontWeightMedium: Int = 500,
    val fontWeightSemiBold: Int = 600,
    val fontWeightBold: Int = 700,
    val lineHeightNone: Float = 1.0f,
    val lineHeightTight: Float = 1.2f,
    val lineHeightSnug: Float = 1.375f,
    val lineHeightNormal: Float = 1.5f,
    val contentPrimaryColor: Color,
    val contentSecondaryColor: Color,
    val contentDisabledColor: Color,
    val linkColor: Color,
    val linkVisited: Color,
    val highlightColor: Color,
    val borderPrimaryColor: Color,
    val borderDisabledColor: Color,
    val backgroundPrimaryColor: Color,
    val backgroundSecondaryColor: Color,
    val backgroundDisabledColor: Color,
    val heightSmall: Float = 16f,
    val layoutCornerRadius: Float = 100f,
    val formControlHeight: Float = 32f,
    val formControlCornerRadius: Float = 6f,
    val formControlPadding: Float = 8f,
    val formControlGaps: Float = 8f,
    val formControlShadow: CSSShadow = CSSShadow.none,
    val formControlBackgroundColor: Color,
    val formControlActiveBackgroundColor: Color,
    val formControlFocusRingColor: Color,
    val formControlFocusRingWidth: Float = 3f,
    val cornerRadius: Float = 8f,
    val padding: Float = 12f,
    val gaps: Float = 8f,
    val shadow: CSSShadow = CSSShadow.defaultLight,
    val modalMaxContentWidth: Float = 360f,
    val modalMaxHeight: Float? = null,
    val popoverMaxContentWidth: Float = 300f,
    val popoverMaxHeight: Float? = null,
    val tooltipMaxWidth: Float = 300f,
    val tooltipMaxHeight: Float? = null,
    val checklistWidth: Float = 360f,
    val checklistMaxHeight: Float = 500f,
    val buttonPrimary: FormControlTheme,
    val buttonSecondary: FormControlTheme,
    val buttonTertiary: FormControlTheme,
    val iconButtonSecondary: FormControlTheme,
    val iconButtonTertiary: FormControlTheme,
    val inlineButton: FormControlTheme,
    val toggleButton: FormControlTheme,
    val emojiButton: FormControlTheme,
    val numberButton: FormControlTheme,
    val starButton: FormControlTheme,
    val input: FormControlTheme,
    val textarea: FormControlTheme,
    val select: FormControlTheme,
    val radioOption: FormControlTheme,
    val checkbox: FormControlTheme,
    val beacon: FormControlTheme,
) {
    // Builds a style from the base size, using the semibold weight unless the caller passes one;
    // with the constructor defaults and no argument this is 14sp at weight 600. Only size, weight
    // and family are set, so line height and color come from wherever the style is used. Compose's
    // FontWeight rejects weights outside 1..1000, so a caller-supplied weight must fall in that
    // range.
    @Composable
    fun buttonFont(fontWeight: Int? = null): TextStyle =
        TextStyle(
            fontSize = fontSizeBase.sp,
            fontWeight = FontWeight(fontWeight ?: fontWeightSemiBold),
            fontFamily = getFontFamily(),
        )

    // Same 14sp base size as buttonFont but with the medium weight by default (500 with the
    // constructor defaults), so body text sits one step lighter than button labels of the same
    // size.
    @Composable
    fun contentFont(fontWeight: Int? = null): TextStyle =
        TextStyle(
            fontSize = fontSizeBase.sp,
            fontWeight = FontWeight(fontWeight ?: fontWeightMedium),
            fontFamily = getFontFamily(),
        )

    // Uses the small size with the semibold weight by default, for example 12sp at 600 with the
    // constructor defaults, unless a weight argument replaces the weight.
    @Composable
    fun contentSmallFont(fontWeight: Int? = null): TextStyle =
        TextStyle(
            fontSize = fontSizeSmall.sp,
            fontWeight = FontWeight(fontWeight ?: fontWeightSemiBold),
            fontFamily = getFontFamily(),
        )

    // Titles use fontSizeLarge (16sp by default), not fontSizeXL, with semibold as the default
    // weight.
    @Composable
    fun titleFont(fontWeight: Int? = null): TextStyle =
        TextStyle(
            fontSize = fontSizeLarge.sp,
            fontWeight = FontWeight(fontWeight ?: fontWeightSemiBold),
            fontFamily = getFontFamily(),
        )

    // Composable only because it reads LocalContext; each of the four font helpers calls it, so
    // the lookup is repeated for every style they build and nothing is cached here. A null
    // fontFamily, which the parser produces whenever the font variable is absent, is passed to the
    // loader as is.
    @Composable
    fun getFontFamily(): FontFamily {
        val context = LocalContext.current
        // Safely attempt to load the font family, but don't crash if not found
        val resId = FontLoader.getFirstValidFontResId(fontFamily, context)
        // Any null id, whatever the cause, yields FontFamily.Default, so text still renders with
        // the platform font.
        return if (resId != null) {
            FontFamily(Font(resId))
        } else {
            FontFamily.Default
        }
    }

    // Runs the same name lookup as getFontFamily but asks the loader for an android.graphics
    // Typeface, for code that needs a Typeface rather than a Compose FontFamily.
    @Composable
    fun getTypeface(): Typeface? {
        val context = LocalContext.current
        // The loader's result is returned unchanged, null included, so callers must pick their own
        // fallback when no typeface is found.
        return FontLoader.getFirstValidTypeface(fontFamily, context)
    }

    // Holds the two built-in themes and the JSON parser that builds a custom theme on top of one
    // of them.
    companion object {
        /**
         * Exposed through getters rather than initialized fields: a plain val initialized from
         * lightTheme would run before lightTheme's own initializer, which is declared below it,
         * and would read null. With the getter, the lookup happens at access time, after the
         * companion is fully initialized, and every access returns the same shared instance.
         */
        val light: Theme get() = lightTheme
        val dark: Theme get() = darkTheme

        /**
         * Sets only colors and control themes; every size, weight, line height, radius and width
         * keeps its constructor default, the layout shadow is set to defaultLight and the form
         * control shadow stays at its default of none. Inline, toggle and the input-like controls
         * set weight 500, and the beacon alone sets a 16f height and a 100f corner radius.
         */
        private val lightTheme =
            Theme(
                accentColor = primary,
                contentPrimaryColor = contentPrimary,
                contentSecondaryColor = contentSecondary,
                contentDisabledColor = contentDisabled,
                linkColor = contentLink,
                linkVisited = contentLinkVisited,
                highlightColor = contentHighlight,
                borderPrimaryColor = border,
                borderDisabledColor = borderDisabled,
                backgroundPrimaryColor = backgroundPrimary,
                backgroundSecondaryColor = backgroundSecondary,
                backgroundDisabledColor = backgroundDisabled,
                formControlBackgroundColor = white,
                formControlActiveBackgroundColor = activeBackground,
                formControlFocusRingColor = primary,
                shadow = CSSShadow.defaultLight,
                buttonPrimary =
                    FormControlTheme(
                        backgroundColor = primary,
                        borderColor = primary,
                        contentColor = white,
                    ),
                buttonSecondary =
                    FormControlTheme(
                        backgroundColor = white,
                        borderColor = border,
                        contentColor = secondary,
                    ),
                buttonTertiary =
                    FormControlTheme(
                        backgroundColor = transparent,
                        borderColor = transparent,
                        contentColor = secondary,
                    ),
                iconButtonSecondary =
                    FormControlTheme(
                        backgroundColor = white,
                        borderColor = border,
                        contentColor = secondary,
                    ),
                iconButtonTertiary =
                    FormControlTheme(
                        backgroundColor = transparent,
                        borderColor = transparent,
                        contentColor = secondary,
                    ),
                inlineButton =
                    FormControlTheme(
                        backgroundColor = transparent,
                        borderColor = transparent,
                        contentColor = secondary,
                        fontWeight = 500,
                    ),
                toggleButton =
                    FormControlTheme(
                        backgroundColor = transparent,
                        borderColor = transparent,
                        contentColor = secondary,
                        fontWeight = 500,
                    ),
                emojiButton =
                    FormControlTheme(
                        backgroundColor = white,
                        borderColor = border,
                        contentColor = secondary,
                    ),
                numberButton =
                    FormControlTheme(
                        backgroundColor = white,
                        borderColor = border,
                        contentColor = contentPrimary,
                    ),
                starButton =
                    FormControlTheme(
                        backgroundColor = white,
                        borderColor = border,
                        contentColor = surveyStarColor,
                    ),
                input =
                    FormControlTheme(
                        backgroundColor = white,
                        borderColor = border,
                        contentColor = contentPrimary,
                        fontWeight = 500,
                        placeholderColor = secondary,
                    ),
                textarea =
                    FormControlTheme(
                        backgroundColor = white,
                        borderColor = border,
                        contentColor = contentPrimary,
                        fontWeight = 500,
                        placeholderColor = secondary,
                    ),
                select =
                    FormControlTheme(
                        backgroundColor = white,
                        borderColor = border,
                        contentColor = contentPrimary,
                        fontWeight = 500,
                        placeholderColor = secondary,
                    ),
                radioOption =
                    FormControlTheme(
                        backgroundColor = white,
                        borderColor = border,
                        contentColor = contentPrimary,
                        fontWeight = 500,
                        placeholderColor = secondary,
                    ),
                checkbox =
                    FormControlTheme(
                        backgroundColor = white,
                        borderColor = border,
                        contentColor = contentPrimary,
                        fontWeight = 500,
                        placeholderColor = secondary,
                    ),
                beacon =
                    FormControlTheme(
                        height = 16f,
                        cornerRadius = 100f,
                        backgroundColor = primary,
                        borderColor = Color.Transparent,
                        contentColor = Color.Transparent,
                    ),
            )

        /**
         * Mirrors the light theme's structure with dark content, border and background colors.
         * Form controls sit on backgroundPrimaryDark, the focus ring is the accent at 24% alpha,
         * the layout shadow is defaultDark, and the tertiary icon, inline, emoji, number and
         * input-like controls use white content. Sizes and radii keep the same constructor
         * defaults as the light theme.
         */
        private val darkTheme =
            Theme(
                accentColor = primary,
                contentPrimaryColor = contentPrimaryDark,
                contentSecondaryColor = contentSecondaryDark,
                contentDisabledColor = contentDisabledDark,
                linkColor = contentLink,
                linkVisited = contentLinkVisited,
                highlightColor = contentHighlight,
                borderPrimaryColor = borderDark,
                borderDisabledColor = borderDisabledDark,
                backgroundPrimaryColor = backgroundPrimaryDark,
                backgroundSecondaryColor = backgroundSecondaryDark,
                backgroundDisabledColor = backgroundDisabledDark,
                formControlBackgroundColor = backgroundPrimaryDark,
                formControlActiveBackgroundColor = activeBackground,
                formControlFocusRingColor = primary.copy(alpha = 0.24f),
                shadow = CSSShadow.defaultDark,
                buttonPrimary =
                    FormControlTheme(
                        backgroundColor = primary,
                        borderColor = primary,
                        contentColor = white,
                    ),
                buttonSecondary =
                    FormControlTheme(
                        backgroundColor = backgroundPrimaryDark,
                        borderColor = borderDark,
                        contentColor = secondaryDark,
                    ),
                buttonTertiary =
                    FormControlTheme(
                        backgroundColor = transparent,
                        borderColor = transparent,
                        contentColor = secondaryDark,
                    ),
                iconButtonSecondary =
                    FormControlTheme(
                        backgroundColor = backgroundPrimaryDark,
                        borderColor = borderDark,
                        contentColor = secondaryDark,
                    ),
                iconButtonTertiary =
                    FormControlTheme(
                        backgroundColor = transparent,
                        borderColor = transparent,
                        contentColor = white,
                    ),
                inlineButton =
                    FormControlTheme(
                        backgroundColor = transparent,
                        borderColor = transparent,
                        contentColor = white,
                        fontWeight = 500,
                    ),
                toggleButton =
                    FormControlTheme(
                        backgroundColor = transparent,
                        borderColor = transparent,
                        contentColor = secondaryDark,
                        fontWeight = 500,
                    ),
                emojiButton =
                    FormControlTheme(
                        backgroundColor = backgroundPrimaryDark,
                        borderColor = borderDark,
                        contentColor = white,
                    ),
                numberButton =
                    FormControlTheme(
                        backgroundColor = backgroundPrimaryDark,
                        borderColor = borderDark,
                        contentColor = white,
                    ),
                starButton =
                    FormControlTheme(
                        backgroundColor = backgroundPrimaryDark,
                        borderColor = borderDark,
                        contentColor = surveyStarColor,
                    ),
                input =
                    FormControlTheme(
                        backgroundColor = backgroundPrimaryDark,
                        borderColor = borderDark,
                        contentColor = white,
                        fontWeight = 500,
                        placeholderColor = secondaryDark,
                    ),
                textarea =
                    FormControlTheme(
                        backgroundColor = backgroundPrimaryDark,
                        borderColor = borderDark,
                        contentColor = white,
                        fontWeight = 500,
                        placeholderColor = secondaryDark,
                    ),
                select =
                    FormControlTheme(
                        backgroundColor = backgroundPrimaryDark,
                        borderColor = borderDark,
                        contentColor = white,
                        fontWeight = 500,
                        placeholderColor = secondaryDark,
                    ),
                radioOption =
                    FormControlTheme(
                        backgroundColor = backgroundPrimaryDark,
                        borderColor = borderDark,
                        contentColor = white,
                        fontWeight = 500,
                        placeholderColor = secondaryDark,
                    ),
                checkbox =
                    FormControlTheme(
                        backgroundColor = backgroundPrimaryDark,
                        borderColor = borderDark,
                        contentColor = white,
                        fontWeight = 500,
                        placeholderColor = secondaryDark,
                    ),
                beacon =
                    FormControlTheme(
                        height = 16f,
                        cornerRadius = 100f,
                        backgroundColor = primary,
                        borderColor = Color.Transparent,
                        contentColor = Color.Transparent,
                    ),
            )

        /**
         * Builds a Theme from a JSON object with a mode key and an optional theme section keyed by
         * mode name, each mode holding varDefaults, varOverrides and componentOverrides objects.
         * Variable precedence runs from the mode's varDefaults, to the light section's
         * varOverrides, to the mode's own varOverrides. The merged map is resolved, each value is
         * converted, and every field is read from the result with a fallback to the mode's
         * built-in theme. The merges write into the nested JSON objects that were passed in, so
         * the caller's JSON is changed whenever those sections exist.
         */
        fun fromThemeObjectJsonObject(themeObject: JSONObject): Theme {
            // The mode key is required: org.json's get throws JSONException when the key is
            // absent. toString accepts a value of any JSON type before ThemeMode parses it.
            val mode = ThemeMode.fromString(themeObject.get("mode").toString())
            // A missing or non-object theme section becomes empty, so every field below falls back
            // to the base theme.
            val themeJson = themeObject.optJSONObject("theme") ?: JSONObject()
            // Base theme for the chosen mode; it supplies every value the JSON leaves out or gets
            // wrong, and its shadows seed the shadow fallbacks below.
            val theme = mode.toDefaultTheme()
            // The light section is read whatever the mode is, so a dark theme inherits the light
            // section's varOverrides and componentOverrides unless its own section replaces them.
            val lightThemeData = themeJson.optJSONObject(ThemeMode.LIGHT.mode) ?: JSONObject()
            val lightThemeColorOverrides =
                lightThemeData
                    .optJSONObject("varOverrides") ?: JSONObject()
            // When the mode is light and the section exists, optJSONObject returns the same stored
            // object as the light lookup above, so the merges that follow write the section's
            // values back onto themselves.
            val themeData = themeJson.optJSONObject(mode.mode) ?: JSONObject()
            // Becomes the target of both override merges below, so after them it holds the final,
            // unresolved variable set.
            val themeVarDefaults = themeData.optJSONObject("varDefaults") ?: JSONObject()
            val themeVarOverrides = themeData.optJSONObject("varOverrides") ?: JSONObject()

            // Light overrides go in first so the mode's own overrides can replace them. For
            // example, with varDefaults giving --base-accent one value, light varOverrides a
            // second and dark varOverrides a third, a dark mode ends up with the third.
            lightThemeColorOverrides.keys().forEach { key ->
                themeVarDefaults.put(key, lightThemeColorOverrides.opt(key))
            }

            // Applied last, so the active mode's overrides win over both its defaults and the
            // light overrides.
            themeVarOverrides.keys().forEach { key ->
                themeVarDefaults.put(key, themeVarOverrides.opt(key))
            }

            // The merged variables go through resolveCSSVariables as one map, so a value written
            // as a reference to another variable can see every merged key.
            val resolvedVarDefaults =
                resolveCSSVariables(themeVarDefaults)

            // Convert the resolved CSS values into Android values
            val varMap =
                JSONObject().apply {
                    // Walks the resolved keys with an explicit iterator and stores each converted
                    // value under the same key in a new map, leaving the resolved map untouched.
                    val keys = resolvedVarDefaults.keys()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val value = resolvedVarDefaults.opt(key)
                        try {
                            // convertCssToAndroid decides the Kotlin type each value ends up with;
                            // the casts at the final Theme construction depend on those types.
                            put(key, convertCssToAndroid(value))
                        } catch (e: Exception) {
                            // A value that fails to convert is logged and left out of varMap, so
                            // its field later falls back to the base theme instead of aborting the
                            // whole theme.
                            e.printStackTrace()
                        }
                    }
                }

            // Merge the custom theme's component overrides into the light theme's
            val lightComponentOverrides =
                lightThemeData
                    .optJSONObject("componentOverrides") ?: JSONObject()
            val customComponentOverrides =
                themeData
                    .optJSONObject("componentOverrides") ?: JSONObject()

            // Merges component overrides one level deep into the light section's object. For
            // example, a light primaryButton of {background: A, color: B} and a dark primaryButton
            // of {color: C} give {background: A, color: C}. Keys found only in the active mode are
            // added whole, and keys found only in the light section are kept.
            customComponentOverrides
                .keys()
                .forEach { key ->
                    if (lightComponentOverrides.has(key)) {
                        // If the key is also a part of the light theme component override,
                        // extend it with the custom theme's keys, which take precedence
                        val lightThemeOverride = lightComponentOverrides.optJSONObject(key)
                        val customThemeOverride = customComponentOverrides.optJSONObject(key)
                        // The key-by-key merge applies only when both sides are JSON objects;
                        // otherwise the mode's value replaces the light one outright, even when
                        // one side is a plain value.
                        if (lightThemeOverride != null && customThemeOverride != null) {
                            customThemeOverride.keys().forEach { overrideKey ->
                                lightThemeOverride.put(overrideKey, customThemeOverride.opt(overrideKey))
                            }
                            lightComponentOverrides.put(key, lightThemeOverride)
                        } else {
                            // If the override is not an object, just use the custom theme override
                            lightComponentOverrides.put(key, customComponentOverrides.opt(key))
                        }
                    } else {
                        // if the key is not a part of light theme componentOverride anyway
                        lightComponentOverrides.put(key, customComponentOverrides.opt(key))
                    }
                }

            // Each control reads its entry from the processed overrides; a missing or non-object
            // entry becomes empty, so that control is built from variables and the base theme
            // alone.
            val resolvedComponentOverrides = processComponentOverrides(lightComponentOverrides)
            val buttonPrimaryData = resolvedComponentOverrides.optJSONObject("primaryButton") ?: JSONObject()
            val buttonSecondaryData = resolvedComponentOverrides.optJSONObject("secondaryButton") ?: JSONObject()
            val buttonTertiaryData = resolvedComponentOverrides.optJSONObject("tertiaryButton") ?: JSONObject()
            // The icon buttons read their own JSON entries, but at the Theme construction below
            // they are built by the same secondary and tertiary builders as the text buttons.
            val iconButtonSecondaryData = resolvedComponentOverrides.optJSONObject("secondaryIconButton") ?: JSONObject()
            val iconButtonTertiaryData = resolvedComponentOverrides.optJSONObject("tertiaryIconButton") ?: JSONObject()
            val inlineButtonData = resolvedComponentOverrides.optJSONObject("inlineButton") ?: JSONObject()
            val toggleButtonData = resolvedComponentOverrides.optJSONObject("toggleButton") ?: JSONObject()
            // The JSON names differ from the property names: nudgeRatingEmojis, nudgeRatingNumbers
            // and nudgeRatingStars feed emojiButton, numberButton and starButton, and
            // checkboxOption below feeds checkbox.
            val emojiButtonData = resolvedComponentOverrides.optJSONObject("nudgeRatingEmojis") ?: JSONObject()
            val numberButtonData = resolvedComponentOverrides.optJSONObject("nudgeRatingNumbers") ?: JSONObject()
            val starButtonData = resolvedComponentOverrides.optJSONObject("nudgeRatingStars") ?: JSONObject()
            val inputData = resolvedComponentOverrides.optJSONObject("input") ?: JSONObject()
            val textareaData = resolvedComponentOverrides.optJSONObject("textarea") ?: JSONObject()
            val selectData = resolvedComponentOverrides.optJSONObject("select") ?: JSONObject()
            val radioOptionData = resolvedComponentOverrides.optJSONObject("radioOption") ?: JSONObject()
            val checkboxData = resolvedComponentOverrides.optJSONObject("checkboxOption") ?: JSONObject()
            val beaconData = resolvedComponentOverrides.optJSONObject("beacon") ?: JSONObject()

            // Calculate shadows separately
            val shadowString = varMap.opt("--layout-shadow") as? String
            // The shadow color is read on its own so that a color override also applies when no
            // shadow string is given.
            val shadowColor = varMap.opt("--layout-shadow-color") as? Color ?: theme.shadow.color
            // A shadow string is parsed with the chosen color; without one, the base theme's
            // shadow keeps its shape and takes only the new color. For example, a dark mode with
            // only --layout-shadow-color set keeps defaultDark's shape in that color.
            val layoutShadow =
                if (shadowString != null) {
                    // Used only when conversion left the variable a String; any other converted
                    // type falls through to the base theme's shadow.
                    CSSShadow.fromString(shadowString, shadowColor)
                } else {
                    theme.shadow.copy(color = shadowColor)
                }

            val formControlShadowString = varMap.opt("--form-control-shadow") as? String
            // Form control shadows follow the same rule as the layout shadow, but they start from
            // the base formControlShadow, which is none in both built-in themes.
            val formControlShadowColor = varMap.opt("--form-control-shadow-color") as? Color ?: theme.formControlShadow.color
            val formControlShadow =
                if (formControlShadowString != null) {
                    CSSShadow.fromString(formControlShadowString, formControlShadowColor)
                } else {
                    // With no shadow string given, only the color of the base form control shadow
                    // changes.
                    theme.formControlShadow.copy(color = formControlShadowColor)
                }

            // Each field uses a safe cast with a base-theme fallback, so a value of the wrong type
            // counts as missing: an Int stored under a font size key fails the Float cast and the
            // default 14f-style value is used. fontFamily has no fallback and is null when absent,
            // and the three max heights fall back to the base theme's null. Controls that share a
            // builder (emoji and number buttons, and the five input-like controls) differ only by
            // the override data passed in.
            return Theme(
                accentColor = varMap.opt("--base-accent") as? Color ?: theme.accentColor,
                fontFamily = varMap.opt("--font-font-family") as? String,
                fontSizeSmall = varMap.opt("--font-size-small") as? Float ?: theme.fontSizeSmall,
                fontSizeBase = varMap.opt("--font-size-base") as? Float ?: theme.fontSizeBase,
                fontSizeLarge = varMap.opt("--font-size-large") as? Float ?: theme.fontSizeLarge,
                fontSizeXL = varMap.opt("--font-size-extra-large") as? Float ?: theme.fontSizeXL,
                fontWeightRegular = varMap.opt("--font-weight-regular") as? Int ?: theme.fontWeightRegular,
                fontWeightMedium = varMap.opt("--font-weight-medium") as? Int ?: theme.fontWeightMedium,
                fontWeightSemiBold = varMap.opt("--font-weight-semibold") as? Int ?: theme.fontWeightSemiBold,
                fontWeightBold = varMap.opt("--font-weight-bold") as? Int ?: theme.fontWeightBold,
                lineHeightNone = varMap.opt("--font-line-height-none") as? Float ?: theme.lineHeightNone,
                lineHeightTight = varMap.opt("--font-line-height-tight") as? Float ?: theme.lineHeightTight,
                lineHeightSnug = varMap.opt("--font-line-height-snug") as? Float ?: theme.lineHeightSnug,
                lineHeightNormal = varMap.opt("--font-line-height-normal") as? Float ?: theme.lineHeightNormal,
                contentPrimaryColor = varMap.opt("--content-primary") as? Color ?: theme.contentPrimaryColor,
                contentSecondaryColor = varMap.opt("--content-secondary") as? Color ?: theme.contentSecondaryColor,
                contentDisabledColor = varMap.opt("--content-disabled") as? Color ?: theme.contentDisabledColor,
                linkColor = varMap.opt("--content-link") as? Color ?: theme.linkColor,
                linkVisited = varMap.opt("--content-link-visited") as? Color ?: theme.linkVisited,
                highlightColor = varMap.opt("--highlight-color") as? Color ?: theme.highlightColor,
                borderPrimaryColor = varMap.opt("--border-primary") as? Color ?: theme.borderPrimaryColor,
                borderDisabledColor = varMap.opt("--border-primary-disabled") as? Color ?: theme.borderDisabledColor,
                backgroundPrimaryColor = varMap.opt("--background-primary") as? Color ?: theme.backgroundPrimaryColor,
                backgroundSecondaryColor = varMap.opt("--background-secondary") as? Color ?: theme.backgroundSecondaryColor,
                backgroundDisabledColor = varMap.opt("--background-disabled") as? Color ?: theme.backgroundDisabledColor,
                heightSmall = varMap.opt("--height-small") as? Float ?: theme.heightSmall,
                layoutCornerRadius = varMap.opt("--layout-radius-beacon") as? Float ?: theme.layoutCornerRadius,
                formControlHeight = varMap.opt("--form-control-height") as? Float ?: theme.formControlHeight,
                formControlCornerRadius = varMap.opt("--layout-radius-button") as? Float ?: theme.formControlCornerRadius,
                formControlPadding = varMap.opt("--form-control-padding-x") as? Float ?: theme.formControlPadding,
                formControlGaps = varMap.opt("--form-control-gap") as? Float ?: theme.formControlGaps,
                formControlShadow = formControlShadow,
                formControlBackgroundColor = varMap.opt("--form-control-background") as? Color ?: theme.formControlBackgroundColor,
                formControlActiveBackgroundColor = varMap.opt("--form-control-active-background") as? Color ?: theme.formControlActiveBackgroundColor,
                formControlFocusRingColor = varMap.opt("--form-control-focus-ring-color") as? Color ?: theme.formControlFocusRingColor,
                formControlFocusRingWidth = varMap.opt("--form-control-focus-ring-width") as? Float ?: theme.formControlFocusRingWidth,
                cornerRadius = varMap.opt("--layout-radius-card") as? Float ?: theme.cornerRadius,
                padding = varMap.opt("--layout-padding") as? Float ?: theme.padding,
                gaps = varMap.opt("--layout-gap") as? Float ?: theme.gaps,
                shadow = layoutShadow,
                modalMaxContentWidth = varMap.opt("--modal-width") as? Float ?: theme.modalMaxContentWidth,
                modalMaxHeight = varMap.opt("--modal-max-height") as? Float ?: theme.modalMaxHeight,
                popoverMaxContentWidth = varMap.opt("--popover-width") as? Float ?: theme.popoverMaxContentWidth,
                popoverMaxHeight = varMap.opt("--popover-max-height") as? Float ?: theme.popoverMaxHeight,
                tooltipMaxWidth = varMap.opt("--tooltip-max-width") as? Float ?: theme.tooltipMaxWidth,
                tooltipMaxHeight = varMap.opt("--tooltip-max-height") as? Float ?: theme.tooltipMaxHeight,
                checklistWidth = varMap.opt("--checklist-width") as? Float ?: theme.checklistWidth,
                checklistMaxHeight = varMap.opt("--checklist-max-height") as? Float ?: theme.checklistMaxHeight,
                buttonPrimary = primaryButtonDefault(varMap, buttonPrimaryData, theme),
                buttonSecondary = secondaryButtonDefault(varMap, buttonSecondaryData, theme),
                buttonTertiary = tertiaryButtonDefault(varMap, buttonTertiaryData, theme),
                iconButtonSecondary = secondaryButtonDefault(varMap, iconButtonSecondaryData, theme),
                iconButtonTertiary = tertiaryButtonDefault(varMap, iconButtonTertiaryData, theme),
                inlineButton = inlineButtonDefault(varMap, inlineButtonData, theme),
                toggleButton = toggleButtonDefault(varMap, toggleButtonData, theme),
                emojiButton = textButtonDefault(varMap, emojiButtonData, theme),
                numberButton = textButtonDefault(varMap, numberButtonData, theme),
                starButton = starButtonDefault(varMap, starButtonData, theme),
                input = inputDefault(varMap, inputData, theme),
                textarea = inputDefault(varMap, textareaData, theme),
                select = inputDefault(varMap, selectData, theme),
                radioOption = inputDefault(varMap, radioOptionData, theme),
                checkbox = inputDefault(varMap, checkboxData, theme),
                beacon = beaconDefault(varMap, beaconData, theme),
            )
        }
    }
}
