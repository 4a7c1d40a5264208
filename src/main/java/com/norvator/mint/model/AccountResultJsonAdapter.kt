/*
 * Converts AccountResult to and from JSON objects using Moshi's streaming JsonReader and
 * JsonWriter. Each property goes through a delegate adapter for its type, fetched from the Moshi
 * instance at construction, so one delegate serves every property of that type. Decoding matches
 * keys against a fixed name table whose positions are the branch indices in fromJson, collects
 * values in local variables, and builds the object only after the closing brace has been read.
 * Required properties throw on an explicit JSON null or when absent, while plan, boltOns, family
 * and whiteGlove are assigned after construction and only when their keys appear. Encoding writes
 * every property under the same names, in table order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

/**
 * The Moshi instance is used only while the fields below are initialised; the delegates it returns
 * are kept and reused for every read and write.
 */
class AccountResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountResult>() {
    /**
     * Position in this list is the index selectName returns, so entries 0 to 34 must stay aligned
     * with the branches in fromJson; for example "msisdn" is entry 12 and is handled by branch 12.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountNumber", "autoRecharge",
            "canRecharge", "dataSpeed", "email", "firstName", "lastName", "globe", "intl", "ildLimited",
            "language", "masterAgent", "msisdn", "status", "tou", "wallet", "zipCode", "planCredits",
            "walletRechargeAmount", "multiLine", "deliveryType", "grossAddDt", "hasPendingDriveByPort",
            "kid", "enable6700Purchases", "subType", "username", "userId", "phone", "internet",
            "tablet", "plan", "boltOns", "family", "whiteGlove")

    /**
     * Shared by accountNumber, grossAddDt and userId; the boxed type lets a JSON null decode to
     * null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "accountNumber")

    /**
     * Shared by autoRecharge, canRecharge, globe and tou, all of which are required.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "autoRecharge")

    /**
     * Shared by the required dataSpeed, intl and ildLimited properties.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "dataSpeed")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "email")

    /**
     * Used for msisdn and status, the two required strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "msisdn")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
            emptySet(), "wallet")

    /**
     * Shared by planCredits and walletRechargeAmount, which may be null or absent.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "planCredits")

    private val nullableMultilineAdapter: JsonAdapter<Multiline?> =
        moshi.adapter<Multiline?>(Multiline::class.java, emptySet(), "multiLine")

    /**
     * Shared by hasPendingDriveByPort and enable6700Purchases.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "hasPendingDriveByPort")

    private val nullableKidDictAdapter: JsonAdapter<KidDict?> =
        moshi.adapter<KidDict?>(KidDict::class.java, emptySet(), "kid")

    /**
     * Decodes the nested phone, internet and tablet objects as further AccountResult values, so
     * each level of nesting in the JSON adds one level of recursion.
     */
    private val nullableAccountResultAdapter: JsonAdapter<AccountResult?> =
        moshi.adapter<AccountResult?>(AccountResult::class.java, emptySet(), "phone")

    private val nullableAccountPlanAdapter: JsonAdapter<AccountPlan?> =
        moshi.adapter<AccountPlan?>(AccountPlan::class.java, emptySet(), "plan")

    /**
     * Types.arrayOf builds the String[] type token needed to look up an adapter for boltOns.
     */
    private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
        moshi.adapter<Array<String>?>(Types.arrayOf(String::class.java), emptySet(), "boltOns")

    private val nullableAccountFamilyAdapter: JsonAdapter<AccountFamily?> =
        moshi.adapter<AccountFamily?>(AccountFamily::class.java, emptySet(), "family")

    private val nullableWhiteGloveAdapter: JsonAdapter<WhiteGlove?> =
        moshi.adapter<WhiteGlove?>(WhiteGlove::class.java, emptySet(), "whiteGlove")

    /**
     * Capacity 35 is the exact length of the result: 21 characters for the prefix with its opening
     * parenthesis, 13 for AccountResult and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AccountResult").append(')')
    }

    /**
     * Reads one JSON object, and the reader must be positioned at its opening brace. Keys may come
     * in any order, and a repeated key keeps its last value because each branch simply overwrites
     * its local.
     */
    override fun fromJson(reader: JsonReader): AccountResult {
        reader.beginObject()

        // Every local starts as null, even for primitive properties, so the checks after endObject
        // can tell an absent required key from a present one.
        var accountNumber: Long? = null
        var autoRecharge: Boolean? = null
        var canRecharge: Boolean? = null
        var dataSpeed: Int? = null
        var email: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var globe: Boolean? = null
        var intl: Int? = null
        var ildLimited: Int? = null
        var language: String? = null
        var masterAgent: String? = null
        var msisdn: String? = null
        var status: String? = null
        var tou: Boolean? = null
        var wallet: Double? = null
        var zipCode: String? = null
        var planCredits: Int? = null
        var walletRechargeAmount: Int? = null
        var multiLine: Multiline? = null
        var deliveryType: String? = null
        var grossAddDt: Long? = null
        var hasPendingDriveByPort: Boolean? = null
        var kid: KidDict? = null
        var enable6700Purchases: Boolean? = null
        var subType: String? = null
        var username: String? = null
        var userId: Long? = null
        var phone: AccountResult? = null
        var internet: AccountResult? = null
        var tablet: AccountResult? = null
        var plan: AccountPlan? = null
        // These flags separate an absent key from one present with null, which a null local alone
        // cannot: {"plan": null} sets planSet and later assigns null to result.plan, while no plan
        // key leaves whatever value AccountResult gives the property itself.
        var planSet: Boolean = false
        var boltOns: Array<String>? = null
        var boltOnsSet: Boolean = false
        var family: AccountFamily? = null
        var familySet: Boolean = false
        var whiteGlove: WhiteGlove? = null
        var whiteGloveSet: Boolean = false
        // Runs until the reader reaches the end of the current object; nested values are consumed
        // whole by the delegates.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> accountNumber = nullableLongAdapter.fromJson(reader)
                1 -> {
                    // A key that is present with a null value fails here. This error differs from
                    // the missing-property error raised after the loop for a key that never
                    // appeared.
                    autoRecharge = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("autoRecharge", "autoRecharge", reader)
                }

                2 -> {
                    canRecharge = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("canRecharge", "canRecharge", reader)
                }

                3 -> {
                    dataSpeed = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("dataSpeed", "dataSpeed", reader)
                }

                4 -> email = nullableStringAdapter.fromJson(reader)
                5 -> firstName = nullableStringAdapter.fromJson(reader)
                6 -> lastName = nullableStringAdapter.fromJson(reader)
                7 -> {
                    globe = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("globe", "globe", reader)
                }

                8 -> {
                    intl = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("intl", "intl", reader)
                }

                9 -> {
                    ildLimited = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("ildLimited", "ildLimited", reader)
                }

                10 -> language = nullableStringAdapter.fromJson(reader)
                11 -> masterAgent = nullableStringAdapter.fromJson(reader)
                12 -> {
                    msisdn = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("msisdn", "msisdn", reader)
                }

                13 -> {
                    status = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("status", "status", reader)
                }

                14 -> {
                    tou = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("tou", "tou", reader)
                }

                15 -> {
                    wallet = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("wallet", "wallet", reader)
                }

                16 -> zipCode = nullableStringAdapter.fromJson(reader)
                17 -> planCredits = nullableIntAdapter.fromJson(reader)
                18 -> walletRechargeAmount = nullableIntAdapter.fromJson(reader)
                19 -> multiLine = nullableMultilineAdapter.fromJson(reader)
                20 -> deliveryType = nullableStringAdapter.fromJson(reader)
                21 -> grossAddDt = nullableLongAdapter.fromJson(reader)
                22 -> hasPendingDriveByPort = nullableBooleanAdapter.fromJson(reader)
                23 -> kid = nullableKidDictAdapter.fromJson(reader)
                24 -> enable6700Purchases = nullableBooleanAdapter.fromJson(reader)
                25 -> subType = nullableStringAdapter.fromJson(reader)
                26 -> username = nullableStringAdapter.fromJson(reader)
                27 -> userId = nullableLongAdapter.fromJson(reader)
                28 -> phone = nullableAccountResultAdapter.fromJson(reader)
                29 -> internet = nullableAccountResultAdapter.fromJson(reader)
                30 -> tablet = nullableAccountResultAdapter.fromJson(reader)
                31 -> {
                    plan = nullableAccountPlanAdapter.fromJson(reader)
                    planSet = true
                }

                32 -> {
                    boltOns = nullableArrayOfStringAdapter.fromJson(reader)
                    boltOnsSet = true
                }

                33 -> {
                    family = nullableAccountFamilyAdapter.fromJson(reader)
                    familySet = true
                }

                34 -> {
                    whiteGlove = nullableWhiteGloveAdapter.fromJson(reader)
                    whiteGloveSet = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its whole value, including any nested object or array, are
                    // consumed so the next iteration starts at a key.
                    reader.skipValue()
                }
            }
        }
        // The object is built only after its closing brace, so a missing required key is reported
        // once the whole object has been consumed; for example an otherwise valid object lacking
        // msisdn fails at the msisdn check below.
        reader.endObject()
        // Any required local still null here means its key never appeared, which throws a
        // missing-property error. Optional locals pass through as null.
        val result = AccountResult(
            accountNumber = accountNumber,
            autoRecharge = autoRecharge ?: throw Util.missingProperty("autoRecharge", "autoRecharge", reader),
            canRecharge = canRecharge ?: throw Util.missingProperty("canRecharge", "canRecharge", reader),
            dataSpeed = dataSpeed ?: throw Util.missingProperty("dataSpeed", "dataSpeed", reader),
            email = email,
            firstName = firstName,
            lastName = lastName,
            globe = globe ?: throw Util.missingProperty("globe", "globe", reader),
            intl = intl ?: throw Util.missingProperty("intl", "intl", reader),
            ildLimited = ildLimited ?: throw Util.missingProperty("ildLimited", "ildLimited", reader),
            language = language,
            masterAgent = masterAgent,
            msisdn = msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            tou = tou ?: throw Util.missingProperty("tou", "tou", reader),
            wallet = wallet ?: throw Util.missingProperty("wallet", "wallet", reader),
            zipCode = zipCode,
            planCredits = planCredits,
            walletRechargeAmount = walletRechargeAmount,
            multiLine = multiLine,
            deliveryType = deliveryType,
            grossAddDt = grossAddDt,
            hasPendingDriveByPort = hasPendingDriveByPort,
            kid = kid,
            enable6700Purchases = enable6700Purchases,
            subType = subType,
            username = username,
            userId = userId,
            phone = phone,
            internet = internet,
            tablet = tablet
        )
        // Properties outside the constructor are only set when present in the JSON.
        if (planSet) {
            result.plan = plan
        }
        if (boltOnsSet) {
            result.boltOns = boltOns
        }
        if (familySet) {
            result.family = family
        }
        if (whiteGloveSet) {
            result.whiteGlove = whiteGlove
        }
        return result
    }

    override
    /**
     * Hands every property to the writer, including null ones, under the same names and in the
     * same order as the options table, so its output can be read back by fromJson.
     */
    fun toJson(writer: JsonWriter, value_: AccountResult?) {
        // Only a null top-level value is rejected; null properties inside a non-null value are
        // written through the nullable delegates.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountNumber")
        nullableLongAdapter.toJson(writer, value_.accountNumber)
        writer.name("autoRecharge")
        booleanAdapter.toJson(writer, value_.autoRecharge)
        writer.name("canRecharge")
        booleanAdapter.toJson(writer, value_.canRecharge)
        writer.name("dataSpeed")
        intAdapter.toJson(writer, value_.dataSpeed)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("firstName")
        nullableStringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        nullableStringAdapter.toJson(writer, value_.lastName)
        writer.name("globe")
        booleanAdapter.toJson(writer, value_.globe)
        writer.name("intl")
        intAdapter.toJson(writer, value_.intl)
        writer.name("ildLimited")
        intAdapter.toJson(writer, value_.ildLimited)
        writer.name("language")
        nullableStringAdapter.toJson(writer, value_.language)
        writer.name("masterAgent")
        nullableStringAdapter.toJson(writer, value_.masterAgent)
        writer.name("msisdn")
        stringAdapter.toJson(writer, value_.msisdn)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("tou")
        booleanAdapter.toJson(writer, value_.tou)
        writer.name("wallet")
        doubleAdapter.toJson(writer, value_.wallet)
        writer.name("zipCode")
        nullableStringAdapter.toJson(writer, value_.zipCode)
        writer.name("planCredits")
        nullableIntAdapter.toJson(writer, value_.planCredits)
        writer.name("walletRechargeAmount")
        nullableIntAdapter.toJson(writer, value_.walletRechargeAmount)
        writer.name("multiLine")
        nullableMultilineAdapter.toJson(writer, value_.multiLine)
        writer.name("deliveryType")
        nullableStringAdapter.toJson(writer, value_.deliveryType)
        writer.name("grossAddDt")
        nullableLongAdapter.toJson(writer, value_.grossAddDt)
        writer.name("hasPendingDriveByPort")
        nullableBooleanAdapter.toJson(writer, value_.hasPendingDriveByPort)
        writer.name("kid")
        nullableKidDictAdapter.toJson(writer, value_.kid)
        writer.name("enable6700Purchases")
        nullableBooleanAdapter.toJson(writer, value_.enable6700Purchases)
        writer.name("subType")
        nullableStringAdapter.toJson(writer, value_.subType)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value_.userId)
        writer.name("phone")
        // Each nested account is written by the same AccountResult delegate, so output recurses as
        // deeply as the object graph goes.
        nullableAccountResultAdapter.toJson(writer, value_.phone)
        writer.name("internet")
        nullableAccountResultAdapter.toJson(writer, value_.internet)
        writer.name("tablet")
        nullableAccountResultAdapter.toJson(writer, value_.tablet)
        writer.name("plan")
        // plan, boltOns, family and whiteGlove are always written, even though fromJson assigns
        // them only when their keys are present.
        nullableAccountPlanAdapter.toJson(writer, value_.plan)
        writer.name("boltOns")
        nullableArrayOfStringAdapter.toJson(writer, value_.boltOns)
        writer.name("family")
        nullableAccountFamilyAdapter.toJson(writer, value_.family)
        writer.name("whiteGlove")
        nullableWhiteGloveAdapter.toJson(writer, value_.whiteGlove)
        writer.endObject()
    }
}
