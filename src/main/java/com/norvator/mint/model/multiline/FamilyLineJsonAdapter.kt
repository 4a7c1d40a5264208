/*
 * Converts FamilyLine to and from JSON with Moshi, mapping each of its 25 JSON names to a typed
 * sub-adapter that is looked up once from the Moshi instance when the adapter is created. Reading
 * first collects values into locals. It then builds the object from the eleven constructor values
 * and copies in the body properties, so an absent key leaves the model's default in place. Writing
 * emits every property in a fixed order. The names in options, the index branches in fromJson and
 * the property list in toJson must be kept in step whenever a property is added, removed or
 * renamed.
 */
package com.norvator.mint.model.multiline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.norvator.mint.model.PlanResult

class FamilyLineJsonAdapter(moshi: Moshi) : JsonAdapter<FamilyLine>() {

    /**
     * selectName returns a position in this list, so entry 0 is id and entry 24 is isPlanChanged.
     * Reordering the list without renumbering the when branches would send values into the wrong
     * locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "joinDate",
            "nickName",
            "msisdn",
            "walletAmount",
            "suspended",
            "currentPlan",
            "nextPlan",
            "avatar",
            "avatarLarge",
            "promoStatus",
            "paidInSession",
            "roaming",
            "data",
            "unlimited",
            "isUnnecessary",
            "isNextUnnecessary",
            "isUserOnCostco",
            "costcoDiscount",
            "isUserOnB12G12",
            "b12g12Discount",
            "isCanadaAvailable",
            "plans",
            "contract",
            "isPlanChanged"
    )

    /**
     * One adapter per value type is shared by every property of that type. The last argument only
     * names a property for Moshi to describe if no adapter can be found.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * These primitive adapters produce non-null values, so a JSON null for joinDate, walletAmount,
     * suspended or any non-null Boolean makes reading fail instead of falling back to a default.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "joinDate")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "walletAmount")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "suspended")
    private val nullableCurrentPlanAdapter: JsonAdapter<CurrentPlan?> = moshi.adapter(CurrentPlan::class.java, emptySet(), "currentPlan")
    private val nullableNextPlanAdapter: JsonAdapter<NextPlan?> = moshi.adapter(NextPlan::class.java, emptySet(), "nextPlan")
    private val nullableRoamAdapter: JsonAdapter<Roam?> = moshi.adapter(Roam::class.java, emptySet(), "roaming")
    private val nullableDataAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java, emptySet(), "data")
    /**
     * Boxed Int adapter, shared by costcoDiscount and b12g12Discount, so JSON null is accepted for
     * both.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "costcoDiscount")
    /**
     * Types.arrayOf asks Moshi for an array adapter whose elements go through PlanResult's own
     * adapter.
     */
    private val nullableArrayOfPlanResultAdapter: JsonAdapter<Array<PlanResult>?> = moshi.adapter(Types.arrayOf(PlanResult::class.java), emptySet(), "plans")
    private val nullableFamilyContractAdapter: JsonAdapter<FamilyContract?> = moshi.adapter(FamilyContract::class.java, emptySet(), "contract")
    /**
     * Boxed Boolean adapter, so isPlanChanged, unlike the other flags, may be read and written as
     * null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPlanChanged")

    /**
     * Produces GeneratedJsonAdapter(FamilyLine) for logs and debugging.
     */
    override fun toString(): String {
        return StringBuilder(32).apply { append("GeneratedJsonAdapter(").append("FamilyLine").append(')') }
                .toString()
    }
    /**
     * Non-null body properties use a null local to mean that the key was not seen. Nullable ones
     * pair a local with a Set flag, because a null local alone cannot tell an absent key from an
     * explicit JSON null.
     */
    override fun fromJson(reader: JsonReader): FamilyLine {
        var paidInSession: Boolean? = null
        var roamingSet = 0
        var roaming: Roam? = null
        var dataSet = 0
        var data: Data? = null
        var unlimited: Boolean? = null
        var isUnnecessary: Boolean? = null
        var isNextUnnecessary: Boolean? = null
        var isUserOnCostco: Boolean? = null
        var costcoDiscountSet = 0
        var costcoDiscount: Int? = null
        var isUserOnB12G12: Boolean? = null
        var b12g12DiscountSet = 0
        var b12g12Discount: Int? = null
        var isCanadaAvailable: Boolean? = null
        var plansSet = 0
        var plans: Array<PlanResult>? = null
        var contractSet = 0
        var contract: FamilyContract? = null
        var isPlanChangedSet = 0
        var isPlanChanged: Boolean? = null
        reader.beginObject()
        var id: String? = null
        var joinDate: Long? = null
        var nickName: String? = null
        var msisdn: String? = null
        var walletAmount: Int? = null
        var suspended: Boolean? = null
        var currentPlan: CurrentPlan? = null
        var nextPlan: NextPlan? = null
        var avatar: String? = null
        var avatarLarge: String? = null
        var promoStatus: String? = null
        // Keys may arrive in any order. A repeated key overwrites the earlier local, so the last
        // occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    joinDate = longAdapter.fromJson(reader)
                    // An explicit JSON null for a required primitive is rejected here, and the
                    // error names the property and the reader's path.
                    if (joinDate == null) {
                        throw Util.unexpectedNull("joinDate", "joinDate", reader)
                    }
                }
                2 -> {
                    nickName = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    msisdn = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    walletAmount = intAdapter.fromJson(reader)
                    if (walletAmount == null) {
                        throw Util.unexpectedNull("walletAmount", "walletAmount", reader)
                    }
                }
                5 -> {
                    suspended = booleanAdapter.fromJson(reader)
                    if (suspended == null) {
                        throw Util.unexpectedNull("suspended", "suspended", reader)
                    }
                }
                6 -> {
                    currentPlan = nullableCurrentPlanAdapter.fromJson(reader)
                }
                7 -> {
                    nextPlan = nullableNextPlanAdapter.fromJson(reader)
                }
                8 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    avatarLarge = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    promoStatus = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    // paidInSession is not a constructor parameter, but a JSON null is still
                    // rejected, as it is for the other non-null Boolean body properties.
                    paidInSession = booleanAdapter.fromJson(reader)
                    if (paidInSession == null) {
                        throw Util.unexpectedNull("paidInSession", "paidInSession", reader)
                    }
                }
                12 -> {
                    roaming = nullableRoamAdapter.fromJson(reader)
                    // Marked as seen even when the value is JSON null, so an explicit null is
                    // assigned to the result below while an absent key leaves the property
                    // untouched.
                    roamingSet = 1
                }
                13 -> {
                    data = nullableDataAdapter.fromJson(reader)
                    dataSet = 1
                }
                14 -> {
                    unlimited = booleanAdapter.fromJson(reader)
                    if (unlimited == null) {
                        throw Util.unexpectedNull("unlimited", "unlimited", reader)
                    }
                }
                15 -> {
                    isUnnecessary = booleanAdapter.fromJson(reader)
                    if (isUnnecessary == null) {
                        throw Util.unexpectedNull("isUnnecessary", "isUnnecessary", reader)
                    }
                }
                16 -> {
                    isNextUnnecessary = booleanAdapter.fromJson(reader)
                    if (isNextUnnecessary == null) {
                        throw Util.unexpectedNull("isNextUnnecessary",
                                "isNextUnnecessary", reader)
                    }
                }
                17 -> {
                    isUserOnCostco = booleanAdapter.fromJson(reader)
                    if (isUserOnCostco == null) {
                        throw Util.unexpectedNull("isUserOnCostco", "isUserOnCostco", reader)
                    }
                }
                18 -> {
                    costcoDiscount = nullableIntAdapter.fromJson(reader)
                    // For {"costcoDiscount": null} the local stays null but costcoDiscountSet
                    // becomes 1, so the result's property is assigned null. Without the key, the
                    // property keeps its initializer.
                    costcoDiscountSet = 1
                }
                19 -> {
                    isUserOnB12G12 = booleanAdapter.fromJson(reader)
                    if (isUserOnB12G12 == null) {
                        throw Util.unexpectedNull("isUserOnB12G12", "isUserOnB12G12", reader)
                    }
                }
                20 -> {
                    b12g12Discount = nullableIntAdapter.fromJson(reader)
                    b12g12DiscountSet = 1
                }
                21 -> {
                    isCanadaAvailable = booleanAdapter.fromJson(reader)
                    if (isCanadaAvailable == null) {
                        throw Util.unexpectedNull("isCanadaAvailable", "isCanadaAvailable", reader)
                    }
                }
                22 -> {
                    plans = nullableArrayOfPlanResultAdapter.fromJson(reader)
                    plansSet = 1
                }
                23 -> {
                    contract = nullableFamilyContractAdapter.fromJson(reader)
                    contractSet = 1
                }
                24 -> {
                    isPlanChanged = nullableBooleanAdapter.fromJson(reader)
                    isPlanChangedSet = 1
                }
            }
        }
        // endObject consumes the closing brace, so the reader is left after this object for
        // whatever reads next.
        reader.endObject()
        // Required constructor values that never appeared fail with missingProperty. For example,
        // an object with no walletAmount key throws even if every other key is valid.
        val result = FamilyLine(
                id = id,
                joinDate = joinDate ?: throw Util.missingProperty("joinDate", "joinDate", reader),
                nickName = nickName,
                msisdn = msisdn,
                walletAmount = walletAmount ?: throw Util.missingProperty("walletAmount", "walletAmount", reader),
                suspended = suspended ?: throw Util.missingProperty("suspended", "suspended", reader),
                currentPlan = currentPlan,
                nextPlan = nextPlan,
                avatar = avatar,
                avatarLarge = avatarLarge,
                promoStatus = promoStatus
        ).apply {
            // An absent key leaves the local null, so the Elvis operator falls back to the value
            // the instance already has, false from its initializer.
            this.paidInSession = paidInSession ?: this.paidInSession
        }
        // Assigned only if the key appeared; otherwise roaming stays at its null initializer.
        if (roamingSet != 0) {
            result.roaming = roaming
        }
        if (dataSet != 0) {
            result.data = data
        }
        // Same fallback pattern: {"unlimited": true} sets true, while a missing key keeps false.
        result.unlimited = unlimited ?: result.unlimited
        result.isUnnecessary = isUnnecessary ?: result.isUnnecessary
        result.isNextUnnecessary = isNextUnnecessary ?: result.isNextUnnecessary
        result.isUserOnCostco = isUserOnCostco ?: result.isUserOnCostco
        if (costcoDiscountSet != 0) {
            result.costcoDiscount = costcoDiscount
        }
        result.isUserOnB12G12 = isUserOnB12G12 ?: result.isUserOnB12G12
        if (b12g12DiscountSet != 0) {
            result.b12g12Discount = b12g12Discount
        }
        result.isCanadaAvailable = isCanadaAvailable ?: result.isCanadaAvailable
        if (plansSet != 0) {
            result.plans = plans
        }
        if (contractSet != 0) {
            result.contract = contract
        }
        if (isPlanChangedSet != 0) {
            result.isPlanChanged = isPlanChanged
        }
        return result
    }

    /**
     * Writes all 25 properties under the same names fromJson reads, so the output can be read
     * back. This includes the body properties that the Parcel form does not carry.
     */
    override fun toJson(writer: JsonWriter, value_: FamilyLine?) {
        // A null FamilyLine is refused outright rather than being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("joinDate")
        longAdapter.toJson(writer, value_.joinDate)
        writer.name("nickName")
        nullableStringAdapter.toJson(writer, value_.nickName)
        writer.name("msisdn")
        nullableStringAdapter.toJson(writer, value_.msisdn)
        writer.name("walletAmount")
        intAdapter.toJson(writer, value_.walletAmount)
        writer.name("suspended")
        booleanAdapter.toJson(writer, value_.suspended)
        writer.name("currentPlan")
        // Null nested values go through the nullable adapters, which write a JSON null. Whether
        // that name and null pair appears in the output depends on the writer's serializeNulls
        // setting.
        nullableCurrentPlanAdapter.toJson(writer, value_.currentPlan)
        writer.name("nextPlan")
        nullableNextPlanAdapter.toJson(writer, value_.nextPlan)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("avatarLarge")
        nullableStringAdapter.toJson(writer, value_.avatarLarge)
        writer.name("promoStatus")
        nullableStringAdapter.toJson(writer, value_.promoStatus)
        writer.name("paidInSession")
        booleanAdapter.toJson(writer, value_.paidInSession)
        writer.name("roaming")
        nullableRoamAdapter.toJson(writer, value_.roaming)
        writer.name("data")
        nullableDataAdapter.toJson(writer, value_.data)
        writer.name("unlimited")
        booleanAdapter.toJson(writer, value_.unlimited)
        writer.name("isUnnecessary")
        booleanAdapter.toJson(writer, value_.isUnnecessary)
        writer.name("isNextUnnecessary")
        booleanAdapter.toJson(writer, value_.isNextUnnecessary)
        writer.name("isUserOnCostco")
        booleanAdapter.toJson(writer, value_.isUserOnCostco)
        writer.name("costcoDiscount")
        nullableIntAdapter.toJson(writer, value_.costcoDiscount)
        writer.name("isUserOnB12G12")
        booleanAdapter.toJson(writer, value_.isUserOnB12G12)
        writer.name("b12g12Discount")
        nullableIntAdapter.toJson(writer, value_.b12g12Discount)
        writer.name("isCanadaAvailable")
        booleanAdapter.toJson(writer, value_.isCanadaAvailable)
        writer.name("plans")
        nullableArrayOfPlanResultAdapter.toJson(writer, value_.plans)
        writer.name("contract")
        nullableFamilyContractAdapter.toJson(writer, value_.contract)
        writer.name("isPlanChanged")
        // Nullable Boolean adapter, so a null isPlanChanged is written as null rather than being
        // coerced to false.
        nullableBooleanAdapter.toJson(writer, value_.isPlanChanged)
        writer.endObject()
    }
}
