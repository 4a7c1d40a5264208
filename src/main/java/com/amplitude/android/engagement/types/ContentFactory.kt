/*
 * Builds content blocks with ready defaults, and each builder wraps its arguments in the matching
 * meta object before putting it in its block. When no uuid is given, each survey builder makes one
 * from a kind prefix and a random number from 0 to 999. So two blocks built with default uuids can
 * end up with the same uuid. surveyText picks its block class from the type string.
 */
package com.amplitude.android.engagement.types

import kotlin.random.Random

object ContentFactory {
    /**
     * buttonType defaults to PRIMARY but can still be passed as null, while label and action
     * default to null.
     */
    fun button(
        label: String? = null,
        buttonType: ButtonType? = ButtonType.PRIMARY,
        action: Action? = null,
    ): ButtonBlock = ButtonBlock(ButtonMeta(label = label, action = action, buttonType = buttonType))

    /**
     * src defaults to a placeholder image, and filename and size stay null unless given.
     */
    fun image(
        src: String = "https://placehold.co/600x400.png",
        filename: String? = null,
        size: String? = null,
    ): ImageBlock = ImageBlock(ImageMeta(src = src, filename = filename, size = size))

    fun markdown(value: String): MarkdownBlock = MarkdownBlock(MarkdownMeta(value))

    /**
     * options has no default, so a caller who skips uuid must pass options by name. listType and
     * displayType are plain strings that go into the meta as given.
     */
    fun surveyList(
        uuid: String = "list-${Random.nextInt(1000)}",
        options: List<String>,
        listType: String = "single",
        displayType: String = "list",
        isOrderRandom: Boolean = false,
        otherOption: SurveyListOther? = null,
        validation: ValidationConfig? = null,
        conditionalActions: List<NudgeConditionalAction>? = null,
        defaultAction: Action? = null,
    ): SurveyListBlock =
        SurveyListBlock(
            uuid = uuid,
            SurveyListMeta(
                options = options,
                listType = listType,
                displayType = displayType,
                isOrderRandom = isOrderRandom,
                otherOption = otherOption,
                validation = validation,
                conditionalActions = conditionalActions,
                defaultAction = defaultAction,
            ),
        )

    /**
     * The defaults give a five-step star scale labelled from Poor to Great. options goes into the
     * meta unchecked, and emojis stays null unless given.
     */
    fun surveyRating(
        uuid: String = "rating-${Random.nextInt(1000)}",
        type: SurveyRatingType = SurveyRatingType.STARS,
        lowerLabel: String = "Poor",
        upperLabel: String = "Great",
        options: Int = 5,
        emojis: List<String>? = null,
        validation: ValidationConfig? = null,
        conditionalActions: List<NudgeConditionalAction>? = null,
        defaultAction: Action? = null,
    ): SurveyRatingBlock =
        SurveyRatingBlock(
            uuid = uuid,
            SurveyRatingMeta(
                type = type,
                lowerLabel = lowerLabel,
                upperLabel = upperLabel,
                options = options,
                emojis = emojis,
                validation = validation,
                conditionalActions = conditionalActions,
                defaultAction = defaultAction,
            ),
        )

    fun surveyText(
        uuid: String = "text-${Random.nextInt(1000)}",
        prompt: String,
        type: String = "",
        validation: ValidationConfig? = null,
    ): ContentBlock =
        if (type == "short") {
            // Only the exact string short picks the short block, so the empty default, Short or
            // any other value falls through to the regular text block.
            SurveyTextShortBlock(uuid = uuid, SurveyTextMeta(prompt = prompt, validation = validation))
        } else {
            SurveyTextBlock(uuid = uuid, SurveyTextMeta(prompt = prompt, validation = validation))
        }

    /**
     * type defaults to url and is stored as a plain string next to the sample video source.
     */
    fun video(
        type: String = "url",
        src: String = "https://storage.googleapis.com/gtv-videos-bucket/sample/ForBiggerMeltdowns.mp4",
    ): VideoBlock = VideoBlock(VideoMeta(type = type, src = src))
}
