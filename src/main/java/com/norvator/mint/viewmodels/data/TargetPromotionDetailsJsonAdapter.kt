/*
 * Converts TargetPromotionDetails to and from JSON with Moshi. Fields are accepted in any order on
 * read and written in a fixed order. The constructor fetches three delegate adapters from the
 * given Moshi once: one for string arrays, one shared by all six string fields, and one for
 * PricePair arrays. fromJson gathers values into locals and builds the object from seven of them.
 * It then assigns total3MonthPrices afterwards, and only if that key appeared. toJson writes all
 * eight fields and throws on a null value.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TargetPromotionDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TargetPromotionDetails>() {
    /**
     * Each name's position here is the number selectName returns, so the when branches in fromJson
     * follow this order; inserting or moving a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applicablePlans", "defaultPlan",
        "headerText", "imageURL", "legalText", "messageText", "titleText", "total3MonthPrices")

    private val applicablePlansAdapter: JsonAdapter<Array<String>?> =
        moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "applicablePlans")

    /**
     * This one adapter reads and writes all six String fields; the "defaultPlan" argument only
     * names the field in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "defaultPlan")

    private val total3MonthPricesAdapter: JsonAdapter<Array<PricePair>?> =
        moshi.adapter(Types.arrayOf(PricePair::class.java), emptySet(),
            "total3MonthPrices")

    override fun toString(): String {
        return "GeneratedJsonAdapter(TargetPromotionDetails)"
    }

    override fun fromJson(reader: JsonReader): TargetPromotionDetails {
        var applicablePlans: Array<String>? = null
        var defaultPlan: String? = null
        var headerText: String? = null
        var imageURL: String? = null
        var legalText: String? = null
        var messageText: String? = null
        var titleText: String? = null
        var total3MonthPrices: Array<PricePair>? = null
        // Tracks whether the key appeared, apart from its value: {"total3MonthPrices": null} sets
        // the property to null, while JSON without the key leaves whatever value
        // TargetPromotionDetails starts with.
        var total3MonthPrices_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            // A name listed in options yields its index and anything else yields -1; a key
            // repeated in the input is read again and its later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    applicablePlans = applicablePlansAdapter.fromJson(reader)
                }
                1 -> {
                    defaultPlan = stringAdapter.fromJson(reader)
                }
                2 -> {
                    headerText = stringAdapter.fromJson(reader)
                }
                3 -> {
                    imageURL = stringAdapter.fromJson(reader)
                }
                4 -> {
                    legalText = stringAdapter.fromJson(reader)
                }
                5 -> {
                    messageText = stringAdapter.fromJson(reader)
                }
                6 -> {
                    titleText = stringAdapter.fromJson(reader)
                }
                7 -> {
                    total3MonthPrices = total3MonthPricesAdapter.fromJson(reader)
                    total3MonthPrices_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader on the next name or
                    // on the object's end.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        val result = TargetPromotionDetails(
            applicablePlans = applicablePlans,
            defaultPlan = defaultPlan,
            headerText = headerText,
            imageURL = imageURL,
            legalText = legalText,
            messageText = messageText,
            titleText = titleText
        )
        if (total3MonthPrices_set) {
            result.total3MonthPrices = total3MonthPrices
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: TargetPromotionDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicablePlans")
        applicablePlansAdapter.toJson(writer, value_.applicablePlans)
        writer.name("defaultPlan")
        stringAdapter.toJson(writer, value_.defaultPlan)
        writer.name("headerText")
        stringAdapter.toJson(writer, value_.headerText)
        writer.name("imageURL")
        stringAdapter.toJson(writer, value_.imageURL)
        writer.name("legalText")
        stringAdapter.toJson(writer, value_.legalText)
        writer.name("messageText")
        stringAdapter.toJson(writer, value_.messageText)
        writer.name("titleText")
        stringAdapter.toJson(writer, value_.titleText)
        writer.name("total3MonthPrices")
        total3MonthPricesAdapter.toJson(writer, value_.total3MonthPrices)
        writer.endObject()
    }
}
