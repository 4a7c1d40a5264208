/*
 * Converts AccountFamily to and from a JSON object with Moshi, handing each property to a per-type
 * adapter fetched once from the Moshi instance in the constructor. Reading matches keys against a
 * prebuilt options table, keeps each value in a nullable local and skips unknown keys. Only after
 * the object closes does it check that all seven properties were present, then it builds the
 * instance. Writing emits all seven keys in a fixed order and rejects a null value instead of
 * writing JSON null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AccountFamilyJsonAdapter(moshi: Moshi) : JsonAdapter<AccountFamily>() {
    /**
     * Key order here fixes the indices selectName returns, so the when branches in fromJson must
     * stay aligned with it; for example "isParent" is index 2.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("familyLimit", "inviteCode", "isParent", "parentCustomerId",
                    "payForFamily", "planCredits", "members")

    /**
     * One Int adapter serves both familyLimit and planCredits; the last argument only names the
     * property in error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "familyLimit")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "inviteCode")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isParent")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "parentCustomerId")

    /**
     * Converting each element of members is left to whatever adapter Moshi resolves for
     * AccountFamilyMember.
     */
    private val arrayOfAccountFamilyMemberAdapter: JsonAdapter<Array<AccountFamilyMember>> =
            moshi.adapter(Types.arrayOf(AccountFamilyMember::class.java), emptySet(), "members")

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("AccountFamily").append(')')
        }

    override fun fromJson(reader: JsonReader): AccountFamily {
        reader.beginObject()
        var familyLimit: Int? = null
        var isParent: Boolean? = null
        var parentCustomerId: Long? = null
        var inviteCode: String? = null
        var payForFamily: Boolean? = null
        var planCredits: Int? = null
        var members: Array<AccountFamilyMember>? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are consumed so the reader
                    // stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected here, while an absent key is caught after
                    // the loop.
                    familyLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("familyLimit", "familyLimit", reader)
                }
                1 -> {
                    inviteCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inviteCode", "inviteCode", reader)
                }
                2 -> {
                    isParent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isParent", "isParent", reader)
                }
                3 -> {
                    parentCustomerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentCustomerId", "parentCustomerId", reader)
                }
                4 -> {
                    payForFamily = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payForFamily", "payForFamily", reader)
                }
                5 -> {
                    planCredits = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("planCredits", "planCredits", reader)
                }
                6 -> {
                    members = arrayOfAccountFamilyMemberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("members", "members", reader)
                }
            }
        }
        reader.endObject()
        // Presence checks run after endObject, so a missing key fails only once the whole object
        // has been read; an object lacking members passes every check but the last and throws
        // there.
        familyLimit ?: throw Util.missingProperty("familyLimit", "familyLimit", reader)
        inviteCode ?: throw Util.missingProperty("inviteCode", "inviteCode", reader)
        isParent ?: throw Util.missingProperty("isParent", "isParent", reader)
        parentCustomerId ?: throw Util.missingProperty("parentCustomerId", "parentCustomerId", reader)
        payForFamily ?: throw Util.missingProperty("payForFamily", "payForFamily", reader)
        planCredits ?: throw Util.missingProperty("planCredits", "planCredits", reader)
        members ?: throw Util.missingProperty("members", "members", reader)
        return AccountFamily(familyLimit, inviteCode, isParent, parentCustomerId, payForFamily, planCredits, members)
    }

    override fun toJson(writer: JsonWriter, value_: AccountFamily?) {
        // Callers that need to write nulls must wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("familyLimit")
        intAdapter.toJson(writer, value_.familyLimit)
        writer.name("inviteCode")
        stringAdapter.toJson(writer, value_.inviteCode)
        writer.name("isParent")
        booleanAdapter.toJson(writer, value_.isParent)
        writer.name("parentCustomerId")
        longAdapter.toJson(writer, value_.parentCustomerId)
        writer.name("payForFamily")
        booleanAdapter.toJson(writer, value_.payForFamily)
        writer.name("planCredits")
        intAdapter.toJson(writer, value_.planCredits)
        writer.name("members")
        arrayOfAccountFamilyMemberAdapter.toJson(writer, value_.members)
        writer.endObject()
    }
}
