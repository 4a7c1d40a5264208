/*
 * Converts PlanSummaryAccount to and from JSON objects for Moshi. The constructor asks Moshi once
 * for a delegate adapter per field type and keeps it for every call. fromJson accepts names in any
 * order, matches them against a prebuilt options table into local variables, and builds the object
 * only at the end. toJson writes all fourteen names in a fixed order. Nested phone, internet and
 * tablet accounts go back through Moshi's adapter for PlanSummaryAccount, so each level of nesting
 * is handled the same way.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class PlanSummaryAccountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlanSummaryAccount>() {
  /**
   * Each name's position in this list is the number selectName returns, so this order must match
   * the when branches in fromJson: "displayName" gives 0 and "tablet" gives 13.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName",
      "userId", "isSuspended", "isFamilyMember", "avatarUrl", "msisdn", "plan",
      "nextPlan", "payment", "family", "deviceProtection", "phone", "internet",
      "tablet")

  /**
   * One adapter serves displayName, avatarUrl and msisdn, even though the lookup names only
   * displayName.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "displayName")

  /**
   * javaObjectType asks for the boxed java.lang.Long, so a JSON null can come back as null instead
   * of a primitive value.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "userId")

  /**
   * Serves both isSuspended and isFamilyMember.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSuspended")

  private val nullablePlanSummaryDetailsAdapter: JsonAdapter<PlanSummaryDetails?> =
      moshi.adapter(PlanSummaryDetails::class.java, emptySet(), "plan")

  private val nullablePlanSummaryPaymentAdapter: JsonAdapter<PlanSummaryPayment?> =
      moshi.adapter(PlanSummaryPayment::class.java, emptySet(), "payment")

  /**
   * Types.arrayOf builds the array type, so family decodes as Array<PlanSummaryResult> rather than
   * as a List.
   */
  private val nullableArrayOfPlanSummaryResultAdapter: JsonAdapter<Array<PlanSummaryResult>?> =
      moshi.adapter(Types.arrayOf(PlanSummaryResult::class.java), emptySet(), "family")

  private val nullableDeviceProtectionAdapter: JsonAdapter<DeviceProtection?> =
      moshi.adapter(DeviceProtection::class.java, emptySet(), "deviceProtection")

  /**
   * Reused for phone, internet and tablet; it is an adapter for this same class, which is how
   * nested accounts recurse.
   */
  private val nullablePlanSummaryAccountAdapter: JsonAdapter<PlanSummaryAccount?> =
      moshi.adapter(PlanSummaryAccount::class.java, emptySet(), "phone")

  /**
   * Gives the adapter a readable label when it shows up in logs or error messages.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PlanSummaryAccount").append(')')
    }

  /**
   * A field missing from the JSON stays null. If a name appears twice, the value read last wins.
   */
  override fun fromJson(reader: JsonReader): PlanSummaryAccount {
    var displayName: String? = null
    var userId: Long? = null
    var isSuspended: Boolean? = null
    var isFamilyMember: Boolean? = null
    var avatarUrl: String? = null
    var msisdn: String? = null
    var plan: PlanSummaryDetails? = null
    var nextPlan: PlanSummaryDetails? = null
    var payment: PlanSummaryPayment? = null
    var family: Array<PlanSummaryResult>? = null
    var deviceProtection: DeviceProtection? = null
    var phone: PlanSummaryAccount? = null
    var internet: PlanSummaryAccount? = null
    var tablet: PlanSummaryAccount? = null

    // Fails with a JsonDataException unless the next token opens an object, so a JSON array or
    // scalar here is rejected.
    reader.beginObject()


    while (reader.hasNext()) {
      // On a match, selectName consumes the name and returns its index. On no match it returns -1
      // and leaves the name unread, which is why the -1 branch has to skip the name before it
      // skips the value.
      when (reader.selectName(options)) {
        0 -> displayName = nullableStringAdapter.fromJson(reader)
        1 -> userId = nullableLongAdapter.fromJson(reader)
        2 -> isSuspended = nullableBooleanAdapter.fromJson(reader)
        3 -> isFamilyMember = nullableBooleanAdapter.fromJson(reader)
        4 -> avatarUrl = nullableStringAdapter.fromJson(reader)
        5 -> msisdn = nullableStringAdapter.fromJson(reader)
        6 -> plan = nullablePlanSummaryDetailsAdapter.fromJson(reader)
        7 -> nextPlan = nullablePlanSummaryDetailsAdapter.fromJson(reader)
        8 -> payment = nullablePlanSummaryPaymentAdapter.fromJson(reader)
        9 -> family = nullableArrayOfPlanSummaryResultAdapter.fromJson(reader)
        10 -> deviceProtection = nullableDeviceProtectionAdapter.fromJson(reader)
        11 -> phone = nullablePlanSummaryAccountAdapter.fromJson(reader)
        12 -> internet = nullablePlanSummaryAccountAdapter.fromJson(reader)
        13 -> tablet = nullablePlanSummaryAccountAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, including any nested object or array, so unknown fields of any
          // shape are ignored.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader ready for the next element of a parent array
    // or object.
    reader.endObject()
    // Construction waits until the whole object has been read, because the fields can arrive in
    // any order.
    return PlanSummaryAccount(
        displayName = displayName,
        userId = userId,
        isSuspended = isSuspended,
        isFamilyMember = isFamilyMember,
        avatarUrl = avatarUrl,
        msisdn = msisdn,
        plan = plan,
        nextPlan = nextPlan,
        payment = payment,
        family = family,
        deviceProtection = deviceProtection,
        phone = phone,
        internet = internet,
        tablet = tablet,
    )
  }

  /**
   * A null field is still passed to its delegate as null. Whether its name then appears in the
   * output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PlanSummaryAccount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    nullableStringAdapter.toJson(writer, value_.displayName)
    writer.name("userId")
    nullableLongAdapter.toJson(writer, value_.userId)
    writer.name("isSuspended")
    nullableBooleanAdapter.toJson(writer, value_.isSuspended)
    writer.name("isFamilyMember")
    nullableBooleanAdapter.toJson(writer, value_.isFamilyMember)
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("msisdn")
    nullableStringAdapter.toJson(writer, value_.msisdn)
    writer.name("plan")
    nullablePlanSummaryDetailsAdapter.toJson(writer, value_.plan)
    writer.name("nextPlan")
    nullablePlanSummaryDetailsAdapter.toJson(writer, value_.nextPlan)
    writer.name("payment")
    nullablePlanSummaryPaymentAdapter.toJson(writer, value_.payment)
    writer.name("family")
    nullableArrayOfPlanSummaryResultAdapter.toJson(writer, value_.family)
    writer.name("deviceProtection")
    nullableDeviceProtectionAdapter.toJson(writer, value_.deviceProtection)
    writer.name("phone")
    nullablePlanSummaryAccountAdapter.toJson(writer, value_.phone)
    writer.name("internet")
    nullablePlanSummaryAccountAdapter.toJson(writer, value_.internet)
    writer.name("tablet")
    nullablePlanSummaryAccountAdapter.toJson(writer, value_.tablet)
    writer.endObject()
  }
}
