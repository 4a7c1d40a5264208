/*
 * Builds ready-made NudgeStep values for previews and tests, one builder per form factor, each
 * wrapping its options into the matching form-factor type. Every single-step builder defaults the
 * id to Random.nextInt(1000, 9999), which gives a value from 1000 to 9998, so ids are not
 * guaranteed to be unique across calls. Default content comes from createSampleContent and default
 * tooltip markers from createBeaconMarker. These defaults are evaluated again on each call, so
 * steps do not share list or marker instances. The series builders createTooltipSteps and
 * createTourSteps call the single-step builders in a loop, and createSurveySteps reuses
 * createModalStep with rating content.
 */
package com.amplitude.android.engagement.types

import kotlin.random.Random

/**
 * Factory for creating nudge steps with common configurations.
 * Useful for testing and development to reduce boilerplate.
 */
object NudgeStepFactory {
    /**
     * Creates a banner step with common defaults.
     * Banner steps are suitable for announcements and notifications.
     */
    fun createBannerStep(
        id: Int = Random.nextInt(1000, 9999),
        title: String = "Banner Step",
        content: List<ContentBlock> = createSampleContent(),
        position: BannerPosition = BannerPosition.BOTTOM,
        placement: BannerPlacement = BannerPlacement.DEFAULT,
        sticky: Boolean = false,
        layout: NudgeStepLayout = NudgeStepLayout.CLASSIC,
    ): NudgeStep =
        NudgeStep(
            id = id,
            title = title,
            content = content,
            formFactor =
                BannerFormFactor(position = position, placement = placement, sticky = sticky, layout = layout),
        )

    /**
     * Creates a modal step with common defaults.
     * Modal steps are suitable for forms, surveys, and call-to-action content.
     */
    fun createModalStep(
        id: Int = Random.nextInt(1000, 9999),
        title: String = "Modal Step",
        content: List<ContentBlock> = createSampleContent(),
        layout: NudgeStepLayout = NudgeStepLayout.CLASSIC,
        textAnimation: String? = null,
        mediaPosition: String? = null,
    ): NudgeStep =
        NudgeStep(
            id = id,
            title = title,
            content = content,
            formFactor =
                ModalFormFactor(layout = layout, textAnimation = textAnimation, mediaPosition = mediaPosition),
        )

    /**
     * Creates a pin step by passing the anchor, position, alignment and layout into a
     * PinFormFactor. The anchor defaults to "preview-anchor", the same default createTooltipStep
     * uses, and the position defaults to AUTO.
     */
    fun createPinStep(
        id: Int = Random.nextInt(1000, 9999),
        title: String = "Pin Step",
        content: List<ContentBlock> = createSampleContent(),
        anchor: String = "preview-anchor",
        position: PinPosition = PinPosition.AUTO,
        alignment: PinAlignment = PinAlignment.CENTER,
        layout: NudgeStepLayout = NudgeStepLayout.CLASSIC,
    ): NudgeStep =
        NudgeStep(
            id = id,
            title = title,
            content = content,
            formFactor = PinFormFactor(
                anchor = anchor,
                position = position,
                alignment = alignment,
                layout = layout,
            ),
        )

    /**
     * Creates a popover step, which takes no anchor. Only the position, centered by default, and
     * the layout go into its PopoverFormFactor.
     */
    fun createPopoverStep(
        id: Int = Random.nextInt(1000, 9999),
        title: String = "Popover Step",
        content: List<ContentBlock> = createSampleContent(),
        position: PopoverPosition = PopoverPosition.CENTER,
        layout: NudgeStepLayout = NudgeStepLayout.CLASSIC,
    ): NudgeStep =
        NudgeStep(
            id = id,
            title = title,
            content = content,
            formFactor = PopoverFormFactor(
                position = position,
                layout = layout,
            ),
        )

    /**
     * Creates a tooltip step shown on hover by default. When no marker is passed,
     * createBeaconMarker builds a new right-side beacon for this call.
     */
    fun createTooltipStep(
        id: Int = Random.nextInt(1000, 9999),
        title: String = "Tooltip Step",
        content: List<ContentBlock> = createSampleContent(),
        anchor: String = "preview-anchor",
        showOn: TooltipShowOn = TooltipShowOn.HOVER,
        marker: Marker = createBeaconMarker(),
        layout: NudgeStepLayout = NudgeStepLayout.CLASSIC,
    ): NudgeStep =
        NudgeStep(
            id = id,
            title = title,
            content = content,
            formFactor = TooltipFormFactor(
                anchor = anchor,
                showOn = showOn,
                marker = marker,
                layout = layout,
            ),
        )

    /**
     * Creates the survey steps for testing forms: a single rating question.
     * Useful for previewing surveys during configuration.
     */
    fun createSurveySteps(): List<NudgeStep> {
        // Single question ratings/CSAT form
        return listOf(
            createModalStep(
                title = "Customer Feedback",
                content = listOf(
                    MarkdownBlock(
                        meta = MarkdownMeta("How was your experience?"),
                    ),
                    SurveyRatingBlock(
                        uuid = "rating-1",
                        meta = SurveyRatingMeta(
                            type = SurveyRatingType.STARS,
                            lowerLabel = "Poor",
                            upperLabel = "Great",
                            options = 5,
                        ),
                    ),
                ),
            ),
        )
    }

    /**
     * Creates a series of tooltip steps for testing tooltip behavior.
     * Useful for previewing tooltips during configuration.
     */
    fun createTooltipSteps(count: Int = 3): List<NudgeStep> =
        List(count) { index ->
            val stepNumber = index + 1
            // Titles and anchors are numbered from 1, so index 0 gives "Help Tip 1" on
            // "element-1". Each step still gets its own random id.
            createTooltipStep(
                title = "Help Tip $stepNumber",
                anchor = "element-$stepNumber",
                marker = when (index % 3) {
                    // Marker types repeat every three steps. With count 5 the steps get beacon,
                    // icon, image, beacon, icon, because indices 3 and 4 give 0 and 1 modulo 3.
                    0 -> createBeaconMarker()
                    // The icon marker sits on the left with offset x "-10", the reverse of the
                    // right-side markers, which use "10". Offsets are passed as strings.
                    1 -> IconMarker(
                        icon = IconType.INFO_CIRCLE,
                        positioning = MarkerPositioning(
                            position = TooltipPosition.LEFT,
                            offset = OffsetValue(x = "-10", y = "0"),
                        ),
                    )
                    else -> ImageMarker(
                        source = "help-icon.png",
                        positioning = MarkerPositioning(
                            position = TooltipPosition.RIGHT,
                            offset = OffsetValue(x = "10", y = "0"),
                        ),
                    )
                },
            )
        }

    /**
     * Creates a series of tour steps for testing multi-step tours.
     * Useful for previewing tour flows during configuration.
     */
    fun createTourSteps(count: Int = 3): List<NudgeStep> =
        List(count) { index ->
            when (index) {
                // Only the first three indices have fixed form factors, so a tour with count 1
                // holds just this modal and count 0 gives an empty list. A negative count makes
                // List throw IllegalArgumentException.
                0 -> createModalStep(title = "Welcome to the Tour")
                // The second step is a popover moved to the bottom-right corner rather than the
                // popover default of center.
                1 -> createPopoverStep(
                    title = "Feature Overview",
                    position = PopoverPosition.BOTTOM_RIGHT,
                )
                // The third step is a bottom banner, the banner default position passed
                // explicitly. Index 3 and later fall to the else branch and become modals numbered
                // index + 1, so index 3 gives "Tour Step 4".
                2 -> createBannerStep(
                    title = "Final Step",
                    position = BannerPosition.BOTTOM,
                )
                else -> createModalStep(title = "Tour Step ${index + 1}")
            }
        }

    /**
     * Creates a beacon marker for tooltips.
     */
    fun createBeaconMarker(): Marker =
        BeaconMarker(
            positioning = MarkerPositioning(
                position = TooltipPosition.RIGHT,
                offset = OffsetValue(x = "10", y = "0"),
            ),
        )

    /**
     * Creates sample markdown content for preview steps.
     */
    fun createSampleContent(): List<ContentBlock> =
        listOf(
            MarkdownBlock(
                meta = MarkdownMeta("This is a preview step with some sample content."),
            ),
            ButtonBlock(
                meta = ButtonMeta(
                    label = "Continue",
                    action = CompleteAction(),
                ),
            ),
        )
}
