/*
 * Reads and writes PlanResult as a JSON object with Moshi, one key per property, using the
 * forty-two key names in options. fromJson reads the object once and matches each key by its index
 * in options. It keeps every value in a local variable, checks the seven required keys, builds
 * PlanResult from the first twenty-four values, and then applies the rest to the new object as
 * mutable properties. toJson writes every property back under the same names and in the same
 * order. The delegate adapters are fields created once in the constructor and shared by every call
 * and by all properties of the same type.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * fromJson keeps everything it reads in local variables, so an instance carries no state from one
 * call to the next; its only fields are the key options and the delegate adapters.
 */
class PlanResultJsonAdapter(moshi: Moshi) : JsonAdapter<PlanResult>() {
    /**
     * Each name's position is the index selectName returns and the when branches in fromJson
     * switch on. Inserting, removing or reordering a name shifts every later branch onto the wrong
     * property. For example, removing "flex" would make "id" arrive as 4 and be read with
     * booleanAdapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "active",
        "callAnywhere",
        "classicMultimonth",
        "displayName",
        "flex",
        "id",
        "multimonth",
        "offerName",
        "renewalPeriod",
        "renewalPeriodUnit",
        "roamingCredit",
        "wholesaleType",
        "immediate",
        "activationRestrictionType",
        "deferred",
        "contractDisplayName",
        "contractRenewalPeriodCount",
        "talkMinutes",
        "text",
        "metadata",
        "subType",
        "immediateCost",
        "months",
        "retentionCost",
        "isManagePlanAvailable",
        "isMintechAvailable",
        "cost",
        "data",
        "recurringDataAddOns",
        "recurringCreditAddOns",
        "recurringRoamingAddOns",
        "recurringGlobeAddOns",
        "dataAddOns",
        "creditAddOns",
        "roamingAddOns",
        "globeAddOns",
        "walletAddOns",
        "mintechAddOns",
        "canadaDataAddOns",
        "isUnnecessary",
        "deviceProtectionAddOns",
        "isDeviceProtectionAvailable"
    )
    /**
     * Each delegate is looked up by type once and reused for every property of that type; the
     * trailing name is the first property that uses it. javaPrimitiveType asks for the primitive
     * int adapter, used for Int keys whose value may not be null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "active")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "classicMultimonth")
    /**
     * This one adapter serves every optional text key. Its result goes straight into the property
     * with no null check, unlike the results of the primitive adapters above.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayName")
    /**
     * roamingCredit is the only Double property; the double adapter also reads a JSON integer such
     * as 5 as 5.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "roamingCredit")
    /**
     * javaObjectType requests the boxed Boolean, unlike booleanAdapter, so immediate, deferred and
     * isUnnecessary can hold null. nullableIntAdapter below does the same for the optional Int
     * keys.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "immediate")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "contractRenewalPeriodCount")
    private val nullableMetadataDictAdapter: JsonAdapter<MetadataDict?> = moshi.adapter(MetadataDict::class.java, emptySet(), "metadata")
    private val nullableCostDictAdapter: JsonAdapter<CostDict?> = moshi.adapter(CostDict::class.java, emptySet(), "cost")
    private val nullableDataDictAdapter: JsonAdapter<DataDict?> = moshi.adapter(DataDict::class.java, emptySet(), "data")
    /**
     * Types.newParameterizedType builds the List<AddOn> type so Moshi picks a list adapter for
     * AddOn elements; this single adapter decodes all twelve add-on list keys.
     */
    private val nullableListOfAddOnAdapter: JsonAdapter<List<AddOn>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AddOn::class.java), emptySet(), "recurringDataAddOns")

    /**
     * Returns "GeneratedJsonAdapter(PlanResult)", which is 21 + 10 + 1 = 32 characters and fits
     * the builder's initial capacity of 32.
     */
    override fun toString(): String = StringBuilder(32).append("GeneratedJsonAdapter(").append("PlanResult")
            .append(')')
            .toString()

    /**
     * Every local starts null, and null means the key has not been seen yet; the required checks
     * after the loop rely on this to detect a missing key. The reader must be positioned at the
     * start of an object, or beginObject fails.
     */
    override fun fromJson(reader: JsonReader): PlanResult {
        var active: Int? = null
        var callAnywhere: Int? = null
        var classicMultimonth: Boolean? = null
        var displayName: String? = null
        var flex: Boolean? = null
        var id: String? = null
        var multimonth: Boolean? = null
        var offerName: String? = null
        var renewalPeriod: Int? = null
        var renewalPeriodUnit: String? = null
        var roamingCredit: Double? = null
        var wholesaleType: String? = null
        var immediate: Boolean? = null
        var activationRestrictionType: String? = null
        var deferred: Boolean? = null
        var contractDisplayName: String? = null
        var contractRenewalPeriodCount: Int? = null
        var talkMinutes: String? = null
        var text: String? = null
        var metadata: MetadataDict? = null
        var subType: String? = null
        var immediateCost: Int? = null
        var months: Int? = null
        var retentionCost: Int? = null
        var isManagePlanAvailable: Boolean? = null
        var isMintechAvailable: Boolean? = null
        var cost: CostDict? = null
        var data: DataDict? = null
        var recurringDataAddOns: List<AddOn>? = null
        var recurringCreditAddOns: List<AddOn>? = null
        var recurringRoamingAddOns: List<AddOn>? = null
        var recurringGlobeAddOns: List<AddOn>? = null
        var dataAddOns: List<AddOn>? = null
        var creditAddOns: List<AddOn>? = null
        var roamingAddOns: List<AddOn>? = null
        var globeAddOns: List<AddOn>? = null
        var walletAddOns: List<AddOn>? = null
        var mintechAddOns: List<AddOn>? = null
        var canadaDataAddOns: List<AddOn>? = null
        var isUnnecessary: Boolean? = null
        var deviceProtectionAddOns: List<AddOn>? = null
        var isDeviceProtectionAvailable: Boolean? = null
        // Flags for optional properties: only those present in the JSON override the defaults.
        var costSet = false
        var dataSet = false
        var recurringDataAddOnsSet = false
        var recurringCreditAddOnsSet = false
        var recurringRoamingAddOnsSet = false
        var recurringGlobeAddOnsSet = false
        var dataAddOnsSet = false
        var creditAddOnsSet = false
        var roamingAddOnsSet = false
        var globeAddOnsSet = false
        var walletAddOnsSet = false
        var mintechAddOnsSet = false
        var canadaDataAddOnsSet = false
        var isUnnecessarySet = false
        var deviceProtectionAddOnsSet = false
        // Consumes the opening brace, which endObject after the loop must pair with. Every branch
        // below must consume exactly one value so the reader stays aligned on the next name.
        reader.beginObject()

        // Keys may come in any order. If a key repeats, the later value overwrites the local, so
        // {"flex":true,"flex":false} yields flex = false.
        loop@while(reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }

            // For required primitive keys, a null result from the delegate is turned into an error
            // naming the property and its JSON key instead of being stored. These locals therefore
            // stay null only when the key never appeared.
            0 -> {
                val result = intAdapter.fromJson(reader)
                active = result ?: throw Util.unexpectedNull("active", "active",
                    reader)
            }

            1 -> {
                val result = intAdapter.fromJson(reader)
                callAnywhere = result ?: throw Util.unexpectedNull("callAnywhere",
                    "callAnywhere", reader)
            }

            2 -> {
                val result = booleanAdapter.fromJson(reader)
                classicMultimonth = result ?:
                        throw Util.unexpectedNull("classicMultimonth", "classicMultimonth", reader)
            }

            // Optional keys that go to the constructor take whatever the adapter returns,
            // unchecked, so an absent key and an explicit JSON null both reach PlanResult as null.
            3 -> displayName = nullableStringAdapter.fromJson(reader)
            4 -> {
                val result = booleanAdapter.fromJson(reader)
                flex = result ?: throw Util.unexpectedNull("flex", "flex", reader)
            }

            5 -> id = nullableStringAdapter.fromJson(reader)
            6 -> {
                val result = booleanAdapter.fromJson(reader)
                multimonth = result ?: throw Util.unexpectedNull("multimonth", "multimonth", reader)
            }

            7 -> offerName = nullableStringAdapter.fromJson(reader)
            8 -> {
                val result = intAdapter.fromJson(reader)
                renewalPeriod = result ?: throw Util.unexpectedNull("renewalPeriod",
                    "renewalPeriod", reader)
            }

            9 -> renewalPeriodUnit = nullableStringAdapter.fromJson(reader)
            10 -> {
                val result = doubleAdapter.fromJson(reader)
                roamingCredit = result ?: throw Util.unexpectedNull("roamingCredit",
                    "roamingCredit", reader)
            }

            11 -> wholesaleType = nullableStringAdapter.fromJson(reader)
            12 -> immediate = nullableBooleanAdapter.fromJson(reader)
            13 -> activationRestrictionType = nullableStringAdapter.fromJson(reader)
            14 -> deferred = nullableBooleanAdapter.fromJson(reader)
            15 -> contractDisplayName = nullableStringAdapter.fromJson(reader)
            16 -> contractRenewalPeriodCount = nullableIntAdapter.fromJson(reader)
            17 -> talkMinutes = nullableStringAdapter.fromJson(reader)
            18 -> text = nullableStringAdapter.fromJson(reader)
            19 -> metadata = nullableMetadataDictAdapter.fromJson(reader)
            20 -> subType = nullableStringAdapter.fromJson(reader)
            21 -> immediateCost = nullableIntAdapter.fromJson(reader)
            22 -> months = nullableIntAdapter.fromJson(reader)
            23 -> retentionCost = nullableIntAdapter.fromJson(reader)
            // isManagePlanAvailable is not a constructor argument and is not checked after the
            // loop, yet a JSON null for it is an error. When the key is absent, the object keeps
            // its own value (see the also block).
            24 -> {
                val result = booleanAdapter.fromJson(reader)
                isManagePlanAvailable = result ?: throw Util.unexpectedNull("isManagePlanAvailable",
                    "isManagePlanAvailable", reader)
            }

            25 -> {
                val result = booleanAdapter.fromJson(reader)
                isMintechAvailable = result ?: throw Util.unexpectedNull("isMintechAvailable",
                    "isMintechAvailable", reader)
            }

            // For these mutable optional properties, the flag and not the value records presence.
            // {"cost":null} sets costSet with cost null and later clears the object's cost. An
            // absent key leaves costSet false and the object's own cost untouched.
            26 -> {
                cost = nullableCostDictAdapter.fromJson(reader)
                costSet = true
            }

            27 -> {
                data = nullableDataDictAdapter.fromJson(reader)
                dataSet = true
            }

            28 -> {
                recurringDataAddOns = nullableListOfAddOnAdapter.fromJson(reader)
                recurringDataAddOnsSet = true
            }

            29 -> {
                recurringCreditAddOns = nullableListOfAddOnAdapter.fromJson(reader)
                recurringCreditAddOnsSet = true
            }

            30 -> {
                recurringRoamingAddOns = nullableListOfAddOnAdapter.fromJson(reader)
                recurringRoamingAddOnsSet = true
            }

            31 -> {
                recurringGlobeAddOns = nullableListOfAddOnAdapter.fromJson(reader)
                recurringGlobeAddOnsSet = true
            }

            32 -> {
                dataAddOns = nullableListOfAddOnAdapter.fromJson(reader)
                dataAddOnsSet = true
            }

            33 -> {
                creditAddOns = nullableListOfAddOnAdapter.fromJson(reader)
                creditAddOnsSet = true
            }

            34 -> {
                roamingAddOns = nullableListOfAddOnAdapter.fromJson(reader)
                roamingAddOnsSet = true
            }

            35 -> {
                globeAddOns = nullableListOfAddOnAdapter.fromJson(reader)
                globeAddOnsSet = true
            }

            36 -> {
                walletAddOns = nullableListOfAddOnAdapter.fromJson(reader)
                walletAddOnsSet = true
            }

            37 -> {
                mintechAddOns = nullableListOfAddOnAdapter.fromJson(reader)
                mintechAddOnsSet = true
            }

            38 -> {
                canadaDataAddOns = nullableListOfAddOnAdapter.fromJson(reader)
                canadaDataAddOnsSet = true
            }

            // isUnnecessary is the one nullable Boolean handled by a flag, so an explicit null
            // overwrites the object's value. immediate and deferred, by contrast, go through the
            // constructor.
            39 -> {
                isUnnecessary = nullableBooleanAdapter.fromJson(reader)
                isUnnecessarySet = true
            }

            40 -> {
                deviceProtectionAddOns = nullableListOfAddOnAdapter.fromJson(reader)
                deviceProtectionAddOnsSet = true
            }

            // Same rule as isManagePlanAvailable: a JSON null is an error, and an absent key keeps
            // the object's own value.
            41 -> {
                val result = booleanAdapter.fromJson(reader)
                isDeviceProtectionAvailable = result ?: throw Util.unexpectedNull("isDeviceProtectionAvailable", "isDeviceProtectionAvailable", reader)
            }
        }
    }

    // The required checks run only after the whole object is read, because a key may appear
    // anywhere in it.
    reader.endObject()
    // Seven keys are required: active, callAnywhere, classicMultimonth, flex, multimonth,
    // renewalPeriod and roamingCredit. Each check also smart-casts its local to a non-null type
    // for the constructor call, and a missing key throws before any PlanResult is built.
    if (active == null) {
        throw Util.missingProperty("active", "active", reader)
    }
    if (callAnywhere == null) {
        throw Util.missingProperty("callAnywhere", "callAnywhere", reader)
    }
    if (classicMultimonth == null) {
        throw Util.missingProperty("classicMultimonth", "classicMultimonth", reader)
    }
    if (flex == null) {
        throw Util.missingProperty("flex", "flex", reader)
    }
    if (multimonth == null) {
        throw Util.missingProperty("multimonth", "multimonth", reader)
    }
    if (renewalPeriod == null) {
        throw Util.missingProperty("renewalPeriod", "renewalPeriod", reader)
    }
    if (roamingCredit == null) {
        throw Util.missingProperty("roamingCredit", "roamingCredit", reader)
    }
    // Arguments are positional and must follow the order of PlanResult's constructor parameters.
    // The twenty-four passed here match the first twenty-four names in options; the remaining
    // eighteen are applied to the built object afterwards.
    val result = PlanResult(
        active,
        callAnywhere,
        classicMultimonth,
        displayName,
        flex,
        id,
        multimonth,
        offerName,
        renewalPeriod,
        renewalPeriodUnit,
        roamingCredit,
        wholesaleType,
        immediate,
        activationRestrictionType,
        deferred,
        contractDisplayName,
        contractRenewalPeriodCount,
        talkMinutes,
        text,
        metadata,
        subType,
        immediateCost,
        months,
        retentionCost
    )
    return result.also {
        // An absent key leaves the local null, so the elvis keeps the value the constructed
        // PlanResult already holds. For example, JSON without isMintechAvailable leaves the value
        // the object was built with.
        it.isManagePlanAvailable = isManagePlanAvailable ?: it.isManagePlanAvailable
        it.isMintechAvailable = isMintechAvailable ?: it.isMintechAvailable
        // Assigned only when the key appeared, so explicit nulls are applied and absent keys keep
        // the object's values. The same pattern covers every flagged property down to
        // deviceProtectionAddOns.
        if (costSet) {
            it.cost = cost
        }
        if (dataSet) {
            it.data = data
        }
        if (recurringDataAddOnsSet) {
            it.recurringDataAddOns = recurringDataAddOns
        }
        if (recurringCreditAddOnsSet) {
            it.recurringCreditAddOns = recurringCreditAddOns
        }
        if (recurringRoamingAddOnsSet) {
            it.recurringRoamingAddOns = recurringRoamingAddOns
        }
        if (recurringGlobeAddOnsSet) {
            it.recurringGlobeAddOns = recurringGlobeAddOns
        }
        if (dataAddOnsSet) {
            it.dataAddOns = dataAddOns
        }
        if (creditAddOnsSet) {
            it.creditAddOns = creditAddOns
        }
        if (roamingAddOnsSet) {
            it.roamingAddOns = roamingAddOns
        }
        if (globeAddOnsSet) {
            it.globeAddOns = globeAddOns
        }
        if (walletAddOnsSet) {
            it.walletAddOns = walletAddOns
        }
        if (mintechAddOnsSet) {
            it.mintechAddOns = mintechAddOns
        }
        if (canadaDataAddOnsSet) {
            it.canadaDataAddOns = canadaDataAddOns
        }
        if (isUnnecessarySet) {
            it.isUnnecessary = isUnnecessary
        }
        if (deviceProtectionAddOnsSet) {
            it.deviceProtectionAddOns = deviceProtectionAddOns
        }
        // result and it are the same object here, so this keeps the constructed value when the key
        // was absent, as for isManagePlanAvailable.
        it.isDeviceProtectionAvailable = isDeviceProtectionAvailable ?:
                result.isDeviceProtectionAvailable
    }
}

/**
 * Writes all forty-two keys in the same order as options, including optional ones whose value is
 * null. Whether those null entries appear in the output depends on the writer's serializeNulls
 * setting. Any key that does appear is treated as present when read back, so its value, null
 * included, replaces the object's own.
 */
override fun toJson(writer: JsonWriter, value_: PlanResult?) {
    // Rejects null instead of writing JSON null, so a nullable PlanResult needs the nullSafe()
    // wrapper named in the message.
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Each name call must be followed by exactly one value write before the next name or
    // endObject, which is why the name and adapter calls come in pairs.
    writer.beginObject()
    writer.name("active")
    intAdapter.toJson(writer, value_.active)
    writer.name("callAnywhere")
    intAdapter.toJson(writer, value_.callAnywhere)
    writer.name("classicMultimonth")
    booleanAdapter.toJson(writer, value_.classicMultimonth)
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("flex")
    booleanAdapter.toJson(writer, value_.flex)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("multimonth")
    booleanAdapter.toJson(writer, value_.multimonth)
    writer.name("offerName")
    nullableStringAdapter.toJson(writer, value_.offerName)
    writer.name("renewalPeriod")
    intAdapter.toJson(writer, value_.renewalPeriod)
    writer.name("renewalPeriodUnit")
    nullableStringAdapter.toJson(writer, value_.renewalPeriodUnit)
    writer.name("roamingCredit")
    doubleAdapter.toJson(writer, value_.roamingCredit)
    writer.name("wholesaleType")
    nullableStringAdapter.toJson(writer, value_.wholesaleType)
    writer.name("immediate")
    nullableBooleanAdapter.toJson(writer, value_.immediate)
    writer.name("activationRestrictionType")
    nullableStringAdapter.toJson(writer, value_.activationRestrictionType)
    writer.name("deferred")
    nullableBooleanAdapter.toJson(writer, value_.deferred)
    writer.name("contractDisplayName")
    nullableStringAdapter.toJson(writer, value_.contractDisplayName)
    writer.name("contractRenewalPeriodCount")
    nullableIntAdapter.toJson(writer, value_.contractRenewalPeriodCount)
    writer.name("talkMinutes")
    nullableStringAdapter.toJson(writer, value_.talkMinutes)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("metadata")
    nullableMetadataDictAdapter.toJson(writer, value_.metadata)
    writer.name("subType")
    nullableStringAdapter.toJson(writer, value_.subType)
    writer.name("immediateCost")
    nullableIntAdapter.toJson(writer, value_.immediateCost)
    writer.name("months")
    nullableIntAdapter.toJson(writer, value_.months)
    writer.name("retentionCost")
    nullableIntAdapter.toJson(writer, value_.retentionCost)
    // These Boolean properties have no null form, so they are written as true or false even though
    // fromJson does not require them.
    writer.name("isManagePlanAvailable")
    booleanAdapter.toJson(writer, value_.isManagePlanAvailable)
    writer.name("isMintechAvailable")
    booleanAdapter.toJson(writer, value_.isMintechAvailable)
    writer.name("cost")
    nullableCostDictAdapter.toJson(writer, value_.cost)
    writer.name("data")
    nullableDataDictAdapter.toJson(writer, value_.data)
    writer.name("recurringDataAddOns")
    nullableListOfAddOnAdapter.toJson(writer, value_.recurringDataAddOns)
    writer.name("recurringCreditAddOns")
    nullableListOfAddOnAdapter.toJson(writer, value_.recurringCreditAddOns)
    writer.name("recurringRoamingAddOns")
    nullableListOfAddOnAdapter.toJson(writer, value_.recurringRoamingAddOns)
    writer.name("recurringGlobeAddOns")
    nullableListOfAddOnAdapter.toJson(writer, value_.recurringGlobeAddOns)
    writer.name("dataAddOns")
    nullableListOfAddOnAdapter.toJson(writer, value_.dataAddOns)
    writer.name("creditAddOns")
    nullableListOfAddOnAdapter.toJson(writer, value_.creditAddOns)
    writer.name("roamingAddOns")
    nullableListOfAddOnAdapter.toJson(writer, value_.roamingAddOns)
    writer.name("globeAddOns")
    nullableListOfAddOnAdapter.toJson(writer, value_.globeAddOns)
    writer.name("walletAddOns")
    nullableListOfAddOnAdapter.toJson(writer, value_.walletAddOns)
    writer.name("mintechAddOns")
    nullableListOfAddOnAdapter.toJson(writer, value_.mintechAddOns)
    writer.name("canadaDataAddOns")
    nullableListOfAddOnAdapter.toJson(writer, value_.canadaDataAddOns)
    writer.name("isUnnecessary")
    nullableBooleanAdapter.toJson(writer, value_.isUnnecessary)
    writer.name("deviceProtectionAddOns")
    nullableListOfAddOnAdapter.toJson(writer, value_.deviceProtectionAddOns)
    writer.name("isDeviceProtectionAvailable")
    booleanAdapter.toJson(writer, value_.isDeviceProtectionAvailable)
    // Closes the object. If a delegate above throws, this line is not reached and the output is
    // left incomplete.
    writer.endObject()
}
}
