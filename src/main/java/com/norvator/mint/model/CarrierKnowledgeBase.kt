/*
 * Holds an image URL given at construction plus three mutable parts, questions, inputs and
 * callButton, that are set afterwards. The companion's create builds an instance from an org.json
 * JSONObject by turning it back into text and parsing each part with a fresh Moshi instance.
 * Parceling carries only carrierImageURL, so an instance rebuilt from a Parcel has null questions,
 * inputs and callButton.
 */
package com.norvator.mint.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.json.JSONObject

@JsonClass(generateAdapter = true)
class CarrierKnowledgeBase(val carrierImageURL: String?) : Parcelable {

    var questions: Array<CarrierKnowledgeBaseQuestion>? = null
    var inputs: CarrierKnowledgeBaseInput? = null
    var callButton: CarrierKnowledgeBaseCallButton? = null

    /**
     * Reads exactly the one string that writeToParcel writes, so both sides must stay in the same
     * order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carrierImageURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarrierKnowledgeBase> {

        fun create(json: JSONObject): CarrierKnowledgeBase? {
            var carrierKnowledgeBase: CarrierKnowledgeBase? = null

            // The steps run in order inside one try. If "questions" is absent or not an array,
            // getJSONArray throws, inputs and callButton are never read, and the object already
            // parsed is returned without questions, inputs or callButton.
            try {
                val moshi = Moshi.Builder().build()
                val jsonAdapter = moshi.adapter(CarrierKnowledgeBase::class.java)
                carrierKnowledgeBase = jsonAdapter.fromJson(json.toString())

                val questionsJsonAdapter = moshi.adapter<List<CarrierKnowledgeBaseQuestion>>(Types.newParameterizedType(List::class.java, CarrierKnowledgeBaseQuestion::class.java))
                val questions = questionsJsonAdapter.fromJson(json.getJSONArray("questions").toString())
                carrierKnowledgeBase?.let { it.questions = questions?.toTypedArray() }

                // isNull is true both for a missing key and for an explicit null, so either case
                // leaves inputs null.
                if (!json.isNull("inputs")) {
                    val inputsJsonAdapter = moshi.adapter(CarrierKnowledgeBaseInput::class.java)
                    val inputs = inputsJsonAdapter.fromJson(json.getJSONObject("inputs").toString())
                    carrierKnowledgeBase?.let { it.inputs = inputs}
                }

                if (!json.isNull("callButton")) {
                    val callButtonJsonAdapter = moshi.adapter(CarrierKnowledgeBaseCallButton::class.java)
                    val callButton = callButtonJsonAdapter.fromJson(json.getJSONObject("callButton").toString())
                    carrierKnowledgeBase?.let { it.callButton = callButton }
                }

            } catch (e: Exception) {
                // Failures are only logged; the caller gets null or a partly filled object.
                e.printStackTrace()
            }

            return carrierKnowledgeBase
        }

        override fun createFromParcel(parcel: Parcel): CarrierKnowledgeBase {
            return CarrierKnowledgeBase(parcel)
        }

        override fun newArray(size: Int): Array<CarrierKnowledgeBase?> {
            return arrayOfNulls(size)
        }
    }
}
