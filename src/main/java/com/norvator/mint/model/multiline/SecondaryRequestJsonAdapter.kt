/*
 * Converts a SecondaryRequest to and from a JSON object with twelve keys. fromJson fills locals by
 * option index, requires only expirationDate and builds the object from ten values. It then
 * assigns product and roamingPass only if their keys appeared. toJson passes all twelve keys to
 * the writer in option order and hands product and roamingPass to the adapters Moshi supplies for
 * AddOn and RoamingPass.
 */
package com.norvator.mint.model.multiline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.norvator.mint.model.AddOn
import com.norvator.mint.model.RoamingPass

class SecondaryRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SecondaryRequest>() {
    /**
     * Each name's position is the index handled by the matching when branch in fromJson, so
     * inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "status", "expirationDate", "info",
            "inviteId", "multiLineFamilyId", "nickName", "msisdn", "productId", "product",
            "roamingPass")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "id")
    /**
     * This non-null Long adapter is used only for expirationDate, the one required field.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
        "expirationDate")
    /**
     * This boxed Long adapter is shared by inviteId and multiLineFamilyId, and both of them accept
     * JSON null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "inviteId")
    private val nullableAddOnAdapter: JsonAdapter<AddOn?> =
        moshi.adapter<AddOn?>(AddOn::class.java, emptySet(), "product")
    private val nullableRoamingPassAdapter: JsonAdapter<RoamingPass?> =
        moshi.adapter<RoamingPass?>(RoamingPass::class.java, emptySet(), "roamingPass")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SecondaryRequest").append(')') }

    override fun fromJson(reader: JsonReader): SecondaryRequest {
        // These flags record whether the product and roamingPass keys were present at all, which a
        // null value alone cannot show.
        var productSet = false
        var roamingPassSet = false
        var id: String? = null
        var type: String? = null
        var status: String? = null
        var expirationDate: Long? = null
        var info: String? = null
        var inviteId: Long? = null
        var multiLineFamilyId: Long? = null
        var nickName: String? = null
        var msisdn: String? = null
        var productId: String? = null
        var product: AddOn? = null
        var roamingPass: RoamingPass? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> status = nullableStringAdapter.fromJson(reader)
                // An explicit null for expirationDate throws unexpectedNull, while an absent key
                // is caught later by missingProperty.
                3 -> expirationDate = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("expirationDate", "expirationDate", reader)
                4 -> info = nullableStringAdapter.fromJson(reader)
                5 -> inviteId = nullableLongAdapter.fromJson(reader)
                6 -> multiLineFamilyId = nullableLongAdapter.fromJson(reader)
                7 -> nickName = nullableStringAdapter.fromJson(reader)
                8 -> msisdn = nullableStringAdapter.fromJson(reader)
                9 -> productId = nullableStringAdapter.fromJson(reader)
                // The flag is set even when the value read is null, so an explicit null later
                // overwrites the property.
                10 -> { product = nullableAddOnAdapter.fromJson(reader); productSet = true }
                11 -> { roamingPass = nullableRoamingPassAdapter.fromJson(reader); roamingPassSet =
                    true }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader on the next key, even
                    // when the unknown value is an array or object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // product and roamingPass are not constructor arguments, so they are assigned as
        // properties afterwards.
        val result = SecondaryRequest(
            id = id,
            type = type,
            status = status,
            expirationDate = expirationDate ?: throw Util.missingProperty("expirationDate",
                "expirationDate", reader),
            info = info,
            inviteId = inviteId,
            multiLineFamilyId = multiLineFamilyId,
            nickName = nickName,
            msisdn = msisdn,
            productId = productId
        )
        // When the key was absent, the property keeps whatever the constructor set. For example,
        // JSON without product leaves result.product untouched, while "product": null sets it to
        // null.
        if (productSet) {
            result.product = product
        }
        if (roamingPassSet) {
            result.roamingPass = roamingPass
        }
        return result
    }

    /**
     * A null request throws. Otherwise all twelve keys are passed to the writer, and nested
     * product and roamingPass objects are written by their own adapters.
     */
    override fun toJson(writer: JsonWriter, value_: SecondaryRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("expirationDate")
        longAdapter.toJson(writer, value_.expirationDate)
        writer.name("info")
        nullableStringAdapter.toJson(writer, value_.info)
        writer.name("inviteId")
        nullableLongAdapter.toJson(writer, value_.inviteId)
        writer.name("multiLineFamilyId")
        nullableLongAdapter.toJson(writer, value_.multiLineFamilyId)
        writer.name("nickName")
        nullableStringAdapter.toJson(writer, value_.nickName)
        writer.name("msisdn")
        nullableStringAdapter.toJson(writer, value_.msisdn)
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value_.productId)
        writer.name("product")
        nullableAddOnAdapter.toJson(writer, value_.product)
        writer.name("roamingPass")
        nullableRoamingPassAdapter.toJson(writer, value_.roamingPass)
        writer.endObject()
    }
}
