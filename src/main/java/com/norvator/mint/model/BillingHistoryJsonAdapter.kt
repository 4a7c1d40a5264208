/*
 * Converts BillingHistory objects to and from JSON with Moshi. Reading accepts the fields in any
 * order and skips unknown names, while writing always emits all nine names in one fixed order.
 * fromJson first gathers each field into a local variable and builds the object only after the
 * closing brace. For that reason id, type, amount and date must be present and non-null, while
 * description, recoveryFee, subTotal, taxes and surcharge may be absent or null. The member
 * adapters are resolved once from the given Moshi instance and shared by both directions.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

@Suppress("unused")
class BillingHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<BillingHistory>() {

  /**
   * A name's position in this list is the number selectName returns, so "amount" gives 3 and
   * "date" gives 8. Reordering the list requires renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("id", "type", "description", "amount", "recoveryFee", "subTotal",
          "taxes", "surcharge", "date")

  /**
   * One non-null string adapter serves both id and type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "amount")

  /**
   * The boxed Double type lets recoveryFee and subTotal hold null, and both fields share this
   * adapter.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "recoveryFee")

  /**
   * Types.arrayOf describes a Java array of Tax, so Moshi resolves the element adapter itself. The
   * declared type allows both the array and its elements to be null.
   */
  private val nullableArrayOfNullableTaxAdapter: JsonAdapter<Array<Tax?>?> =
      moshi.adapter(Types.arrayOf(Tax::class.java), emptySet(), "taxes")

  private val nullableArrayOfNullableSurchargeAdapter: JsonAdapter<Array<Surcharge?>?> =
      moshi.adapter(Types.arrayOf(Surcharge::class.java), emptySet(), "surcharge")

  /**
   * date is read as a primitive double, like amount's float, so it is a JSON number rather than a
   * string.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "date")

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("BillingHistory").append(')')
  }

  /**
   * Each local starts as null to mean "not seen yet". If a key repeats, the later value overwrites
   * the earlier one.
   */
  override fun fromJson(reader: JsonReader): BillingHistory {
    @Suppress("NAME_SHADOWING") var id: String? = null
    @Suppress("NAME_SHADOWING") var type: String? = null
    var description: String? = null
    @Suppress("NAME_SHADOWING") var amount: Float? = null
    var recoveryFee: Double? = null
    var subTotal: Double? = null
    var taxes: Array<Tax?>? = null
    var surcharge: Array<Surcharge?>? = null
    @Suppress("NAME_SHADOWING") var date: Double? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required field fails here with unexpectedNull. A key that
          // is missing altogether fails later with missingProperty.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
              reader)
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        // A null description is accepted as is, with no check.
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> {
          amount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
              "amount", reader)
        }
        4 -> recoveryFee = nullableDoubleAdapter.fromJson(reader)
        5 -> subTotal = nullableDoubleAdapter.fromJson(reader)
        6 -> taxes = nullableArrayOfNullableTaxAdapter.fromJson(reader)
        7 -> surcharge = nullableArrayOfNullableSurchargeAdapter.fromJson(reader)
        8 -> {
          date = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value are consumed, so the next hasNext and selectName call
          // lands on the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after the whole object is read. For example, an object with
    // no "date" key is fully consumed before missingProperty is thrown.
    return BillingHistory(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        description = description,
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        recoveryFee = recoveryFee,
        subTotal = subTotal,
        taxes = taxes,
        surcharge = surcharge,
        date = date ?: throw Util.missingProperty("date", "date", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BillingHistory?) {
    // A null object cannot be written directly. Callers needing nulls must wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null values of the optional fields are still handed to their nullable adapters, so every
    // name is written on each call.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("amount")
    floatAdapter.toJson(writer, value_.amount)
    writer.name("recoveryFee")
    nullableDoubleAdapter.toJson(writer, value_.recoveryFee)
    writer.name("subTotal")
    nullableDoubleAdapter.toJson(writer, value_.subTotal)
    writer.name("taxes")
    nullableArrayOfNullableTaxAdapter.toJson(writer, value_.taxes)
    writer.name("surcharge")
    nullableArrayOfNullableSurchargeAdapter.toJson(writer, value_.surcharge)
    writer.name("date")
    doubleAdapter.toJson(writer, value_.date)
    writer.endObject()
  }
}
