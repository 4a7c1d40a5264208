/*
 * Converts a RafDashboardCta to and from a JSON object with thirteen keys. Reading matches each
 * key's index in the options table and dispatches to the String, String-array or Boolean adapter.
 * The values are collected into locals and passed to the constructor once the object closes. Keys
 * that are not listed are skipped, and absent keys stay null. Writing emits all thirteen keys in
 * the same order. The three delegate adapters are looked up once per instance and shared across
 * calls.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * GeneratedJsonAdapter for [RafDashboardCta]
 */
class RafDashboardCtaJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RafDashboardCta>() {
    /**
     * A name's position is the index selectName returns. For example, "tag" is at position 6, so
     * branch 6 assigns tag. Changing this order requires renumbering the fromJson branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("buttonTitle", "background",
        "backgroundGradientColors", "transparentDotsBackground", "title", "subtitle", "tag", "footer",
        "footerTextColor", "tagBackgroundColor", "tagTextColor", "subtitleTextColor", "titleTextColor")

    /**
     * Shared by the eleven String? properties, which are every field except
     * backgroundGradientColors and transparentDotsBackground.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "buttonTitle")

    /**
     * Used only for backgroundGradientColors, at index 2.
     */
    private val stringArrayAdapter: JsonAdapter<Array<String>?> =
        moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "backgroundGradientColors")

    /**
     * The boxed Boolean type matches the nullable transparentDotsBackground, at index 3.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "transparentDotsBackground")

    /**
     * 21 characters of "GeneratedJsonAdapter(", plus 15 for "RafDashboardCta", plus 1 for ")"
     * gives 37.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("RafDashboardCta").append(')') }

    /**
     * Every local starts as null, so missing keys and JSON nulls both yield null fields. A type
     * mismatch makes the reader or adapter throw instead of returning a partial object.
     */
    override fun fromJson(reader: JsonReader): RafDashboardCta {
        var buttonTitle: String? = null
        var background: String? = null
        var backgroundGradientColors: Array<String>? = null
        var transparentDotsBackground: Boolean? = null
        var title: String? = null
        var subtitle: String? = null
        var tag: String? = null
        var footer: String? = null
        var footerTextColor: String? = null
        var tagBackgroundColor: String? = null
        var tagTextColor: String? = null
        var subtitleTextColor: String? = null
        var titleTextColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a known name and returns its index. For an unknown name it
            // returns -1 without consuming anything. If a key repeats, its last value wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops nested values whole, so the loop resumes at the next name.
                    reader.skipValue()
                }
                0 -> buttonTitle = stringAdapter.fromJson(reader)
                1 -> background = stringAdapter.fromJson(reader)
                2 -> backgroundGradientColors = stringArrayAdapter.fromJson(reader)
                3 -> transparentDotsBackground = booleanAdapter.fromJson(reader)
                4 -> title = stringAdapter.fromJson(reader)
                5 -> subtitle = stringAdapter.fromJson(reader)
                6 -> tag = stringAdapter.fromJson(reader)
                7 -> footer = stringAdapter.fromJson(reader)
                8 -> footerTextColor = stringAdapter.fromJson(reader)
                9 -> tagBackgroundColor = stringAdapter.fromJson(reader)
                10 -> tagTextColor = stringAdapter.fromJson(reader)
                11 -> subtitleTextColor = stringAdapter.fromJson(reader)
                12 -> titleTextColor = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The named arguments map each local one-to-one onto the constructor, so no field is set
        // after construction.
        return RafDashboardCta(
            buttonTitle = buttonTitle,
            background = background,
            backgroundGradientColors = backgroundGradientColors,
            transparentDotsBackground = transparentDotsBackground,
            title = title,
            subtitle = subtitle,
            tag = tag,
            footer = footer,
            footerTextColor = footerTextColor,
            tagBackgroundColor = tagBackgroundColor,
            tagTextColor = tagTextColor,
            subtitleTextColor = subtitleTextColor,
            titleTextColor = titleTextColor
        )
    }

    /**
     * A null value throws; nullSafe() is required to write null. Every key is written regardless
     * of its value.
     */
    override fun toJson(writer: JsonWriter, value: RafDashboardCta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name must be followed by exactly one value before the next name, and endObject must
        // balance this call.
        writer.beginObject()
        writer.name("buttonTitle")
        stringAdapter.toJson(writer, value.buttonTitle)
        writer.name("background")
        stringAdapter.toJson(writer, value.background)
        writer.name("backgroundGradientColors")
        stringArrayAdapter.toJson(writer, value.backgroundGradientColors)
        writer.name("transparentDotsBackground")
        booleanAdapter.toJson(writer, value.transparentDotsBackground)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
        writer.name("footer")
        stringAdapter.toJson(writer, value.footer)
        writer.name("footerTextColor")
        stringAdapter.toJson(writer, value.footerTextColor)
        writer.name("tagBackgroundColor")
        stringAdapter.toJson(writer, value.tagBackgroundColor)
        writer.name("tagTextColor")
        stringAdapter.toJson(writer, value.tagTextColor)
        writer.name("subtitleTextColor")
        stringAdapter.toJson(writer, value.subtitleTextColor)
        writer.name("titleTextColor")
        stringAdapter.toJson(writer, value.titleTextColor)
        writer.endObject()
    }
}
