/*
 * Reads and writes PersonalResult as a JSON object, field by field, with one delegate adapter per
 * value type. fromJson collects each known key into a local variable and skips unknown keys. It
 * builds the object once the closing brace is consumed. toJson writes all twenty keys in the same
 * fixed order. No key is required, so absent keys stay null, and nested phone, internet and tablet
 * objects go through an adapter for PersonalResult itself, so the same reading logic applies at
 * each level.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PersonalResultJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalResult>() {
  /**
   * This is the key table that selectName matches against. A key's position here is its branch
   * number in fromJson, so reordering or inserting names means renumbering those branches, or
   * values land in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "firstName",
      "lastName",
      "email",
      "password",
      "emailVerificationStatus",
      "emailValidationStatus",
      "emailSubscriptionStatus",
      "emailValidForOTP",
      "emailUnderGracePeriod",
      "pendingVerificationEmail",
      "mfaEnabled",
      "shippingAddress1",
      "shippingAddress2",
      "shippingCity",
      "shippingState",
      "shippingZIP",
      "enable6700Purchases",
      "phone",
      "internet",
      "tablet")

  /**
   * Shared by all thirteen string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firstName")

  /**
   * Boolean::class.javaObjectType asks for the boxed java.lang.Boolean, so a JSON null comes back
   * as null instead of failing; the four flag fields use it.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "emailValidForOTP")

  /**
   * Looks up the adapter for the very type this class reads, so nested objects recurse through it;
   * a JSON null for phone, internet or tablet yields null.
   */
  private val nullablePersonalResultAdapter: JsonAdapter<PersonalResult?> =
      moshi.adapter(PersonalResult::class.java, emptySet(), "phone")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PersonalResult").append(')') }

  override fun fromJson(reader: JsonReader): PersonalResult {
    reader.beginObject()
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var password: String? = null
    var emailVerificationStatus: String? = null
    var emailValidationStatus: String? = null
    var emailSubscriptionStatus: String? = null
    var emailValidForOTP: Boolean? = null
    var emailUnderGracePeriod: Boolean? = null
    var pendingVerificationEmail: String? = null
    var mfaEnabled: Boolean? = null
    var shippingAddress1: String? = null
    var shippingAddress2: String? = null
    var shippingCity: String? = null
    var shippingState: String? = null
    var shippingZIP: String? = null
    var enable6700Purchases: Boolean? = null
    var phone: PersonalResult? = null
    var internet: PersonalResult? = null
    var tablet: PersonalResult? = null
    // Loops over every key of the current object. A key that appears twice is read twice, and the
    // later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> firstName = nullableStringAdapter.fromJson(reader)
        1 -> lastName = nullableStringAdapter.fromJson(reader)
        2 -> email = nullableStringAdapter.fromJson(reader)
        3 -> password = nullableStringAdapter.fromJson(reader)
        4 -> emailVerificationStatus = nullableStringAdapter.fromJson(reader)
        5 -> emailValidationStatus = nullableStringAdapter.fromJson(reader)
        6 -> emailSubscriptionStatus = nullableStringAdapter.fromJson(reader)
        7 -> emailValidForOTP = nullableBooleanAdapter.fromJson(reader)
        8 -> emailUnderGracePeriod = nullableBooleanAdapter.fromJson(reader)
        9 -> pendingVerificationEmail = nullableStringAdapter.fromJson(reader)
        10 -> mfaEnabled = nullableBooleanAdapter.fromJson(reader)
        11 -> shippingAddress1 = nullableStringAdapter.fromJson(reader)
        12 -> shippingAddress2 = nullableStringAdapter.fromJson(reader)
        13 -> shippingCity = nullableStringAdapter.fromJson(reader)
        14 -> shippingState = nullableStringAdapter.fromJson(reader)
        15 -> shippingZIP = nullableStringAdapter.fromJson(reader)
        16 -> enable6700Purchases = nullableBooleanAdapter.fromJson(reader)
        17 -> phone = nullablePersonalResultAdapter.fromJson(reader)
        18 -> internet = nullablePersonalResultAdapter.fromJson(reader)
        19 -> tablet = nullablePersonalResultAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace must be consumed before returning, or the enclosing reader (for a nested
    // record, the parent fromJson) would be left in the middle of this object.
    reader.endObject()
    // No field is required, so {} produces a PersonalResult whose twenty properties are all null.
    return PersonalResult(
        firstName = firstName,
        lastName = lastName,
        email = email,
        password = password,
        emailVerificationStatus = emailVerificationStatus,
        emailValidationStatus = emailValidationStatus,
        emailSubscriptionStatus = emailSubscriptionStatus,
        emailValidForOTP = emailValidForOTP,
        emailUnderGracePeriod = emailUnderGracePeriod,
        pendingVerificationEmail = pendingVerificationEmail,
        mfaEnabled = mfaEnabled,
        shippingAddress1 = shippingAddress1,
        shippingAddress2 = shippingAddress2,
        shippingCity = shippingCity,
        shippingState = shippingState,
        shippingZIP = shippingZIP,
        enable6700Purchases = enable6700Purchases,
        phone = phone,
        internet = internet,
        tablet = tablet
    )
  }

  /**
   * Emits keys in the same order as options. A null property is passed to its delegate, which
   * writes JSON null, and whether that key then appears in the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PersonalResult?) {
    // Rejects a null root value instead of writing it; Moshi's nullSafe wrapper is what turns a
    // null root into JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value_.password)
    writer.name("emailVerificationStatus")
    nullableStringAdapter.toJson(writer, value_.emailVerificationStatus)
    writer.name("emailValidationStatus")
    nullableStringAdapter.toJson(writer, value_.emailValidationStatus)
    writer.name("emailSubscriptionStatus")
    nullableStringAdapter.toJson(writer, value_.emailSubscriptionStatus)
    writer.name("emailValidForOTP")
    nullableBooleanAdapter.toJson(writer, value_.emailValidForOTP)
    writer.name("emailUnderGracePeriod")
    nullableBooleanAdapter.toJson(writer, value_.emailUnderGracePeriod)
    writer.name("pendingVerificationEmail")
    nullableStringAdapter.toJson(writer, value_.pendingVerificationEmail)
    writer.name("mfaEnabled")
    nullableBooleanAdapter.toJson(writer, value_.mfaEnabled)
    writer.name("shippingAddress1")
    nullableStringAdapter.toJson(writer, value_.shippingAddress1)
    writer.name("shippingAddress2")
    nullableStringAdapter.toJson(writer, value_.shippingAddress2)
    writer.name("shippingCity")
    nullableStringAdapter.toJson(writer, value_.shippingCity)
    writer.name("shippingState")
    nullableStringAdapter.toJson(writer, value_.shippingState)
    writer.name("shippingZIP")
    nullableStringAdapter.toJson(writer, value_.shippingZIP)
    writer.name("enable6700Purchases")
    nullableBooleanAdapter.toJson(writer, value_.enable6700Purchases)
    writer.name("phone")
    nullablePersonalResultAdapter.toJson(writer, value_.phone)
    writer.name("internet")
    nullablePersonalResultAdapter.toJson(writer, value_.internet)
    writer.name("tablet")
    nullablePersonalResultAdapter.toJson(writer, value_.tablet)
    writer.endObject()
  }
}
