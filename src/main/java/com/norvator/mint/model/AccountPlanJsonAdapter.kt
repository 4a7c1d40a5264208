/*
 * Converts AccountPlan objects to and from JSON objects using Moshi's streaming reader and writer.
 * Names are matched against a fixed options list whose index picks the property, and each value is
 * read through a child adapter built once in the constructor. Values collect in local variables
 * until the object ends, and only then is the plan built. Five properties are required; the rest
 * may be absent or null, and unknown names are skipped. Writing emits all fourteen names in one
 * fixed order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AccountPlanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountPlan>() {
    /**
     * selectName returns the position of a matched name in this list, so this order must match the
     * numbered branches in fromJson: "months" sits at index 6 and lands in branch 6. A name not in
     * the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("endOfCycle",
        "exp",
        "id",
        "nextPlan",
        "currentDays",
        "currentMonth",
        "months",
        "subType",
        "amountDue",
        "renewalBalance",
        "promoDiscountAmount",
        "promoStatus",
        "activePromo",
        "promos")

    /**
     * Child adapters are shared by type: intAdapter serves exp and months, stringAdapter serves id
     * and nextPlan, and nullableIntAdapter serves five properties.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "endOfCycle")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "exp")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * Built from the boxed Integer type rather than primitive int, so a JSON null comes back as
     * Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "currentDays")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "subType")

    private val nullableAccountPlanPromoAdapter: JsonAdapter<AccountPlanPromo?> =
        moshi.adapter(AccountPlanPromo::class.java, emptySet(), "activePromo")

    private val nullableArrayOfOfsPlanPromoAdapter: JsonAdapter<Array<OfsPlanPromo>?> =
        moshi.adapter(Types.arrayOf(OfsPlanPromo::class.java), emptySet(), "promos")

    /**
     * Capacity 33 is the exact length of the text: 21 characters of prefix, 11 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AccountPlan").append(')')
    }

    /**
     * Every property starts as null so that "never seen" can be told apart after the loop; if a
     * name appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): AccountPlan {
        var endOfCycle: Long? = null
        var exp: Int? = null
        var id: String? = null
        var nextPlan: String? = null
        var currentDays: Int? = null
        var currentMonth: Int? = null
        var months: Int? = null
        var subType: String? = null
        var amountDue: Int? = null
        var renewalBalance: Int? = null
        var promoDiscountAmount: Int? = null
        var promoStatus: String? = null
        var activePromo: AccountPlanPromo? = null
        var promos: Array<OfsPlanPromo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For a required property, an explicit JSON null fails at once via unexpectedNull,
                // while an absent name is only caught after the loop.
                0 ->
                    endOfCycle = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endOfCycle",
                        "endOfCycle", reader)
                1 ->
                    exp = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exp", "exp",
                        reader)
                2 ->
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                3 ->
                    nextPlan = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nextPlan",
                        "nextPlan", reader)
                // Optional properties keep null, so a JSON null and a missing name both end as
                // null.
                4 ->
                    currentDays = nullableIntAdapter.fromJson(reader)
                5 ->
                    currentMonth = nullableIntAdapter.fromJson(reader)
                6 ->
                    months = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("months",
                        "months", reader)
                7 ->
                    subType = nullableStringAdapter.fromJson(reader)
                8 ->
                    amountDue = nullableIntAdapter.fromJson(reader)
                9 ->
                    renewalBalance = nullableIntAdapter.fromJson(reader)
                10 ->
                    promoDiscountAmount = nullableIntAdapter.fromJson(reader)
                11 ->
                    promoStatus = nullableStringAdapter.fromJson(reader)
                12 ->
                    activePromo = nullableAccountPlanPromoAdapter.fromJson(reader)
                13 ->
                    promos = nullableArrayOfOfsPlanPromoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects or arrays included, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties are checked only here: input with exp, id, nextPlan and months but
        // no endOfCycle reads to the end of the object, then throws missingProperty for
        // endOfCycle.
        return AccountPlan(
            endOfCycle = endOfCycle ?: throw Util.missingProperty("endOfCycle", "endOfCycle", reader),
            exp = exp ?: throw Util.missingProperty("exp", "exp", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            nextPlan = nextPlan ?: throw Util.missingProperty("nextPlan", "nextPlan", reader),
            currentDays = currentDays,
            currentMonth = currentMonth,
            months = months ?: throw Util.missingProperty("months", "months", reader),
            subType = subType,
            amountDue = amountDue,
            renewalBalance = renewalBalance,
            promoDiscountAmount = promoDiscountAmount,
            promoStatus = promoStatus,
            activePromo = activePromo,
            promos = promos
        )
    }

    /**
     * Throws on a null plan instead of writing JSON null; callers wanting null output must wrap
     * the adapter with nullSafe(). Every name is written even when its value is null, and whether
     * such a pair appears in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: AccountPlan?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("endOfCycle")
        longAdapter.toJson(writer, value_.endOfCycle)
        writer.name("exp")
        intAdapter.toJson(writer, value_.exp)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("nextPlan")
        stringAdapter.toJson(writer, value_.nextPlan)
        writer.name("currentDays")
        nullableIntAdapter.toJson(writer, value_.currentDays)
        writer.name("currentMonth")
        nullableIntAdapter.toJson(writer, value_.currentMonth)
        writer.name("months")
        intAdapter.toJson(writer, value_.months)
        writer.name("subType")
        nullableStringAdapter.toJson(writer, value_.subType)
        writer.name("amountDue")
        nullableIntAdapter.toJson(writer, value_.amountDue)
        writer.name("renewalBalance")
        nullableIntAdapter.toJson(writer, value_.renewalBalance)
        writer.name("promoDiscountAmount")
        nullableIntAdapter.toJson(writer, value_.promoDiscountAmount)
        writer.name("promoStatus")
        nullableStringAdapter.toJson(writer, value_.promoStatus)
        writer.name("activePromo")
        nullableAccountPlanPromoAdapter.toJson(writer, value_.activePromo)
        writer.name("promos")
        nullableArrayOfOfsPlanPromoAdapter.toJson(writer, value_.promos)
        writer.endObject()
    }
}
