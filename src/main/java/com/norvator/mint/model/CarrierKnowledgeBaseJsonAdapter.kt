/*
 * Converts CarrierKnowledgeBase to and from JSON by hand. fromJson walks the object once, matches
 * each name against options by index and hands its value to a delegate adapter, then builds the
 * object. toJson writes all four names in the same order, nulls included.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi adapter of CarrierKnowledgeBase (the carrier's help texts on a port-in carrier), in the form of the other
 * checked-in adapters: the constructor's carrierImageURL and the body properties questions, inputs and callButton.
 */
class CarrierKnowledgeBaseJsonAdapter(moshi: Moshi) : JsonAdapter<CarrierKnowledgeBase>() {
    /**
     * The indices 0 to 3 here are the cases in fromJson's when, so adding or reordering a name
     * means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carrierImageURL", "questions", "inputs", "callButton")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "carrierImageURL")

    /**
     * Types.arrayOf gives the array type, so the element adapter for CarrierKnowledgeBaseQuestion
     * is looked up through the Moshi instance passed in.
     */
    private val nullableArrayOfQuestionAdapter: JsonAdapter<Array<CarrierKnowledgeBaseQuestion>?> =
        moshi.adapter(Types.arrayOf(CarrierKnowledgeBaseQuestion::class.java), emptySet(), "questions")

    private val nullableInputAdapter: JsonAdapter<CarrierKnowledgeBaseInput?> =
        moshi.adapter(CarrierKnowledgeBaseInput::class.java, emptySet(), "inputs")

    private val nullableCallButtonAdapter: JsonAdapter<CarrierKnowledgeBaseCallButton?> =
        moshi.adapter(CarrierKnowledgeBaseCallButton::class.java, emptySet(), "callButton")

    override fun toString(): String = "GeneratedJsonAdapter(CarrierKnowledgeBase)"

    override fun fromJson(reader: JsonReader): CarrierKnowledgeBase {
        var carrierImageURL: String? = null
        var questions: Array<CarrierKnowledgeBaseQuestion>? = null
        var inputs: CarrierKnowledgeBaseInput? = null
        var callButton: CarrierKnowledgeBaseCallButton? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from the JSON leaves its local at null, and a repeated key keeps the
            // last value read.
            when (reader.selectName(options)) {
                0 -> carrierImageURL = nullableStringAdapter.fromJson(reader)
                1 -> questions = nullableArrayOfQuestionAdapter.fromJson(reader)
                2 -> inputs = nullableInputAdapter.fromJson(reader)
                3 -> callButton = nullableCallButtonAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for names not in options; both the name and its whole
                    // value must be skipped, or the reader would still stand on the value at the
                    // next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // carrierImageURL is the sole constructor parameter, so the other three are set on the new
        // object in apply.
        return CarrierKnowledgeBase(carrierImageURL).apply {
            this.questions = questions
            this.inputs = inputs
            this.callButton = callButton
        }
    }

    override fun toJson(writer: JsonWriter, value_: CarrierKnowledgeBase?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("carrierImageURL")
        nullableStringAdapter.toJson(writer, value_.carrierImageURL)
        writer.name("questions")
        nullableArrayOfQuestionAdapter.toJson(writer, value_.questions)
        writer.name("inputs")
        nullableInputAdapter.toJson(writer, value_.inputs)
        writer.name("callButton")
        nullableCallButtonAdapter.toJson(writer, value_.callButton)
        writer.endObject()
    }
}
