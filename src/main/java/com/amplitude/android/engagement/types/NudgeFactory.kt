package com.amplitude.android.engagement.types

import kotlin.random.Random

/**
 * Factory for creating test and preview Nudge instances.
 */
object NudgeFactory {
    /**
     * Creates a Nudge instance for testing or preview purposes.
     *
     * @param variantId Unique identifier (defaults to random)
     * @param flagKey Feature flag key (defaults to random)
     * @param title Nudge title
     * @param steps List of nudge steps to display
     * @param showStepCounter Whether to show step indicators
     * @param isCarousel Whether steps are in a carousel
     * @param isDismissible Whether the nudge can be dismissed
     * @param isSnoozable Whether the nudge can be snoozed
     * @param snoozeLabel Label for the snooze button
     * @param type Nudge display type
     * @param customThemeId Optional custom theme ID
     * @param variant Experiment variant
     * @return Configured Nudge instance
     */
    fun create(
        variantId: Int = Random.nextInt(),
        flagKey: String = "preview-flag-${Random.nextInt(1000)}",
        title: String = "Preview Nudge",
        steps: List<NudgeStep> = listOf(NudgeStepFactory.createModalStep()),
        showStepCounter: Boolean = false,
        isCarousel: Boolean = false,
        isDismissible: Boolean = true,
        isSnoozable: Boolean = false,
        snoozeLabel: String = "Snooze",
        type: NudgeType = NudgeType.TOUR,
        customThemeId: Int? = null,
        variant: String = "control",
    ): Nudge =
        Nudge(
            title = title,
            variantId = variantId,
            steps = steps,
            flagKey = flagKey,
            showStepCounter = showStepCounter,
            isCarousel = isCarousel,
            isDismissible = isDismissible,
            isSnoozable = isSnoozable,
            snoozeLabel = snoozeLabel,
            type = type,
            customThemeId = customThemeId,
            variant = variant,
        )

    /**
     * Creates a test survey nudge with predefined steps.
     *
     * @param title Survey title
     * @param showStepCounter Whether to show step indicators
     * @return Survey nudge configured with demo steps
     */
    fun createSurvey(
        title: String = "Customer Survey",
        showStepCounter: Boolean = false,
    ): Nudge =
        create(
            title = title,
            steps = NudgeStepFactory.createSurveySteps(),
            showStepCounter = showStepCounter,
            type = NudgeType.SURVEY,
        )

    /**
     * Creates a test tooltip tour with tooltip steps.
     *
     * @param title Tour title
     * @param stepCount Number of tooltip steps to create
     * @return Tooltip tour nudge
     */
    fun createTooltipTour(
        title: String = "Feature Guide",
        stepCount: Int = 3,
    ): Nudge =
        create(
            title = title,
            steps = NudgeStepFactory.createTooltipSteps(stepCount),
            showStepCounter = true,
            type = NudgeType.TOOLTIP,
        )

    /**
     * Creates a test product tour.
     *
     * @param title Tour title
     * @param stepCount Number of steps to create
     * @param showStepCounter Whether to show step indicators
     * @return Tour nudge with demo steps
     */
    fun createTour(
        title: String = "Product Tour",
        stepCount: Int = 3,
        showStepCounter: Boolean = true,
    ): Nudge =
        create(
            title = title,
            steps = NudgeStepFactory.createTourSteps(stepCount),
            showStepCounter = showStepCounter,
            type = NudgeType.TOUR,
        )
}
