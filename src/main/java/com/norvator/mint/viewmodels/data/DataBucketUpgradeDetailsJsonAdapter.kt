/*
 * Converts DataBucketUpgradeDetails to and from a JSON object with eight keys. Six of them go
 * through the constructor and may be null or missing. currentCount and isDataUpgradedSeen use
 * primitive adapters, reject JSON null, and are assigned after construction only when present.
 * Writing emits all eight keys in a fixed order.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DataBucketUpgradeDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<DataBucketUpgradeDetails>() {

    /**
     * Each name's position is the index that selectName returns, so adding or reordering names
     * here means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "image",
        "noticeMessage",
        "renewalMessage",
        "plans",
        "noticeDisplayCount",
        "renewalDisplayCount",
        "currentCount",
        "isDataUpgradedSeen"
    )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "image")

    /**
     * Reads a JSON array of strings into an Array<String>; the string adapter above is shared by
     * image and both messages.
     */
    private val stringArrayAdapter: JsonAdapter<Array<String>?> =
        moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "plans")

    /**
     * The boxed Integer type lets noticeDisplayCount and renewalDisplayCount accept JSON null.
     */
    private val nullableIntegerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "noticeDisplayCount")

    /**
     * Unlike the boxed adapters above, the primitive int and boolean adapters do not accept a JSON
     * null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "currentCount")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isDataUpgradedSeen")

    override fun fromJson(reader: JsonReader): DataBucketUpgradeDetails {
        var image: String? = null
        var noticeMessage: String? = null
        var renewalMessage: String? = null
        var plans: Array<String>? = null
        var noticeDisplayCount: Int? = null
        var renewalDisplayCount: Int? = null
        // These locals are nullable so that null can mean the key was never seen, which the
        // post-construction step relies on.
        var currentCount: Int? = null
        var isDataUpgradedSeen: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> image = stringAdapter.fromJson(reader)
                1 -> noticeMessage = stringAdapter.fromJson(reader)
                2 -> renewalMessage = stringAdapter.fromJson(reader)
                3 -> plans = stringArrayAdapter.fromJson(reader)
                4 -> noticeDisplayCount = nullableIntegerAdapter.fromJson(reader)
                5 -> renewalDisplayCount = nullableIntegerAdapter.fromJson(reader)
                6 -> {
                    // A null here stops the whole parse with an exception that names currentCount
                    // and the reader's path.
                    currentCount = intAdapter.fromJson(reader)
                    currentCount
                        ?: throw Util.unexpectedNull("currentCount", "currentCount", reader)
                }

                7 -> {
                    isDataUpgradedSeen = booleanAdapter.fromJson(reader)
                    isDataUpgradedSeen
                        ?: throw Util.unexpectedNull(
                            "isDataUpgradedSeen",
                            "isDataUpgradedSeen",
                            reader
                        )
                }

                -1 -> {
                    // An unknown key loses both its name and its value, so the next hasNext sees
                    // the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor receives only the six nullable fields; the other two are mutable
        // properties set afterwards.
        return DataBucketUpgradeDetails(
            image = image,
            noticeMessage = noticeMessage,
            renewalMessage = renewalMessage,
            plans = plans,
            noticeDisplayCount = noticeDisplayCount,
            renewalDisplayCount = renewalDisplayCount
        ).let {
            // The elvis operator keeps the instance's own value when the key was absent. For
            // example, {"currentCount":3} sets the count to 3, while an object without the key
            // leaves the value the constructed object already holds.
            it.currentCount = currentCount ?: it.currentCount
            it.isDataUpgradedSeen = isDataUpgradedSeen ?: it.isDataUpgradedSeen
            it
        }
    }

    override fun toJson(writer: JsonWriter, value_: DataBucketUpgradeDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("noticeMessage")
        stringAdapter.toJson(writer, value_.noticeMessage)
        writer.name("renewalMessage")
        stringAdapter.toJson(writer, value_.renewalMessage)
        writer.name("plans")
        stringArrayAdapter.toJson(writer, value_.plans)
        writer.name("noticeDisplayCount")
        nullableIntegerAdapter.toJson(writer, value_.noticeDisplayCount)
        writer.name("renewalDisplayCount")
        nullableIntegerAdapter.toJson(writer, value_.renewalDisplayCount)
        writer.name("currentCount")
        // Both primitive fields are always written, since they cannot be null.
        intAdapter.toJson(writer, value_.currentCount)
        writer.name("isDataUpgradedSeen")
        booleanAdapter.toJson(writer, value_.isDataUpgradedSeen)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(46) {
            append("GeneratedJsonAdapter(DataBucketUpgradeDetails)")
        }
    }
}
