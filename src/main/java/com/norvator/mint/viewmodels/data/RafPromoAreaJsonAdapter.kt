/*
 * Converts a RafPromoArea to and from a JSON object with 29 named properties, each of which is a
 * string, a string array, a boxed boolean or an AlternativeValue array. The Moshi instance is used
 * only at construction, to fetch four shared delegate adapters; fromJson and toJson then route
 * each property through the delegate matching its type. Reading accepts keys in any order and
 * ignores unknown ones. Any key left out of the JSON becomes null in the result. Writing emits
 * every property in one fixed order.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The Moshi argument is a plain constructor parameter rather than a property, so it is only
 * reachable while the field initialisers below run.
 */
class RafPromoAreaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RafPromoArea>() {
    /**
     * The position of each name is its index in selectName, and fromJson's when branches depend on
     * it: "content" is 0 and "darkModeTextColor" is 28. Adding or reordering a name means
     * renumbering the branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content", "title",
        "subtitle", "backgroundGradient", "imageURL", "termsLink", "promoImageURL",
        "gradientHorizontal", "footer", "footerTextColor", "isFooterOnBottom", "isLeftAligned",
        "isImageCentered", "arrowImageURL", "topContent", "subtitleColor", "titleColor",
        "secondLineTitle", "secondLineTitleTextColor", "isDark", "isFrame", "isBigTitle", "action",
        "isForAllPlans", "useImageSkipTitle", "useImageSkipSubtitle", "contentColor",
        "darkModeBackgroundColor", "darkModeTextColor")

    /**
     * One string adapter serves every String property, not just "content". The last argument only
     * names a field for Moshi's lookup error messages. Moshi's built-in String adapter passes a
     * JSON null through as null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "content")

    /**
     * Shared by every Array<String> property. In this class only backgroundGradient uses it.
     */
    private val stringArrayAdapter: JsonAdapter<Array<String>> =
        moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "backgroundGradient")

    /**
     * javaObjectType requests the boxed java.lang.Boolean, so the adapter yields Boolean? and a
     * JSON null can reach the nullable fields instead of failing as a primitive would.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "gradientHorizontal")

    /**
     * Used for both topContent and action. How each element is read is decided by whatever adapter
     * Moshi resolves for AlternativeValue.
     */
    private val alternativeValueArrayAdapter: JsonAdapter<Array<AlternativeValue>> =
        moshi.adapter(Types.arrayOf(AlternativeValue::class.java), emptySet(), "topContent")

    override fun toString(): String = "GeneratedJsonAdapter(${"RafPromoArea"})"

    /**
     * Consumes exactly one JSON object and returns a fully populated RafPromoArea. Each field is
     * either the parsed value or null, and there is no required-field check. For input with a key
     * that appears twice, such as {"title":"A","title":"B"}, the later assignment wins and title
     * is "B".
     */
    override fun fromJson(reader: JsonReader): RafPromoArea {
        reader.beginObject()
        // Every local starts as null, and a local changes only if its key is read. So for
        // {"title":"Hi"}, 28 of the 29 constructor arguments are null.
        var content: String? = null
        var title: String? = null
        var subtitle: String? = null
        var backgroundGradient: Array<String>? = null
        var imageURL: String? = null
        var termsLink: String? = null
        var promoImageURL: String? = null
        var gradientHorizontal: Boolean? = null
        var footer: String? = null
        var footerTextColor: String? = null
        var isFooterOnBottom: Boolean? = null
        var isLeftAligned: Boolean? = null
        var isImageCentered: Boolean? = null
        var arrowImageURL: String? = null
        var topContent: Array<AlternativeValue>? = null
        var subtitleColor: String? = null
        var titleColor: String? = null
        var secondLineTitle: String? = null
        var secondLineTitleTextColor: String? = null
        var isDark: Boolean? = null
        var isFrame: Boolean? = null
        var isBigTitle: Boolean? = null
        var action: Array<AlternativeValue>? = null
        var isForAllPlans: Boolean? = null
        var useImageSkipTitle: Boolean? = null
        var useImageSkipSubtitle: Boolean? = null
        var contentColor: String? = null
        var darkModeBackgroundColor: String? = null
        var darkModeTextColor: String? = null
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for a
            // name not in the list. Each branch then reads that key's value with the delegate for
            // its type.
            when (reader.selectName(options)) {
                0 -> content = stringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> subtitle = stringAdapter.fromJson(reader)
                3 -> backgroundGradient = stringArrayAdapter.fromJson(reader)
                4 -> imageURL = stringAdapter.fromJson(reader)
                5 -> termsLink = stringAdapter.fromJson(reader)
                6 -> promoImageURL = stringAdapter.fromJson(reader)
                7 -> gradientHorizontal = booleanAdapter.fromJson(reader)
                8 -> footer = stringAdapter.fromJson(reader)
                9 -> footerTextColor = stringAdapter.fromJson(reader)
                10 -> isFooterOnBottom = booleanAdapter.fromJson(reader)
                11 -> isLeftAligned = booleanAdapter.fromJson(reader)
                12 -> isImageCentered = booleanAdapter.fromJson(reader)
                13 -> arrowImageURL = stringAdapter.fromJson(reader)
                14 -> topContent = alternativeValueArrayAdapter.fromJson(reader)
                15 -> subtitleColor = stringAdapter.fromJson(reader)
                16 -> titleColor = stringAdapter.fromJson(reader)
                17 -> secondLineTitle = stringAdapter.fromJson(reader)
                18 -> secondLineTitleTextColor = stringAdapter.fromJson(reader)
                19 -> isDark = booleanAdapter.fromJson(reader)
                20 -> isFrame = booleanAdapter.fromJson(reader)
                21 -> isBigTitle = booleanAdapter.fromJson(reader)
                22 -> action = alternativeValueArrayAdapter.fromJson(reader)
                23 -> isForAllPlans = booleanAdapter.fromJson(reader)
                24 -> useImageSkipTitle = booleanAdapter.fromJson(reader)
                25 -> useImageSkipSubtitle = booleanAdapter.fromJson(reader)
                26 -> contentColor = stringAdapter.fromJson(reader)
                27 -> darkModeBackgroundColor = stringAdapter.fromJson(reader)
                28 -> darkModeTextColor = stringAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed. The name has not been consumed when selectName
                    // returns -1, and skipping the value keeps the reader positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject fails if the object is not closed where expected, so a malformed or truncated
        // object raises an exception here instead of returning a partial result.
        reader.endObject()
        // Every parameter is passed explicitly, including nulls. Any default values declared on
        // RafPromoArea are therefore never used by this path, and a missing key always yields
        // null.
        return RafPromoArea(
            content = content,
            title = title,
            subtitle = subtitle,
            backgroundGradient = backgroundGradient,
            imageURL = imageURL,
            termsLink = termsLink,
            promoImageURL = promoImageURL,
            gradientHorizontal = gradientHorizontal,
            footer = footer,
            footerTextColor = footerTextColor,
            isFooterOnBottom = isFooterOnBottom,
            isLeftAligned = isLeftAligned,
            isImageCentered = isImageCentered,
            arrowImageURL = arrowImageURL,
            topContent = topContent,
            subtitleColor = subtitleColor,
            titleColor = titleColor,
            secondLineTitle = secondLineTitle,
            secondLineTitleTextColor = secondLineTitleTextColor,
            isDark = isDark,
            isFrame = isFrame,
            isBigTitle = isBigTitle,
            action = action,
            isForAllPlans = isForAllPlans,
            useImageSkipTitle = useImageSkipTitle,
            useImageSkipSubtitle = useImageSkipSubtitle,
            contentColor = contentColor,
            darkModeBackgroundColor = darkModeBackgroundColor,
            darkModeTextColor = darkModeTextColor,
        )
    }

    /**
     * Writes all 29 properties in the same order as options. The names written must stay identical
     * to those in options, or a written object would not read back into the same fields.
     */
    override fun toJson(writer: JsonWriter, value: RafPromoArea?) {
        // The adapter rejects a null root value itself. Null is only allowed for individual
        // properties, which the delegates write as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // For each null property the writer is still given the name. With Moshi's default
        // serializeNulls off, the name and null value are dropped from the output, so
        // round-tripping a null field yields a missing key, which fromJson also maps to null.
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("backgroundGradient")
        stringArrayAdapter.toJson(writer, value.backgroundGradient)
        writer.name("imageURL")
        stringAdapter.toJson(writer, value.imageURL)
        writer.name("termsLink")
        stringAdapter.toJson(writer, value.termsLink)
        writer.name("promoImageURL")
        stringAdapter.toJson(writer, value.promoImageURL)
        writer.name("gradientHorizontal")
        booleanAdapter.toJson(writer, value.gradientHorizontal)
        writer.name("footer")
        stringAdapter.toJson(writer, value.footer)
        writer.name("footerTextColor")
        stringAdapter.toJson(writer, value.footerTextColor)
        writer.name("isFooterOnBottom")
        booleanAdapter.toJson(writer, value.isFooterOnBottom)
        writer.name("isLeftAligned")
        booleanAdapter.toJson(writer, value.isLeftAligned)
        writer.name("isImageCentered")
        booleanAdapter.toJson(writer, value.isImageCentered)
        writer.name("arrowImageURL")
        stringAdapter.toJson(writer, value.arrowImageURL)
        writer.name("topContent")
        alternativeValueArrayAdapter.toJson(writer, value.topContent)
        writer.name("subtitleColor")
        stringAdapter.toJson(writer, value.subtitleColor)
        writer.name("titleColor")
        stringAdapter.toJson(writer, value.titleColor)
        writer.name("secondLineTitle")
        stringAdapter.toJson(writer, value.secondLineTitle)
        writer.name("secondLineTitleTextColor")
        stringAdapter.toJson(writer, value.secondLineTitleTextColor)
        writer.name("isDark")
        booleanAdapter.toJson(writer, value.isDark)
        writer.name("isFrame")
        booleanAdapter.toJson(writer, value.isFrame)
        writer.name("isBigTitle")
        booleanAdapter.toJson(writer, value.isBigTitle)
        writer.name("action")
        alternativeValueArrayAdapter.toJson(writer, value.action)
        writer.name("isForAllPlans")
        booleanAdapter.toJson(writer, value.isForAllPlans)
        writer.name("useImageSkipTitle")
        booleanAdapter.toJson(writer, value.useImageSkipTitle)
        writer.name("useImageSkipSubtitle")
        booleanAdapter.toJson(writer, value.useImageSkipSubtitle)
        writer.name("contentColor")
        stringAdapter.toJson(writer, value.contentColor)
        writer.name("darkModeBackgroundColor")
        stringAdapter.toJson(writer, value.darkModeBackgroundColor)
        writer.name("darkModeTextColor")
        stringAdapter.toJson(writer, value.darkModeTextColor)
        // Closes the object opened by beginObject. Every name written between the two calls must
        // be followed by exactly one value.
        writer.endObject()
    }
}
