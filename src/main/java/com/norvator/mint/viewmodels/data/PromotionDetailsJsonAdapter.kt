/*
 * Converts a PromotionDetails value to and from a JSON object using Moshi. When reading, each key
 * is matched against the options table, and the matching delegate adapter parses its value into a
 * local variable. After the object closes, 41 locals go to the constructor, and the two price-pair
 * arrays are assigned as properties afterwards, but only if their keys appeared. When writing, all
 * 43 keys are emitted in the options order. The delegate adapters are looked up once from the
 * Moshi passed to the constructor and are reused by every call.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * GeneratedJsonAdapter for [PromotionDetails]
 */
class PromotionDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionDetails>() {
    /**
     * The position of each name here is the index selectName returns, and fromJson's when branches
     * 0 to 42 rely on that order. For example, "showImage" is at position 4, so branch 4 assigns
     * showImage. Inserting or reordering a name means renumbering every branch that follows it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applicablePlans", "checkoutText", "image",
        "regularAcquisitionPrice", "showImage", "dashboardImage", "planSelectionImage", "bannerImage",
        "backgroundGradient", "selectorTextColor", "tooltipAlertTitle", "tooltipAlertMessage",
        "defaultPlanColors", "tooltipBackgroundVisible", "promoBackgroundColor", "gradientHorizontal",
        "buttonTitle", "includesCampus", "forceDefaultSelector", "deflationPrice", "termsLink", "tooltipText",
        "planSelectionText", "planSelectionCallout", "promoId", "promoName", "promoCalloutText",
        "promoCalloutTextColor", "promoCalloutBackgroundGradient", "applicablePlansECOMM", "mainTitle",
        "mainSubtitle", "countdownTime", "footerText", "topGradient", "plansFooterText", "buttonFooterText",
        "cardFooterText", "unlimitedPlanDisclaimer", "includes12m", "includes6m", "total3MonthPrices",
        "regularAcquisitionPrices")

    /**
     * A single String-array adapter serves all five array-of-String properties: applicablePlans,
     * backgroundGradient, promoCalloutBackgroundGradient, applicablePlansECOMM and topGradient.
     */
    private val stringArrayAdapter: JsonAdapter<Array<String>?> =
        moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "applicablePlans")

    /**
     * Shared by every String? property in both directions, so one lookup covers the many text and
     * colour fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "checkoutText")

    /**
     * javaObjectType requests the boxed Double, which matches the nullable Double? type. It is
     * used for both regularAcquisitionPrice and deflationPrice.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "regularAcquisitionPrice")

    /**
     * A boxed Boolean adapter, shared by the eight flags at option indices 4, 12, 13, 15, 17, 18,
     * 39 and 40.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "showImage")

    /**
     * Used only for countdownTime, at option index 32.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "countdownTime")

    /**
     * Elements are parsed by whatever adapter Moshi resolves for PricePair. This adapter is shared
     * by total3MonthPrices and regularAcquisitionPrices.
     */
    private val pricePairArrayAdapter: JsonAdapter<Array<PricePair>?> =
        moshi.adapter(Types.arrayOf(PricePair::class.java), emptySet(), "total3MonthPrices")

    /**
     * The capacity is the exact output length: "GeneratedJsonAdapter(" is 21 characters,
     * "PromotionDetails" is 16 and ")" is 1, giving 38.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("PromotionDetails").append(')') }

    /**
     * Every local starts as null, so a missing key and an explicit JSON null both leave the field
     * null. If a key repeats, the later value overwrites the earlier one. A wrong token type makes
     * the reader or the delegate adapter throw, and no partial object is returned.
     */
    override fun fromJson(reader: JsonReader): PromotionDetails {
        var applicablePlans: Array<String>? = null
        var checkoutText: String? = null
        var image: String? = null
        var regularAcquisitionPrice: Double? = null
        var showImage: Boolean? = null
        var dashboardImage: String? = null
        var planSelectionImage: String? = null
        var bannerImage: String? = null
        var backgroundGradient: Array<String>? = null
        var selectorTextColor: String? = null
        var tooltipAlertTitle: String? = null
        var tooltipAlertMessage: String? = null
        var defaultPlanColors: Boolean? = null
        var tooltipBackgroundVisible: Boolean? = null
        var promoBackgroundColor: String? = null
        var gradientHorizontal: Boolean? = null
        var buttonTitle: String? = null
        var includesCampus: Boolean? = null
        var forceDefaultSelector: Boolean? = null
        var deflationPrice: Double? = null
        var termsLink: String? = null
        var tooltipText: String? = null
        var planSelectionText: String? = null
        var planSelectionCallout: String? = null
        var promoId: String? = null
        var promoName: String? = null
        var promoCalloutText: String? = null
        var promoCalloutTextColor: String? = null
        var promoCalloutBackgroundGradient: Array<String>? = null
        var applicablePlansECOMM: Array<String>? = null
        var mainTitle: String? = null
        var mainSubtitle: String? = null
        var countdownTime: Long? = null
        var footerText: String? = null
        var topGradient: Array<String>? = null
        var plansFooterText: String? = null
        var buttonFooterText: String? = null
        var cardFooterText: String? = null
        var unlimitedPlanDisclaimer: String? = null
        var includes12m: Boolean? = null
        var includes6m: Boolean? = null
        var total3MonthPrices: Array<PricePair>? = null
        // This flag is needed because a missing key and an explicit null both leave the local
        // null. Only the flag tells the two cases apart, and it decides whether the property is
        // assigned after construction.
        var total3MonthPricesSet = false
        var regularAcquisitionPrices: Array<PricePair>? = null
        var regularAcquisitionPricesSet = false
        // Throws if the next token is not the start of an object, for example a top-level array or
        // null.
        reader.beginObject()
        while (reader.hasNext()) {
            // When the name is listed, selectName consumes it and returns its index. When it is
            // not listed, it returns -1 and consumes nothing.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is needed because -1 left the name unread. skipValue then discards
                    // the whole value, including nested arrays or objects, so the loop resumes at
                    // the next name.
                    reader.skipValue()
                }
                0 -> applicablePlans = stringArrayAdapter.fromJson(reader)
                1 -> checkoutText = stringAdapter.fromJson(reader)
                2 -> image = stringAdapter.fromJson(reader)
                3 -> regularAcquisitionPrice = doubleAdapter.fromJson(reader)
                4 -> showImage = booleanAdapter.fromJson(reader)
                5 -> dashboardImage = stringAdapter.fromJson(reader)
                6 -> planSelectionImage = stringAdapter.fromJson(reader)
                7 -> bannerImage = stringAdapter.fromJson(reader)
                8 -> backgroundGradient = stringArrayAdapter.fromJson(reader)
                9 -> selectorTextColor = stringAdapter.fromJson(reader)
                10 -> tooltipAlertTitle = stringAdapter.fromJson(reader)
                11 -> tooltipAlertMessage = stringAdapter.fromJson(reader)
                12 -> defaultPlanColors = booleanAdapter.fromJson(reader)
                13 -> tooltipBackgroundVisible = booleanAdapter.fromJson(reader)
                14 -> promoBackgroundColor = stringAdapter.fromJson(reader)
                15 -> gradientHorizontal = booleanAdapter.fromJson(reader)
                16 -> buttonTitle = stringAdapter.fromJson(reader)
                17 -> includesCampus = booleanAdapter.fromJson(reader)
                18 -> forceDefaultSelector = booleanAdapter.fromJson(reader)
                19 -> deflationPrice = doubleAdapter.fromJson(reader)
                20 -> termsLink = stringAdapter.fromJson(reader)
                21 -> tooltipText = stringAdapter.fromJson(reader)
                22 -> planSelectionText = stringAdapter.fromJson(reader)
                23 -> planSelectionCallout = stringAdapter.fromJson(reader)
                24 -> promoId = stringAdapter.fromJson(reader)
                25 -> promoName = stringAdapter.fromJson(reader)
                26 -> promoCalloutText = stringAdapter.fromJson(reader)
                27 -> promoCalloutTextColor = stringAdapter.fromJson(reader)
                28 -> promoCalloutBackgroundGradient = stringArrayAdapter.fromJson(reader)
                29 -> applicablePlansECOMM = stringArrayAdapter.fromJson(reader)
                30 -> mainTitle = stringAdapter.fromJson(reader)
                31 -> mainSubtitle = stringAdapter.fromJson(reader)
                32 -> countdownTime = longAdapter.fromJson(reader)
                33 -> footerText = stringAdapter.fromJson(reader)
                34 -> topGradient = stringArrayAdapter.fromJson(reader)
                35 -> plansFooterText = stringAdapter.fromJson(reader)
                36 -> buttonFooterText = stringAdapter.fromJson(reader)
                37 -> cardFooterText = stringAdapter.fromJson(reader)
                38 -> unlimitedPlanDisclaimer = stringAdapter.fromJson(reader)
                39 -> includes12m = booleanAdapter.fromJson(reader)
                40 -> includes6m = booleanAdapter.fromJson(reader)
                // Unlike the other branches, the two price-pair branches also record that their
                // key was present, which is consulted after construction.
                41 -> {
                    total3MonthPrices = pricePairArrayAdapter.fromJson(reader)
                    total3MonthPricesSet = true
                }
                42 -> {
                    regularAcquisitionPrices = pricePairArrayAdapter.fromJson(reader)
                    regularAcquisitionPricesSet = true
                }
            }
        }
        // Consumes the closing brace so that an enclosing reader, such as a parent object's
        // adapter, can continue from the next token.
        reader.endObject()
        // Only indices 0 to 40 are passed as named constructor arguments. The price-pair arrays
        // are not constructor parameters here and are set on result afterwards.
        val result = PromotionDetails(
            applicablePlans = applicablePlans,
            checkoutText = checkoutText,
            image = image,
            regularAcquisitionPrice = regularAcquisitionPrice,
            showImage = showImage,
            dashboardImage = dashboardImage,
            planSelectionImage = planSelectionImage,
            bannerImage = bannerImage,
            backgroundGradient = backgroundGradient,
            selectorTextColor = selectorTextColor,
            tooltipAlertTitle = tooltipAlertTitle,
            tooltipAlertMessage = tooltipAlertMessage,
            defaultPlanColors = defaultPlanColors,
            tooltipBackgroundVisible = tooltipBackgroundVisible,
            promoBackgroundColor = promoBackgroundColor,
            gradientHorizontal = gradientHorizontal,
            buttonTitle = buttonTitle,
            includesCampus = includesCampus,
            forceDefaultSelector = forceDefaultSelector,
            deflationPrice = deflationPrice,
            termsLink = termsLink,
            tooltipText = tooltipText,
            planSelectionText = planSelectionText,
            planSelectionCallout = planSelectionCallout,
            promoId = promoId,
            promoName = promoName,
            promoCalloutText = promoCalloutText,
            promoCalloutTextColor = promoCalloutTextColor,
            promoCalloutBackgroundGradient = promoCalloutBackgroundGradient,
            applicablePlansECOMM = applicablePlansECOMM,
            mainTitle = mainTitle,
            mainSubtitle = mainSubtitle,
            countdownTime = countdownTime,
            footerText = footerText,
            topGradient = topGradient,
            plansFooterText = plansFooterText,
            buttonFooterText = buttonFooterText,
            cardFooterText = cardFooterText,
            unlimitedPlanDisclaimer = unlimitedPlanDisclaimer,
            includes12m = includes12m,
            includes6m = includes6m
        )
        // When a key was absent, the property keeps whatever value PromotionDetails gave it at
        // construction. When the key was present with null, null is assigned.
        if (total3MonthPricesSet) result.total3MonthPrices = total3MonthPrices
        if (regularAcquisitionPricesSet) result.regularAcquisitionPrices = regularAcquisitionPrices
        return result
    }

    /**
     * A null value throws instead of writing JSON null; callers that need null output must use
     * nullSafe(). Null properties are still passed to the delegate adapters, so every key is
     * written on every call.
     */
    override fun toJson(writer: JsonWriter, value: PromotionDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name must be followed by exactly one value write before the next name, otherwise
        // JsonWriter rejects the sequence. The key order here mirrors the options table.
        writer.beginObject()
        writer.name("applicablePlans")
        stringArrayAdapter.toJson(writer, value.applicablePlans)
        writer.name("checkoutText")
        stringAdapter.toJson(writer, value.checkoutText)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("regularAcquisitionPrice")
        doubleAdapter.toJson(writer, value.regularAcquisitionPrice)
        writer.name("showImage")
        booleanAdapter.toJson(writer, value.showImage)
        writer.name("dashboardImage")
        stringAdapter.toJson(writer, value.dashboardImage)
        writer.name("planSelectionImage")
        stringAdapter.toJson(writer, value.planSelectionImage)
        writer.name("bannerImage")
        stringAdapter.toJson(writer, value.bannerImage)
        writer.name("backgroundGradient")
        stringArrayAdapter.toJson(writer, value.backgroundGradient)
        writer.name("selectorTextColor")
        stringAdapter.toJson(writer, value.selectorTextColor)
        writer.name("tooltipAlertTitle")
        stringAdapter.toJson(writer, value.tooltipAlertTitle)
        writer.name("tooltipAlertMessage")
        stringAdapter.toJson(writer, value.tooltipAlertMessage)
        writer.name("defaultPlanColors")
        booleanAdapter.toJson(writer, value.defaultPlanColors)
        writer.name("tooltipBackgroundVisible")
        booleanAdapter.toJson(writer, value.tooltipBackgroundVisible)
        writer.name("promoBackgroundColor")
        stringAdapter.toJson(writer, value.promoBackgroundColor)
        writer.name("gradientHorizontal")
        booleanAdapter.toJson(writer, value.gradientHorizontal)
        writer.name("buttonTitle")
        stringAdapter.toJson(writer, value.buttonTitle)
        writer.name("includesCampus")
        booleanAdapter.toJson(writer, value.includesCampus)
        writer.name("forceDefaultSelector")
        booleanAdapter.toJson(writer, value.forceDefaultSelector)
        writer.name("deflationPrice")
        doubleAdapter.toJson(writer, value.deflationPrice)
        writer.name("termsLink")
        stringAdapter.toJson(writer, value.termsLink)
        writer.name("tooltipText")
        stringAdapter.toJson(writer, value.tooltipText)
        writer.name("planSelectionText")
        stringAdapter.toJson(writer, value.planSelectionText)
        writer.name("planSelectionCallout")
        stringAdapter.toJson(writer, value.planSelectionCallout)
        writer.name("promoId")
        stringAdapter.toJson(writer, value.promoId)
        writer.name("promoName")
        stringAdapter.toJson(writer, value.promoName)
        writer.name("promoCalloutText")
        stringAdapter.toJson(writer, value.promoCalloutText)
        writer.name("promoCalloutTextColor")
        stringAdapter.toJson(writer, value.promoCalloutTextColor)
        writer.name("promoCalloutBackgroundGradient")
        stringArrayAdapter.toJson(writer, value.promoCalloutBackgroundGradient)
        writer.name("applicablePlansECOMM")
        stringArrayAdapter.toJson(writer, value.applicablePlansECOMM)
        writer.name("mainTitle")
        stringAdapter.toJson(writer, value.mainTitle)
        writer.name("mainSubtitle")
        stringAdapter.toJson(writer, value.mainSubtitle)
        writer.name("countdownTime")
        longAdapter.toJson(writer, value.countdownTime)
        writer.name("footerText")
        stringAdapter.toJson(writer, value.footerText)
        writer.name("topGradient")
        stringArrayAdapter.toJson(writer, value.topGradient)
        writer.name("plansFooterText")
        stringAdapter.toJson(writer, value.plansFooterText)
        writer.name("buttonFooterText")
        stringAdapter.toJson(writer, value.buttonFooterText)
        writer.name("cardFooterText")
        stringAdapter.toJson(writer, value.cardFooterText)
        writer.name("unlimitedPlanDisclaimer")
        stringAdapter.toJson(writer, value.unlimitedPlanDisclaimer)
        writer.name("includes12m")
        booleanAdapter.toJson(writer, value.includes12m)
        writer.name("includes6m")
        booleanAdapter.toJson(writer, value.includes6m)
        // These two read the post-construction properties. They are written unconditionally, so an
        // object parsed without these keys still emits them with the value the properties hold.
        writer.name("total3MonthPrices")
        pricePairArrayAdapter.toJson(writer, value.total3MonthPrices)
        writer.name("regularAcquisitionPrices")
        pricePairArrayAdapter.toJson(writer, value.regularAcquisitionPrices)
        // Must balance the beginObject above, or the writer is left inside an unfinished object.
        writer.endObject()
    }
}
