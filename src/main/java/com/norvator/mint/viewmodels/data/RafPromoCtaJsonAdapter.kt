/*
 * Converts a RafPromoCta to and from a JSON object with 31 named properties. It uses four shared
 * delegate adapters fetched from Moshi at construction. fromJson records which keys were present
 * in a bit mask. If every key appears, it calls the primary constructor. Otherwise it reflectively
 * invokes RafPromoCta's extra constructor that takes the mask, so absent properties take the
 * class's own defaults. That constructor is looked up once and cached in a volatile field for
 * later reads. toJson writes every property in one fixed order.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * The Moshi argument is only used by the field initialisers to resolve delegates; no reference to
 * it is kept.
 */
class RafPromoCtaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RafPromoCta>() {
    /**
     * Index order here ties three things together. Index i is the when branch that reads the key,
     * the mask bit 2^i cleared for it, and the argument position in both constructor calls. With
     * 31 names, indices 0..30 use bits 0..30 and bit 31 is never touched.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("skipDisplaying",
        "buttonTitle", "title", "subtitle", "headerTag", "tagBackgroundColor", "tagTextColor",
        "buttonBackgroundColor", "buttonTextColor", "topImageURL", "backgroundGradient",
        "imageBackgroundGradient", "subtitleTextColor", "titleTextColor", "textColor",
        "imageURL", "termsLink", "secondLineTitle", "secondLineTitleTextColor", "isDismissible",
        "footer", "footerTextColor", "gradientHorizontal", "noTopImage", "isForAllPlans",
        "useImageSkipTitle", "useImageSkipSubtitle", "action", "offerId", "offerComboId",
        "marketingTag")

    /**
     * Boxed Boolean via javaObjectType, so the six boolean properties can hold null from the JSON.
     * One instance is shared across all of them.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "skipDisplaying")

    /**
     * Shared by all string properties. The "buttonTitle" argument is only a label Moshi uses in
     * lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "buttonTitle")

    /**
     * Used for both backgroundGradient and imageBackgroundGradient.
     */
    private val stringArrayAdapter: JsonAdapter<Array<String>> =
        moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "backgroundGradient")

    /**
     * Only action uses it. The element handling depends on the adapter Moshi resolves for
     * AlternativeValue.
     */
    private val alternativeValueArrayAdapter: JsonAdapter<Array<AlternativeValue>> =
        moshi.adapter(Types.arrayOf(AlternativeValue::class.java), emptySet(), "action")

    @Volatile
    private var constructorRef: Constructor<RafPromoCta>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"RafPromoCta"})"

    /**
     * Reads one JSON object. A present key, even with a null value, passes that value to
     * RafPromoCta. An absent key leaves its mask bit set so the class default applies. Unknown
     * keys are skipped. A repeated key overwrites the earlier value and clears the same bit again.
     */
    override fun fromJson(reader: JsonReader): RafPromoCta {
        reader.beginObject()
        // Each bit cleared marks a property that was present in the JSON.
        var mask = -1
        // Locals start null. Because the mask separately records presence, a null here can mean
        // "absent" (bit still set) or "explicit JSON null" (bit cleared).
        var skipDisplaying: Boolean? = null
        var buttonTitle: String? = null
        var title: String? = null
        var subtitle: String? = null
        var headerTag: String? = null
        var tagBackgroundColor: String? = null
        var tagTextColor: String? = null
        var buttonBackgroundColor: String? = null
        var buttonTextColor: String? = null
        var topImageURL: String? = null
        var backgroundGradient: Array<String>? = null
        var imageBackgroundGradient: Array<String>? = null
        var subtitleTextColor: String? = null
        var titleTextColor: String? = null
        var textColor: String? = null
        var imageURL: String? = null
        var termsLink: String? = null
        var secondLineTitle: String? = null
        var secondLineTitleTextColor: String? = null
        var isDismissible: Boolean? = null
        var footer: String? = null
        var footerTextColor: String? = null
        var gradientHorizontal: Boolean? = null
        var noTopImage: Boolean? = null
        var isForAllPlans: Boolean? = null
        var useImageSkipTitle: Boolean? = null
        var useImageSkipSubtitle: Boolean? = null
        var action: Array<AlternativeValue>? = null
        var offerId: String? = null
        var offerComboId: String? = null
        var marketingTag: String? = null
        // Keys may come in any order. Only the when branch for a key decides which local and which
        // mask bit it affects.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Branch i clears bit i with mask and (1 shl i).inv(). For example, reading
                // "title" (index 2) turns -1 into -5, with bit 2 now zero.
                0 -> {
                    skipDisplaying = booleanAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    buttonTitle = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    headerTag = stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    tagBackgroundColor = stringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    tagTextColor = stringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    buttonBackgroundColor = stringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    buttonTextColor = stringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
                9 -> {
                    topImageURL = stringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                10 -> {
                    backgroundGradient = stringArrayAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
                11 -> {
                    imageBackgroundGradient = stringArrayAdapter.fromJson(reader)
                    mask = mask and 2048.inv()
                }
                12 -> {
                    subtitleTextColor = stringAdapter.fromJson(reader)
                    mask = mask and 4096.inv()
                }
                13 -> {
                    titleTextColor = stringAdapter.fromJson(reader)
                    mask = mask and 8192.inv()
                }
                14 -> {
                    textColor = stringAdapter.fromJson(reader)
                    mask = mask and 16384.inv()
                }
                15 -> {
                    imageURL = stringAdapter.fromJson(reader)
                    mask = mask and 32768.inv()
                }
                16 -> {
                    termsLink = stringAdapter.fromJson(reader)
                    mask = mask and 65536.inv()
                }
                17 -> {
                    secondLineTitle = stringAdapter.fromJson(reader)
                    mask = mask and 131072.inv()
                }
                18 -> {
                    secondLineTitleTextColor = stringAdapter.fromJson(reader)
                    mask = mask and 262144.inv()
                }
                19 -> {
                    isDismissible = booleanAdapter.fromJson(reader)
                    mask = mask and 524288.inv()
                }
                20 -> {
                    footer = stringAdapter.fromJson(reader)
                    mask = mask and 1048576.inv()
                }
                21 -> {
                    footerTextColor = stringAdapter.fromJson(reader)
                    mask = mask and 2097152.inv()
                }
                22 -> {
                    gradientHorizontal = booleanAdapter.fromJson(reader)
                    mask = mask and 4194304.inv()
                }
                23 -> {
                    noTopImage = booleanAdapter.fromJson(reader)
                    mask = mask and 8388608.inv()
                }
                24 -> {
                    isForAllPlans = booleanAdapter.fromJson(reader)
                    mask = mask and 16777216.inv()
                }
                25 -> {
                    useImageSkipTitle = booleanAdapter.fromJson(reader)
                    mask = mask and 33554432.inv()
                }
                26 -> {
                    useImageSkipSubtitle = booleanAdapter.fromJson(reader)
                    mask = mask and 67108864.inv()
                }
                27 -> {
                    action = alternativeValueArrayAdapter.fromJson(reader)
                    mask = mask and 134217728.inv()
                }
                28 -> {
                    offerId = stringAdapter.fromJson(reader)
                    mask = mask and 268435456.inv()
                }
                29 -> {
                    offerComboId = stringAdapter.fromJson(reader)
                    mask = mask and 536870912.inv()
                }
                // Index 30 clears the highest used bit, 1073741824 = 2^30. If a property is ever
                // added as a 32nd name, it would need a second mask.
                30 -> {
                    marketingTag = stringAdapter.fromJson(reader)
                    mask = mask and 1073741824.inv()
                }
                -1 -> {
                    // Skipping both the name and its value keeps unknown keys from affecting any
                    // field or the mask.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Int.MIN_VALUE has only bit 31 set, which is exactly what remains when all 31 keys were
        // read. For example, if only "marketingTag" is absent, bit 30 stays set and the mask is
        // -1073741824. That takes the else branch.
        if (mask == Int.MIN_VALUE) {
            // All keys were present, so every argument, including any explicit null, is passed
            // directly and no class default is used.
            return RafPromoCta(
                skipDisplaying = skipDisplaying,
                buttonTitle = buttonTitle,
                title = title,
                subtitle = subtitle,
                headerTag = headerTag,
                tagBackgroundColor = tagBackgroundColor,
                tagTextColor = tagTextColor,
                buttonBackgroundColor = buttonBackgroundColor,
                buttonTextColor = buttonTextColor,
                topImageURL = topImageURL,
                backgroundGradient = backgroundGradient,
                imageBackgroundGradient = imageBackgroundGradient,
                subtitleTextColor = subtitleTextColor,
                titleTextColor = titleTextColor,
                textColor = textColor,
                imageURL = imageURL,
                termsLink = termsLink,
                secondLineTitle = secondLineTitle,
                secondLineTitleTextColor = secondLineTitleTextColor,
                isDismissible = isDismissible,
                footer = footer,
                footerTextColor = footerTextColor,
                gradientHorizontal = gradientHorizontal,
                noTopImage = noTopImage,
                isForAllPlans = isForAllPlans,
                useImageSkipTitle = useImageSkipTitle,
                useImageSkipSubtitle = useImageSkipSubtitle,
                action = action,
                offerId = offerId,
                offerComboId = offerComboId,
                marketingTag = marketingTag,
            )
        } else {
            // Some properties are missing: use the synthetic defaults constructor with the mask.
            var constructor = this.constructorRef
            // Looked up only when the cache is empty. The parameter list is the 31 property types
            // in declaration order, then an Int for the mask and Moshi's marker type for the final
            // argument.
            if (constructor == null) {
                // getDeclaredConstructor throws NoSuchMethodException if these types do not match
                // RafPromoCta's constructor exactly. Any change to the class's parameters or their
                // order must be mirrored here and in newInstance.
                constructor = RafPromoCta::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                        Array<String>::class.java, Array<String>::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Array<AlternativeValue>::class.java, String::class.java,
                    String::class.java, String::class.java, Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Later calls from any thread skip the reflective lookup by reading this field.
                this.constructorRef = constructor
            }
            // The mask's set bits tell the constructor which arguments to ignore in favour of
            // their declared defaults. Positions with cleared bits keep the passed values. The
            // trailing null fills the marker slot. An exception thrown inside the constructor
            // surfaces wrapped by reflection.
            return constructor.newInstance(skipDisplaying, buttonTitle,
                title, subtitle, headerTag, tagBackgroundColor, tagTextColor,
                buttonBackgroundColor, buttonTextColor, topImageURL, backgroundGradient,
                imageBackgroundGradient, subtitleTextColor, titleTextColor, textColor, imageURL,
                termsLink, secondLineTitle, secondLineTitleTextColor, isDismissible, footer,
                footerTextColor, gradientHorizontal, noTopImage, isForAllPlans,
                useImageSkipTitle, useImageSkipSubtitle, action, offerId, offerComboId,
                marketingTag, mask, null)
        }
    }

    /**
     * Writes all 31 properties in options order, regardless of which were present when the value
     * was read. Names must stay in step with options for output to read back.
     */
    override fun toJson(writer: JsonWriter, value: RafPromoCta?) {
        // Null is rejected only for the whole object. Null property values are handed to the
        // delegates.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // With the writer's default serializeNulls off, null properties are left out of the output
        // entirely. Reading that output back then applies RafPromoCta's defaults for them instead
        // of null.
        writer.beginObject()
        writer.name("skipDisplaying")
        booleanAdapter.toJson(writer, value.skipDisplaying)
        writer.name("buttonTitle")
        stringAdapter.toJson(writer, value.buttonTitle)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("headerTag")
        stringAdapter.toJson(writer, value.headerTag)
        writer.name("tagBackgroundColor")
        stringAdapter.toJson(writer, value.tagBackgroundColor)
        writer.name("tagTextColor")
        stringAdapter.toJson(writer, value.tagTextColor)
        writer.name("buttonBackgroundColor")
        stringAdapter.toJson(writer, value.buttonBackgroundColor)
        writer.name("buttonTextColor")
        stringAdapter.toJson(writer, value.buttonTextColor)
        writer.name("topImageURL")
        stringAdapter.toJson(writer, value.topImageURL)
        writer.name("backgroundGradient")
        stringArrayAdapter.toJson(writer, value.backgroundGradient)
        writer.name("imageBackgroundGradient")
        stringArrayAdapter.toJson(writer, value.imageBackgroundGradient)
        writer.name("subtitleTextColor")
        stringAdapter.toJson(writer, value.subtitleTextColor)
        writer.name("titleTextColor")
        stringAdapter.toJson(writer, value.titleTextColor)
        writer.name("textColor")
        stringAdapter.toJson(writer, value.textColor)
        writer.name("imageURL")
        stringAdapter.toJson(writer, value.imageURL)
        writer.name("termsLink")
        stringAdapter.toJson(writer, value.termsLink)
        writer.name("secondLineTitle")
        stringAdapter.toJson(writer, value.secondLineTitle)
        writer.name("secondLineTitleTextColor")
        stringAdapter.toJson(writer, value.secondLineTitleTextColor)
        writer.name("isDismissible")
        booleanAdapter.toJson(writer, value.isDismissible)
        writer.name("footer")
        stringAdapter.toJson(writer, value.footer)
        writer.name("footerTextColor")
        stringAdapter.toJson(writer, value.footerTextColor)
        writer.name("gradientHorizontal")
        booleanAdapter.toJson(writer, value.gradientHorizontal)
        writer.name("noTopImage")
        booleanAdapter.toJson(writer, value.noTopImage)
        writer.name("isForAllPlans")
        booleanAdapter.toJson(writer, value.isForAllPlans)
        writer.name("useImageSkipTitle")
        booleanAdapter.toJson(writer, value.useImageSkipTitle)
        writer.name("useImageSkipSubtitle")
        booleanAdapter.toJson(writer, value.useImageSkipSubtitle)
        writer.name("action")
        alternativeValueArrayAdapter.toJson(writer, value.action)
        writer.name("offerId")
        stringAdapter.toJson(writer, value.offerId)
        writer.name("offerComboId")
        stringAdapter.toJson(writer, value.offerComboId)
        writer.name("marketingTag")
        stringAdapter.toJson(writer, value.marketingTag)
        // Closes the object. Every name written above has been followed by exactly one value, as
        // JsonWriter requires.
        writer.endObject()
    }
}
