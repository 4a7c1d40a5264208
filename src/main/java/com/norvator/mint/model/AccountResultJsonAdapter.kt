package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class AccountResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountResult>() {
    /**
     * Each name's position is the index selectName returns, and the when branches in fromJson
     * match on those indices (0 for accountNumber through 34 for whiteGlove). Inserting or
     * reordering a name here shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountNumber", "autoRecharge",
            "canRecharge", "dataSpeed", "email", "firstName", "lastName", "globe", "intl", "ildLimited",
            "language", "masterAgent", "msisdn", "status", "tou", "wallet", "zipCode", "planCredits",
            "walletRechargeAmount", "multiLine", "deliveryType", "grossAddDt", "hasPendingDriveByPort",
            "kid", "enable6700Purchases", "subType", "username", "userId", "phone", "internet",
            "tablet", "plan", "boltOns", "family", "whiteGlove")

    /**
     * Adapters are shared by type, not per key. The last argument only names a property for error
     * messages, so this one also serves grossAddDt and userId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "accountNumber")

    /**
     * This type is non-null and serves autoRecharge, canRecharge, globe and tou. fromJson rejects
     * a JSON null for any of them.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
            emptySet(), "autoRecharge")

    /**
     * Shared by dataSpeed, intl and ildLimited, all of which must be present and non-null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "dataSpeed")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "email")

    /**
     * Serves msisdn and status. Unlike nullableStringAdapter, a null result here is treated as an
     * error by fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "msisdn")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
            emptySet(), "wallet")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "planCredits")

    private val nullableMultilineAdapter: JsonAdapter<Multiline?> =
        moshi.adapter<Multiline?>(Multiline::class.java, emptySet(), "multiLine")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "hasPendingDriveByPort")

    private val nullableKidDictAdapter: JsonAdapter<KidDict?> =
        moshi.adapter<KidDict?>(KidDict::class.java, emptySet(), "kid")

    /**
     * The phone, internet and tablet values are whole AccountResult objects, looked up from Moshi
     * like any other type.
     */
    private val nullableAccountResultAdapter: JsonAdapter<AccountResult?> =
        moshi.adapter<AccountResult?>(AccountResult::class.java, emptySet(), "phone")

    private val nullableAccountPlanAdapter: JsonAdapter<AccountPlan?> =
        moshi.adapter<AccountPlan?>(AccountPlan::class.java, emptySet(), "plan")

    private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
        moshi.adapter<Array<String>?>(Types.arrayOf(String::class.java), emptySet(), "boltOns")

    private val nullableAccountFamilyAdapter: JsonAdapter<AccountFamily?> =
        moshi.adapter<AccountFamily?>(AccountFamily::class.java, emptySet(), "family")

    private val nullableWhiteGloveAdapter: JsonAdapter<WhiteGlove?> =
        moshi.adapter<WhiteGlove?>(WhiteGlove::class.java, emptySet(), "whiteGlove")

    /**
     * Capacity 35 is the exact length: 21 for "GeneratedJsonAdapter(", 13 for "AccountResult" and
     * 1 for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AccountResult").append(')')
    }

    override fun fromJson(reader: JsonReader): AccountResult {
        var _reader: JsonReader = reader
        _reader.beginObject()

        // Every local starts null so an absent key can be told from one that was read. A key
        // repeated in the JSON overwrites the earlier value.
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
        // The Set flags tell "absent" apart from "explicitly null" for the four properties
        // assigned after construction, since a null local alone cannot.
        var planSet: Boolean = false
        var boltOns: Array<String>? = null
        var boltOnsSet: Boolean = false
        var family: AccountFamily? = null
        var familySet: Boolean = false
        var whiteGlove: WhiteGlove? = null
        var whiteGloveSet: Boolean = false
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> accountNumber = nullableLongAdapter.fromJson(_reader)
                1 -> {
                    // A JSON null for a required key fails here with unexpectedNull, before the
                    // rest of the object is read.
                    autoRecharge = booleanAdapter.fromJson(_reader) ?:
                        throw Util.unexpectedNull("autoRecharge", "autoRecharge", _reader)
                }

                2 -> {
                    canRecharge = booleanAdapter.fromJson(_reader) ?:
                        throw Util.unexpectedNull("canRecharge", "canRecharge", _reader)
                }

                3 -> {
                    dataSpeed = intAdapter.fromJson(_reader) ?:
                        throw Util.unexpectedNull("dataSpeed", "dataSpeed", _reader)
                }

                4 -> email = nullableStringAdapter.fromJson(_reader)
                5 -> firstName = nullableStringAdapter.fromJson(_reader)
                6 -> lastName = nullableStringAdapter.fromJson(_reader)
                7 -> {
                    globe = booleanAdapter.fromJson(_reader) ?:
                        throw Util.unexpectedNull("globe", "globe", _reader)
                }

                8 -> {
                    intl = intAdapter.fromJson(_reader) ?:
                        throw Util.unexpectedNull("intl", "intl", _reader)
                }

                9 -> {
                    ildLimited = intAdapter.fromJson(_reader) ?:
                        throw Util.unexpectedNull("ildLimited", "ildLimited", _reader)
                }

                10 -> language = nullableStringAdapter.fromJson(_reader)
                11 -> masterAgent = nullableStringAdapter.fromJson(_reader)
                12 -> {
                    msisdn = stringAdapter.fromJson(_reader) ?:
                        throw Util.unexpectedNull("msisdn", "msisdn", _reader)
                }

                13 -> {
                    status = stringAdapter.fromJson(_reader) ?:
                        throw Util.unexpectedNull("status", "status", _reader)
                }

                14 -> {
                    tou = booleanAdapter.fromJson(_reader) ?:
                        throw Util.unexpectedNull("tou", "tou", _reader)
                }

                15 -> {
                    wallet = doubleAdapter.fromJson(_reader) ?:
                        throw Util.unexpectedNull("wallet", "wallet", _reader)
                }

                16 -> zipCode = nullableStringAdapter.fromJson(_reader)
                17 -> planCredits = nullableIntAdapter.fromJson(_reader)
                18 -> walletRechargeAmount = nullableIntAdapter.fromJson(_reader)
                19 -> multiLine = nullableMultilineAdapter.fromJson(_reader)
                20 -> deliveryType = nullableStringAdapter.fromJson(_reader)
                21 -> grossAddDt = nullableLongAdapter.fromJson(_reader)
                22 -> hasPendingDriveByPort = nullableBooleanAdapter.fromJson(_reader)
                23 -> kid = nullableKidDictAdapter.fromJson(_reader)
                24 -> enable6700Purchases = nullableBooleanAdapter.fromJson(_reader)
                25 -> subType = nullableStringAdapter.fromJson(_reader)
                26 -> username = nullableStringAdapter.fromJson(_reader)
                27 -> userId = nullableLongAdapter.fromJson(_reader)
                28 -> phone = nullableAccountResultAdapter.fromJson(_reader)
                29 -> internet = nullableAccountResultAdapter.fromJson(_reader)
                30 -> tablet = nullableAccountResultAdapter.fromJson(_reader)
                31 -> {
                    plan = nullableAccountPlanAdapter.fromJson(_reader)
                    planSet = true
                }

                32 -> {
                    boltOns = nullableArrayOfStringAdapter.fromJson(_reader)
                    boltOnsSet = true
                }

                33 -> {
                    family = nullableAccountFamilyAdapter.fromJson(_reader)
                    familySet = true
                }

                34 -> {
                    whiteGlove = nullableWhiteGloveAdapter.fromJson(_reader)
                    whiteGloveSet = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // skipValue also consumes nested objects or arrays, so unrecognised keys never
                    // stop the parse.
                    _reader.skipValue()
                }
            }
        }
        // Required keys are checked only after the whole object is consumed. A missing one fails
        // with missingProperty instead of taking a default.
        _reader.endObject()
        // Ten keys are required: autoRecharge, canRecharge, dataSpeed, globe, intl, ildLimited,
        // msisdn, status, tou and wallet. All other constructor arguments take null when absent.
        val result = AccountResult(
            accountNumber = accountNumber,
            autoRecharge = autoRecharge ?: throw Util.missingProperty("autoRecharge", "autoRecharge", _reader),
            canRecharge = canRecharge ?: throw Util.missingProperty("canRecharge", "canRecharge", _reader),
            dataSpeed = dataSpeed ?: throw Util.missingProperty("dataSpeed", "dataSpeed", _reader),
            email = email,
            firstName = firstName,
            lastName = lastName,
            globe = globe ?: throw Util.missingProperty("globe", "globe", _reader),
            intl = intl ?: throw Util.missingProperty("intl", "intl", _reader),
            ildLimited = ildLimited ?: throw Util.missingProperty("ildLimited", "ildLimited", _reader),
            language = language,
            masterAgent = masterAgent,
            msisdn = msisdn ?: throw Util.missingProperty("msisdn", "msisdn", _reader),
            status = status ?: throw Util.missingProperty("status", "status", _reader),
            tou = tou ?: throw Util.missingProperty("tou", "tou", _reader),
            wallet = wallet ?: throw Util.missingProperty("wallet", "wallet", _reader),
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
            // An explicit JSON null still sets the flag, so it replaces whatever value the
            // property held after construction. An absent key leaves that value untouched.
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
     * Writes all 35 keys in the same order as options, one value each, so a round trip through
     * fromJson sees every key as present.
     */
    fun toJson(writer: JsonWriter, value_: AccountResult?) {
        var _writer: JsonWriter = writer
        if (value_ == null) {
            // A null top-level value is refused; nullSafe() on this adapter is the way to write
            // JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer.beginObject()
        // Null property values go through the writer's null handling. Whether the key then appears
        // depends on the writer's serializeNulls setting.
        _writer.name("accountNumber")
        nullableLongAdapter.toJson(_writer, value_.accountNumber)
        _writer.name("autoRecharge")
        // These properties are non-null in AccountResult, so a value is always written for them.
        booleanAdapter.toJson(_writer, value_.autoRecharge)
        _writer.name("canRecharge")
        booleanAdapter.toJson(_writer, value_.canRecharge)
        _writer.name("dataSpeed")
        intAdapter.toJson(_writer, value_.dataSpeed)
        _writer.name("email")
        nullableStringAdapter.toJson(_writer, value_.email)
        _writer.name("firstName")
        nullableStringAdapter.toJson(_writer, value_.firstName)
        _writer.name("lastName")
        nullableStringAdapter.toJson(_writer, value_.lastName)
        _writer.name("globe")
        booleanAdapter.toJson(_writer, value_.globe)
        _writer.name("intl")
        intAdapter.toJson(_writer, value_.intl)
        _writer.name("ildLimited")
        intAdapter.toJson(_writer, value_.ildLimited)
        _writer.name("language")
        nullableStringAdapter.toJson(_writer, value_.language)
        _writer.name("masterAgent")
        nullableStringAdapter.toJson(_writer, value_.masterAgent)
        _writer.name("msisdn")
        stringAdapter.toJson(_writer, value_.msisdn)
        _writer.name("status")
        stringAdapter.toJson(_writer, value_.status)
        _writer.name("tou")
        booleanAdapter.toJson(_writer, value_.tou)
        _writer.name("wallet")
        doubleAdapter.toJson(_writer, value_.wallet)
        _writer.name("zipCode")
        nullableStringAdapter.toJson(_writer, value_.zipCode)
        _writer.name("planCredits")
        nullableIntAdapter.toJson(_writer, value_.planCredits)
        _writer.name("walletRechargeAmount")
        nullableIntAdapter.toJson(_writer, value_.walletRechargeAmount)
        _writer.name("multiLine")
        nullableMultilineAdapter.toJson(_writer, value_.multiLine)
        _writer.name("deliveryType")
        nullableStringAdapter.toJson(_writer, value_.deliveryType)
        _writer.name("grossAddDt")
        nullableLongAdapter.toJson(_writer, value_.grossAddDt)
        _writer.name("hasPendingDriveByPort")
        nullableBooleanAdapter.toJson(_writer, value_.hasPendingDriveByPort)
        _writer.name("kid")
        nullableKidDictAdapter.toJson(_writer, value_.kid)
        _writer.name("enable6700Purchases")
        nullableBooleanAdapter.toJson(_writer, value_.enable6700Purchases)
        _writer.name("subType")
        nullableStringAdapter.toJson(_writer, value_.subType)
        _writer.name("username")
        nullableStringAdapter.toJson(_writer, value_.username)
        _writer.name("userId")
        nullableLongAdapter.toJson(_writer, value_.userId)
        _writer.name("phone")
        nullableAccountResultAdapter.toJson(_writer, value_.phone)
        _writer.name("internet")
        nullableAccountResultAdapter.toJson(_writer, value_.internet)
        _writer.name("tablet")
        nullableAccountResultAdapter.toJson(_writer, value_.tablet)
        _writer.name("plan")
        // plan, boltOns, family and whiteGlove are written from their current values, whether
        // those came from JSON or from construction.
        nullableAccountPlanAdapter.toJson(_writer, value_.plan)
        _writer.name("boltOns")
        nullableArrayOfStringAdapter.toJson(_writer, value_.boltOns)
        _writer.name("family")
        nullableAccountFamilyAdapter.toJson(_writer, value_.family)
        _writer.name("whiteGlove")
        nullableWhiteGloveAdapter.toJson(_writer, value_.whiteGlove)
        _writer.endObject()
    }
}
