/*
 * Models one e-commerce plan and moves it between JSON and Android Parcels. createArray walks a
 * JSONArray and hands each object to parsePlanObject, which parses it with Moshi and then derives
 * isUnlimited and active from dataAmount and inventory. writeToParcel and the Parcel constructor
 * must stay in step field by field, including the two flags written last.
 */
package com.norvator.mint.model.ecomm

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

@JsonClass(generateAdapter = true)
class EcommPlanResult(
    var id: String?,
    var name: String?,
    var sku: String?,
    var regularPrice: Long?,
    var salesPrice: Long?,
    var attributes: Array<EcommPlanAttribute>?,
    val inventory: Int?,
    val planDuration: Int?,
    val dataAmount: String?,
    val promoProductText: String?,
    val planId: String?,
) : Parcelable {
    /**
     * These are not constructor parameters. parsePlanObject, the JSON adapter or the Parcel
     * constructor sets them after construction.
     */
    var isUnlimited: Boolean? = false
    var active: Boolean? = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        this.writeString(this@EcommPlanResult.id)
        this.writeString(this@EcommPlanResult.name)
        this.writeString(this@EcommPlanResult.sku)
        // Null prices, inventory and planDuration are written as 0, so after a Parcel round trip
        // they come back as 0, not null.
        this.writeLong(this@EcommPlanResult.regularPrice ?: 0)
        this.writeLong(this@EcommPlanResult.salesPrice ?: 0)
        this.writeTypedArray(this@EcommPlanResult.attributes, flags)
        this.writeInt(this@EcommPlanResult.inventory ?: 0)
        this.writeInt(this@EcommPlanResult.planDuration ?: 0)
        this.writeString(this@EcommPlanResult.dataAmount)
        this.writeString(this@EcommPlanResult.promoProductText)
        this.writeString(this@EcommPlanResult.planId)
        // writeValue accepts null, so these two flags keep a null through the Parcel, unlike the
        // numbers above.
        this.writeValue(this@EcommPlanResult.isUnlimited)
        this.writeValue(this@EcommPlanResult.active)
        Unit
    }

    constructor(source: Parcel) : this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readLong(),
            source.readLong(),
            source.createTypedArray(EcommPlanAttribute.CREATOR),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString()
    ) {
        // These two reads follow the eleven constructor arguments because writeToParcel writes the
        // flags last.
        isUnlimited = source.readValue(Boolean::class.java.classLoader) as Boolean?
        active = source.readValue(Boolean::class.java.classLoader) as Boolean?
    }

    companion object CREATOR : Parcelable.Creator<EcommPlanResult> {
        override fun createFromParcel(source: Parcel): EcommPlanResult = EcommPlanResult(source)
        override fun newArray(size: Int): Array<EcommPlanResult?> = arrayOfNulls(size)


        private fun parsePlanObject(planObj: JSONObject): EcommPlanResult? {
            return try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter = moshi.adapter(EcommPlanResult::class.java)
                val plan: EcommPlanResult? = jsonAdapter.fromJson(planObj.toString())
                // This overrides whatever the JSON said. "Unlimited" gives true, "5GB" gives
                // false, and a missing dataAmount gives null.
                plan?.isUnlimited = plan?.dataAmount?.equals("UNLIMITED", ignoreCase = true)
                // An inventory of 0 gives false, while 3, or a null or absent inventory, gives
                // true.
                plan?.active = plan?.inventory != 0
                plan
            } catch (e: Exception) {
                // Any parse failure is logged and yields null, and createArray then leaves that
                // plan out.
                Timber.w(e)
                null
            }
        }

        fun createArray(json: JSONArray): Array<EcommPlanResult>? {
            val plans = ArrayList<EcommPlanResult>()

            for (i in 0 until json.length()) {
                // getJSONObject throws JSONException when an element is not an object, and this
                // sits outside parsePlanObject's catch, so it escapes createArray.
                val receivedPlan = json.getJSONObject(i)
                val planObject = parsePlanObject(receivedPlan)
                if (planObject != null) {
                    plans.add(planObject)
                }
            }
            return plans.toTypedArray()
        }
    }
}
