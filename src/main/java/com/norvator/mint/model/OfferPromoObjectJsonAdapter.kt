/*
 * Maps OfferPromoObject to and from a twelve-key JSON object. Adapters for each distinct field
 * type are fetched from Moshi once, when this adapter is built. Fields of the same type share one
 * adapter, so the four plain-string fields use one adapter and the three string-array fields use
 * another. fromJson fills a nullable local per field as keys arrive, in any order, and calls the
 * constructor once after the object closes. toJson writes all twelve keys in declaration order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class OfferPromoObjectJsonAdapter(moshi: Moshi) : JsonAdapter<OfferPromoObject>() {
    /**
     * Positions in this list are the selectName indices, from "priority" at 0 to "clientRule" at
     * 11. The when branches in fromJson must follow the same numbering, so inserting a name shifts
     * every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("priority",
        "offerId", "userId", "offerComboId", "offerName", "dismissable", "offerLayout", "channel",
        "location", "content", "actions", "clientRule")

    /**
     * javaObjectType asks for the boxed Integer type, so a missing priority can be held as null.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "priority")

    /**
     * The trailing name labels this lookup; the same adapter instance also decodes userId,
     * offerComboId and offerName.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "offerId")

    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "dismissable")

    /**
     * One String array adapter serves offerLayout, channel and location alike.
     */
    private val stringArrayAdapter: JsonAdapter<Array<String>?> =
        moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "offerLayout")

    private val offerContentAdapter: JsonAdapter<OfferContent?> =
        moshi.adapter(OfferContent::class.java, emptySet(), "content")

    private val offerActionAdapter: JsonAdapter<OfferAction?> =
        moshi.adapter(OfferAction::class.java, emptySet(), "actions")

    /**
     * Types.arrayOf builds the Array<OfferClientRule> type, so each element is decoded by Moshi's
     * adapter for OfferClientRule.
     */
    private val offerClientRuleArrayAdapter: JsonAdapter<Array<OfferClientRule>?> =
        moshi.adapter(Types.arrayOf(OfferClientRule::class.java), emptySet(), "clientRule")

    override fun toString(): String {
        // 38 is the length of "GeneratedJsonAdapter(OfferPromoObject)": 21 + 16 + 1.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("OfferPromoObject").append(')') }
    }

    override fun fromJson(reader: JsonReader): OfferPromoObject {
        // Every local starts null, so a key absent from the input yields a null property. For
        // example, {"offerId":"a"} produces an object whose other eleven properties are null.
        var priority: Int? = null
        var offerId: String? = null
        var userId: String? = null
        var offerComboId: String? = null
        var offerName: String? = null
        var dismissable: Boolean? = null
        var offerLayout: Array<String>? = null
        var channel: Array<String>? = null
        var location: Array<String>? = null
        var content: OfferContent? = null
        var actions: OfferAction? = null
        var clientRule: Array<OfferClientRule>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice is assigned twice, which leaves the later value.
            when (reader.selectName(options)) {
                0 -> priority = intAdapter.fromJson(reader)
                1 -> offerId = stringAdapter.fromJson(reader)
                2 -> userId = stringAdapter.fromJson(reader)
                3 -> offerComboId = stringAdapter.fromJson(reader)
                4 -> offerName = stringAdapter.fromJson(reader)
                5 -> dismissable = booleanAdapter.fromJson(reader)
                6 -> offerLayout = stringArrayAdapter.fromJson(reader)
                7 -> channel = stringArrayAdapter.fromJson(reader)
                8 -> location = stringArrayAdapter.fromJson(reader)

                9 -> content = offerContentAdapter.fromJson(reader)

                10 -> actions = offerActionAdapter.fromJson(reader)

                11 -> clientRule = offerClientRuleArrayAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction happens only after endObject, so a reader or delegate error partway through
        // throws before any object exists.
        return OfferPromoObject(
            priority = priority,
            offerId = offerId,
            userId = userId,
            offerComboId = offerComboId,
            offerName = offerName,
            dismissable = dismissable,
            offerLayout = offerLayout,
            channel = channel,
            location = location,
            content = content,
            actions = actions,
            clientRule = clientRule
        )
    }

    override fun toJson(writer: JsonWriter, value: OfferPromoObject?) {
        if (value == null) {
            // Null is refused rather than written; wrap this adapter with nullSafe() where a null
            // offer must be serialized.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("priority")
        intAdapter.toJson(writer, value.priority)
        writer.name("offerId")
        stringAdapter.toJson(writer, value.offerId)
        writer.name("userId")
        stringAdapter.toJson(writer, value.userId)
        writer.name("offerComboId")
        stringAdapter.toJson(writer, value.offerComboId)
        writer.name("offerName")
        stringAdapter.toJson(writer, value.offerName)
        writer.name("dismissable")
        booleanAdapter.toJson(writer, value.dismissable)
        writer.name("offerLayout")
        stringArrayAdapter.toJson(writer, value.offerLayout)
        writer.name("channel")
        stringArrayAdapter.toJson(writer, value.channel)
        writer.name("location")
        stringArrayAdapter.toJson(writer, value.location)
        writer.name("content")
        offerContentAdapter.toJson(writer, value.content)
        writer.name("actions")
        offerActionAdapter.toJson(writer, value.actions)
        writer.name("clientRule")
        offerClientRuleArrayAdapter.toJson(writer, value.clientRule)
        writer.endObject()
    }
}
