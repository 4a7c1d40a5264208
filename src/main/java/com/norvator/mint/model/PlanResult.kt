/*
 * Turns plan JSON into PlanResult objects and carries them between Android components as
 * Parcelables. The create, createArray and createTrialArray functions all pass each plan object to
 * parsePlanObject. It decodes the constructor fields with Moshi, then fills cost, data and the
 * bolt-on lists by hand and derives the flags. The parcel path writes the constructor fields and
 * then cost and data, and the Parcel constructor reads them back in the same order. The add-on
 * lists and the availability flags are not written to the parcel, so an unparcelled copy has them
 * null or at their defaults.
 */
package com.norvator.mint.model

import android.os.BadParcelableException
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.norvator.mint.baseFiles.ui_utils.MintHelper
import org.json.JSONArray
import org.json.JSONObject

/**
 * The generated Moshi adapter fills the constructor parameters from same-named JSON keys; cost and
 * data are then overwritten explicitly by parsePlanObject.
 */
@JsonClass(generateAdapter = true)
class PlanResult(
    var active: Int,
    var callAnywhere: Int,
    var classicMultimonth: Boolean,
    var displayName: String?,
    var flex: Boolean,
    var id: String?,
    var multimonth: Boolean,
    var offerName: String?,
    var renewalPeriod: Int,
    var renewalPeriodUnit: String?,
    var roamingCredit: Double,
    var wholesaleType: String?,
    var immediate: Boolean?,
    var activationRestrictionType: String?,
    var deferred: Boolean?,
    var contractDisplayName: String?,
    var contractRenewalPeriodCount: Int?,
    var talkMinutes: String?,
    var text: String?,
    var metadata: MetadataDict?,
    var subType: String?,
    var immediateCost: Int?,
    var months: Int?,
    var retentionCost: Int?,
) : Parcelable {
    /**
     * Not constructor parameters; set after construction, either from the "cost" and "data" JSON
     * objects or as the last two typed objects read from a parcel.
     */
    var cost: CostDict? = null
    var data: DataDict? = null
    /**
     * Every add-on list is filled only by parsePlanObject from the recurringBoltOns or
     * immediateBoltOns arrays; none of them is written to a parcel.
     */
    var roamingAddOns: List<AddOn>? = null
    var globeAddOns: List<AddOn>? = null
    var creditAddOns: List<AddOn>? = null
    var dataAddOns: List<AddOn>? = null
    var walletAddOns: List<AddOn>? = null
    var mintechAddOns: List<AddOn>? = null
    var recurringRoamingAddOns: List<AddOn>? = null
    var recurringGlobeAddOns: List<AddOn>? = null
    var recurringCreditAddOns: List<AddOn>? = null
    var recurringDataAddOns: List<AddOn>? = null
    var deviceProtectionAddOns: List<AddOn>? = null
    var canadaDataAddOns: List<AddOn>? = null
    /**
     * Derived rather than read: it can end up null when data.unnecessary is not true and
     * displayName is null.
     */
    var isUnnecessary: Boolean? = false
    /**
     * Set true only when an immediate "mintech" array is present and decodes to a non-empty list.
     */
    var isMintechAvailable: Boolean = false
    var isDeviceProtectionAvailable: Boolean = false
    /**
     * Defaults to true and is not changed anywhere in this class.
     */
    var isManagePlanAvailable: Boolean = true

    /**
     * Reads must follow writeToParcel field for field, because a Parcel has no keys. Reading one
     * value out of order shifts every later value. Nullable Ints come back as 0 rather than null,
     * since a null is written as 0.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readInt(),
        1 == source.readInt(),
        source.readString(),
        1 == source.readInt(),
        source.readString(),
        1 == source.readInt(),
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readDouble(),
        source.readString(),
        try {
            // Booleans travel as ints, so 1 becomes true and 0 becomes false; a null immediate was
            // written as 0 and so reads back as false.
            1 == source.readInt()
        } catch (e: Exception) {
            false
        },
        source.readString(),
        try {
            1 == source.readInt()
        } catch (e: Exception) {
            false
        },
        source.readString(),
        source.readInt(),
        source.readString(),
        source.readString(),
        readMetadata(source),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
    ) {
        // cost and data come after all constructor fields because writeToParcel writes them last.
        cost = source.readTypedObject(CostDict.CREATOR)
        data = source.readTypedObject(DataDict.CREATOR)

        // The same rule as in parsePlanObject is repeated here, so an unparcelled plan keeps it. A
        // case-insensitive match such as "Home Internet" forces all three unlimited flags; with
        // data null, the safe calls skip them.
        if (displayName != null && displayName!!.contains(
                "internet",
                true
            )
        ) {
            data?.unlimitedLTE = true
            data?.unlimited = true
            data?.unlimited3G = true
        }
        // Example: data.unnecessary true gives true; otherwise a displayName of "Unnecessary Plan"
        // gives true, "Basic" gives false, and a null displayName gives null.
        isUnnecessary = if (data?.unnecessary == true) true
        else displayName?.contains("unnecessary", true)
    }

    /**
     * Write order is the contract the Parcel constructor relies on; adding a field means adding it
     * at the same position in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(active)
        dest.writeInt(callAnywhere)
        dest.writeInt(if (classicMultimonth) 1 else 0)
        dest.writeString(displayName)
        dest.writeInt(if (flex) 1 else 0)
        dest.writeString(id)
        dest.writeInt(if (multimonth) 1 else 0)
        dest.writeString(offerName)
        dest.writeInt(renewalPeriod)
        dest.writeString(renewalPeriodUnit)
        dest.writeDouble(roamingCredit)
        dest.writeString(wholesaleType)
        dest.writeInt(if (immediate == true) 1 else 0)
        dest.writeString(activationRestrictionType)
        dest.writeInt(if (deferred == true) 1 else 0)
        dest.writeString(contractDisplayName)
        // A null count is flattened to 0 here, so it reads back as 0, not null.
        dest.writeInt(contractRenewalPeriodCount ?: 0)
        dest.writeString(talkMinutes)
        dest.writeString(text)
        // Paired with readParcelable in readMetadata; a null metadata is written in a form that
        // reads back as null.
        dest.writeParcelable(metadata, flags)
        dest.writeString(subType)
        dest.writeInt(immediateCost ?: 0)
        dest.writeInt(months ?: 0)
        dest.writeInt(retentionCost ?: 0)
        // writeTypedObject records whether the value is present, so a null cost or data is
        // restored as null by readTypedObject.
        dest.writeTypedObject(cost, flags)
        dest.writeTypedObject(data, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanResult> = object : Parcelable.Creator<PlanResult> {
            override fun createFromParcel(source: Parcel): PlanResult {
                return PlanResult(source)
            }

            override fun newArray(size: Int): Array<PlanResult?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A BadParcelableException or ClassNotFoundException is printed and turned into a null
         * metadata instead of failing the whole plan.
         */
        private fun readMetadata(source: Parcel): MetadataDict? {
            try {
                return source.readParcelable(MetadataDict::class.java.classLoader)
            } catch (exception: BadParcelableException) {
                exception.printStackTrace()
            } catch (exception: ClassNotFoundException) {
                exception.printStackTrace()
            }
            return null
        }

        /**
         * Returns null when "plan" is missing or JSON null, and also when parsePlanObject yields
         * null.
         */
        fun create(json: JSONObject): PlanResult? {
            return if (!json.isNull("plan")) {
                val jsonObject = json.getJSONObject("plan")
                parsePlanObject(jsonObject)
            } else null
        }

        /**
         * Picks the array by the two flags. isInternet true takes internet.availablePlans when
         * present. isInternet false with isTablet true takes tablet.availablePlans. Both false
         * prefers phone.availablePlans. Any other case, including a missing section or a null
         * flag, falls back to the top-level "availablePlans", and getJSONArray throws a
         * JSONException if that key is absent. Plans that parse to null are dropped, so the result
         * may be shorter than the array.
         */
        fun createArray(
            json: JSONObject,
            isInternet: Boolean? = false,
            isTablet: Boolean? = false
        ): Array<PlanResult>? {
            val list = mutableListOf<PlanResult>()
            val jsonArray: JSONArray? =
                //assuming internet or tablet is first
                if (isInternet == true && json.optJSONObject("internet")
                        ?.optJSONArray("availablePlans") != null
                )
                    json.getJSONObject("internet").getJSONArray("availablePlans")
                else if (isInternet == false && isTablet == true && json.optJSONObject("tablet")
                        ?.optJSONArray("availablePlans") != null
                ) json.getJSONObject("tablet").getJSONArray("availablePlans")
                else if (isInternet == false && isTablet == false) {
                    if (json.optJSONObject("phone")
                            ?.optJSONArray("availablePlans") != null
                    ) json.getJSONObject("phone").getJSONArray("availablePlans")
                    else json.getJSONArray("availablePlans")
                } else json.getJSONArray("availablePlans")

            jsonArray?.let {
                for (index in 0 until it.length()) {
                    val jsonObject = jsonArray.getJSONObject(index)
                    parsePlanObject(jsonObject)?.let { plan ->
                        list.add(plan)
                    }
                }
            }
            return list.toTypedArray()
        }

        fun createTrialArray(
            json: JSONObject
        ): Array<PlanResult>? {
            val list = mutableListOf<PlanResult>()
            // getJSONArray throws when "plans" is missing, so the caller must handle a
            // JSONException in that case.
            val jsonArray: JSONArray? = json.getJSONArray("plans")

            jsonArray?.let {
                for (index in 0 until it.length()) {
                    val jsonObject = jsonArray.getJSONObject(index)
                    parsePlanObject(jsonObject)?.let { plan ->
                        list.add(plan)
                    }
                }
            }
            return list.toTypedArray()
        }

        /**
         * Decoding is done in stages inside one try block. An exception at any stage is printed
         * and the plan decoded so far is returned. So a plan with no "cost" object still comes
         * back non-null, with cost, data and every add-on list left unset.
         */
        private fun parsePlanObject(planObj: JSONObject): PlanResult? {
            var plan: PlanResult? = null
            try {
                // A fresh Moshi instance and adapter are built for every plan object.
                val moshi: Moshi = Moshi.Builder().build()
                val jsonAdapter: JsonAdapter<PlanResult> = moshi.adapter(PlanResult::class.java)
                plan = jsonAdapter.fromJson(planObj.toString())
                if (plan != null) {
                    val jsonCostAdapter: JsonAdapter<CostDict> = moshi.adapter(CostDict::class.java)
                    // getJSONObject requires "cost" and "data" to exist; a missing one throws and
                    // ends parsing at this point.
                    plan.cost = jsonCostAdapter.fromJson(planObj.getJSONObject("cost").toString())
                    val jsonDataAdapter: JsonAdapter<DataDict> = moshi.adapter(DataDict::class.java)
                    plan.data =
                        jsonDataAdapter.fromJson(planObj.getJSONObject("data").toString())
                    if (plan.displayName != null && plan.displayName!!.contains(
                            "internet",
                            true
                        )
                    ) {
                        plan.data?.unlimitedLTE = true
                        plan.data?.unlimited = true
                        plan.data?.unlimited3G = true
                    }
                    plan.isUnnecessary = if (plan.data?.unnecessary == true) true
                    else plan.displayName?.contains("unnecessary", true)
                    // isSinglesDayPlan is copied onto metadata only when Moshi produced a metadata
                    // object; if it is null the flag is lost.
                    val metadataObject = planObj.optJSONObject("metadata")
                    /**
                     * will help to determine singles day special offer
                     */
                    if (metadataObject != null && metadataObject.optBoolean("isSinglesDayPlan")) {
                        plan.metadata?.isSinglesDayPlan = true
                    }

                    // A missing or null recurringBoltOns clears all four recurring lists; inside
                    // it, each key is optional and an absent key leaves its list untouched.
                    if (!planObj.isNull("recurringBoltOns")) {
                        if (!planObj.getJSONObject("recurringBoltOns").isNull("data")) {
                            val jsonArray =
                                planObj.getJSONObject("recurringBoltOns").getJSONArray("data")
                            plan.recurringDataAddOns = parse(jsonArray)
                        }
                        if (!planObj.getJSONObject("recurringBoltOns").isNull("iddca")) {
                            val jsonArray =
                                planObj.getJSONObject("recurringBoltOns").getJSONArray("iddca")
                            plan.recurringCreditAddOns = parse(jsonArray)
                        }
                        if (!planObj.getJSONObject("recurringBoltOns").isNull("roam")) {
                            val jsonArray =
                                planObj.getJSONObject("recurringBoltOns").getJSONArray("roam")
                            plan.recurringRoamingAddOns = parse(jsonArray)
                        }
                        if (!planObj.getJSONObject("recurringBoltOns").isNull("globe")) {
                            val jsonArray =
                                planObj.getJSONObject("recurringBoltOns").getJSONArray("globe")
                            plan.recurringGlobeAddOns = parse(jsonArray)
                        }
                    } else {
                        plan.recurringDataAddOns = null
                        plan.recurringCreditAddOns = null
                        plan.recurringRoamingAddOns = null
                        plan.recurringGlobeAddOns = null
                    }
                    if (!planObj.isNull("immediateBoltOns")) {
                        if (!planObj.getJSONObject("immediateBoltOns").isNull("data")) {
                            val jsonArray =
                                planObj.getJSONObject("immediateBoltOns").getJSONArray("data")
                            plan.dataAddOns = parse(jsonArray)
                        }
                        if (!planObj.getJSONObject("immediateBoltOns").isNull("iddca")) {
                            val jsonArray =
                                planObj.getJSONObject("immediateBoltOns").getJSONArray("iddca")
                            plan.creditAddOns = parse(jsonArray)
                        }
                        if (!planObj.getJSONObject("immediateBoltOns").isNull("roam")) {
                            val jsonArray =
                                planObj.getJSONObject("immediateBoltOns").getJSONArray("roam")
                            plan.roamingAddOns = parse(jsonArray)
                        }
                        if (!planObj.getJSONObject("immediateBoltOns").isNull("globe")) {
                            val jsonArray =
                                planObj.getJSONObject("immediateBoltOns").getJSONArray("globe")
                            plan.globeAddOns = parse(jsonArray)
                        }
                        if (!planObj.getJSONObject("immediateBoltOns").isNull("wallet")) {
                            val jsonArray =
                                planObj.getJSONObject("immediateBoltOns").getJSONArray("wallet")
                            plan.walletAddOns = parse(jsonArray)
                        } else {
                            // With no "wallet" array, the list comes from
                            // MintHelper.hardcodeWallet() with null entries removed, so
                            // walletAddOns is non-null whenever immediateBoltOns exists.
                            plan.walletAddOns = MintHelper.hardcodeWallet().filterNotNull()
                        }
                        if (!planObj.getJSONObject("immediateBoltOns").isNull("mintech")) {
                            val jsonArray =
                                planObj.getJSONObject("immediateBoltOns").getJSONArray("mintech")
                            plan.mintechAddOns = parse(jsonArray)
                            // An empty "mintech" array gives an empty list and so false, the same
                            // as a missing key.
                            plan.isMintechAvailable = !plan.mintechAddOns.isNullOrEmpty()
                        } else {
                            plan.mintechAddOns = null
                            plan.isMintechAvailable = false
                        }
                        if (!planObj.getJSONObject("immediateBoltOns").isNull("device_protection")) {
                            val jsonArray =
                                planObj.getJSONObject("immediateBoltOns")
                                    .getJSONArray("device_protection")
                            plan.deviceProtectionAddOns = parse(jsonArray)
                            // Follows the same rule as mintech: true only for a non-empty decoded
                            // list.
                            plan.isDeviceProtectionAvailable =
                                !plan.deviceProtectionAddOns.isNullOrEmpty()
                        } else {
                            plan.deviceProtectionAddOns = null
                            plan.isDeviceProtectionAvailable = false
                        }
                        if (!planObj.getJSONObject("immediateBoltOns").isNull("canada_roam_data")) {
                            val jsonArray =
                                planObj.getJSONObject("immediateBoltOns")
                                    .getJSONArray("canada_roam_data")
                            plan.canadaDataAddOns = parse(jsonArray)
                        } else {
                            plan.canadaDataAddOns = null
                        }
                    } else {
                        // With no immediateBoltOns, the mintech and device protection flags keep
                        // their false defaults, and canadaDataAddOns is not assigned here.
                        plan.dataAddOns = null
                        plan.creditAddOns = null
                        plan.roamingAddOns = null
                        plan.globeAddOns = null
                        plan.walletAddOns = null
                        plan.mintechAddOns = null
                        plan.deviceProtectionAddOns = null
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            return plan
        }

        /**
         * Each array is turned back into a JSON string and decoded as List<AddOn> through a
         * parameterized type. A decoding error throws to parsePlanObject, which catches it.
         */
        private fun parse(jsonArray: JSONArray): List<AddOn>? {
            val moshi = Moshi.Builder().build()
            val type = Types.newParameterizedType(List::class.java, AddOn::class.java)
            val jsonAdapter: JsonAdapter<List<AddOn>> = moshi.adapter(type)
            return jsonAdapter.fromJson(jsonArray.toString())
        }
    }

}

/**
 * These values are the bolt-on keys that parsePlanObject reads, but that function uses its own
 * string literals, so a renamed key has to be changed in both places.
 */
const val AddOnStringTypeData: String = "data"

const val AddOnStringTypeCanadaData: String = "canada_roam_data"

const val AddOnStringTypeDeviceProtection: String = "device_protection"

/**
 * "ar" is not read anywhere in this file.
 */
const val AddOnStringTypeAutoRecharge: String = "ar"

const val AddOnStringTypeMinTech: String = "mintech"

const val AddOnStringTypeRoam: String = "roam"

const val AddOnStringTypeWallet: String = "wallet"
