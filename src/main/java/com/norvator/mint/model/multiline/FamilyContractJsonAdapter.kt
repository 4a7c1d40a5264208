/*
 * Converts FamilyContract to and from a JSON object with Moshi, using four delegate adapters taken
 * from the Moshi instance: String, boxed Int, boxed Long, and an array of OfsPlanPromo. fromJson
 * starts all ten values at null and routes each key by its options index to the matching adapter.
 * It skips unknown keys and builds the contract once the object has closed, so missing keys remain
 * null. toJson writes the ten names in a fixed order, including promos, which the parcel path does
 * not carry.
 */
package com.norvator.mint.model.multiline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.norvator.mint.model.OfsPlanPromo
import kotlin.collections.emptySet
import java.io.IOException

class FamilyContractJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FamilyContract>() {
  /**
   * Key positions run from 0 for currentPlanName to 9 for promos, and the when branches in
   * fromJson rely on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currentPlanName", "nextPlanName",
      "nextPayment", "amountDue", "renewalBalance", "dueDate", "currentPeriod", "duration",
      "dueARDate", "promos")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "currentPlanName")

  /**
   * The boxed Int type lets nextPayment, amountDue, renewalBalance, currentPeriod and duration
   * hold null, and this one adapter serves all five.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "nextPayment")

  /**
   * The same Long adapter handles both dueDate and dueARDate.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "dueDate")

  /**
   * Types.arrayOf describes OfsPlanPromo[], so Moshi builds the array adapter from whatever
   * element adapter this Moshi instance has for OfsPlanPromo.
   */
  private val nullableArrayOfOfsPlanPromoAdapter: JsonAdapter<Array<OfsPlanPromo>?> =
      moshi.adapter(Types.arrayOf(OfsPlanPromo::class.java), emptySet(), "promos")

  /**
   * The capacity matches the output: 21 characters for "GeneratedJsonAdapter(", 14 for
   * "FamilyContract" and 1 for ")", giving 36.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FamilyContract").append(')') }

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): FamilyContract {
    var currentPlanName: String? = null
    var nextPlanName: String? = null
    var nextPayment: Int? = null
    var amountDue: Int? = null
    var renewalBalance: Int? = null
    var dueDate: Long? = null
    var currentPeriod: Int? = null
    var duration: Int? = null
    var dueARDate: Long? = null
    var promos: Array<OfsPlanPromo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, "dueARDate" matches index 8 and is read by the Long adapter, and any name not
      // in options yields -1.
      when (reader.selectName(options)) {
        0 -> currentPlanName = nullableStringAdapter.fromJson(reader)
        1 -> nextPlanName = nullableStringAdapter.fromJson(reader)
        2 -> nextPayment = nullableIntAdapter.fromJson(reader)
        3 -> amountDue = nullableIntAdapter.fromJson(reader)
        4 -> renewalBalance = nullableIntAdapter.fromJson(reader)
        5 -> dueDate = nullableLongAdapter.fromJson(reader)
        6 -> currentPeriod = nullableIntAdapter.fromJson(reader)
        7 -> duration = nullableIntAdapter.fromJson(reader)
        8 -> dueARDate = nullableLongAdapter.fromJson(reader)
        // Promos read here stay on the object, but writeToParcel does not include them.
        9 -> promos = nullableArrayOfOfsPlanPromoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The contract is built only after endObject has succeeded; a repeated key keeps its last
    // value.
    return FamilyContract(
        currentPlanName = currentPlanName,
        nextPlanName = nextPlanName,
        nextPayment = nextPayment,
        amountDue = amountDue,
        renewalBalance = renewalBalance,
        dueDate = dueDate,
        currentPeriod = currentPeriod,
        duration = duration,
        dueARDate = dueARDate,
        promos = promos
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value: FamilyContract?) {
    // Writing a null contract throws, so the nullSafe wrapper is needed wherever null must be
    // written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name is followed by its value from the adapter of the matching type, in options order.
    writer.beginObject()
    writer.name("currentPlanName")
    nullableStringAdapter.toJson(writer, value.currentPlanName)
    writer.name("nextPlanName")
    nullableStringAdapter.toJson(writer, value.nextPlanName)
    writer.name("nextPayment")
    nullableIntAdapter.toJson(writer, value.nextPayment)
    writer.name("amountDue")
    nullableIntAdapter.toJson(writer, value.amountDue)
    writer.name("renewalBalance")
    nullableIntAdapter.toJson(writer, value.renewalBalance)
    writer.name("dueDate")
    nullableLongAdapter.toJson(writer, value.dueDate)
    writer.name("currentPeriod")
    nullableIntAdapter.toJson(writer, value.currentPeriod)
    writer.name("duration")
    nullableIntAdapter.toJson(writer, value.duration)
    writer.name("dueARDate")
    nullableLongAdapter.toJson(writer, value.dueARDate)
    writer.name("promos")
    nullableArrayOfOfsPlanPromoAdapter.toJson(writer, value.promos)
    writer.endObject()
  }
}
