/*
 * Turns the thirteen-field JSON answer about an activation code into CheckActCodeResult and back.
 * fromJson collects every field into a nullable local, skips unknown names, and checks
 * requirements only after the closing brace: id and status must be present and non-null or the
 * read fails, while the other eleven may be missing. toJson writes all thirteen names in the same
 * order as the options table. When a field is added or moved, the options indexes, the when
 * branches and the names in toJson must all be kept in step.
 */
package com.norvator.mint.model.activation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

// The adapter Moshi codegen would write for CheckActCodeResult; Moshi finds it by name through @JsonClass.
internal class CheckActCodeResultJsonAdapter(moshi: Moshi) : JsonAdapter<CheckActCodeResult>() {
  /**
   * The order of names here fixes the branch numbers below: distributor is 0 and subType is 12.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("distributor", "id", "masterAgent", "status", "token", "msisdn", "userName", "planType", "productType", "initialProductId", "deliveryType", "amplitudeDeviceId", "subType")

  /**
   * One nullable String adapter serves all thirteen fields, so a JSON null reads as null even for
   * id and status until the final check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "distributor")

  override fun toString(): String = "GeneratedJsonAdapter(CheckActCodeResult)"

  override fun fromJson(reader: JsonReader): CheckActCodeResult {
    var distributor: String? = null
    var id: String? = null
    var masterAgent: String? = null
    var status: String? = null
    var token: String? = null
    var msisdn: String? = null
    var userName: String? = null
    var planType: String? = null
    var productType: String? = null
    var initialProductId: String? = null
    var deliveryType: String? = null
    var amplitudeDeviceId: String? = null
    var subType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name given twice keeps the last value, so {"id": "a", "id": null} leaves id null.
      when (reader.selectName(options)) {
        0 -> distributor = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        2 -> masterAgent = nullableStringAdapter.fromJson(reader)
        3 -> status = nullableStringAdapter.fromJson(reader)
        4 -> token = nullableStringAdapter.fromJson(reader)
        5 -> msisdn = nullableStringAdapter.fromJson(reader)
        6 -> userName = nullableStringAdapter.fromJson(reader)
        7 -> planType = nullableStringAdapter.fromJson(reader)
        8 -> productType = nullableStringAdapter.fromJson(reader)
        9 -> initialProductId = nullableStringAdapter.fromJson(reader)
        10 -> deliveryType = nullableStringAdapter.fromJson(reader)
        11 -> amplitudeDeviceId = nullableStringAdapter.fromJson(reader)
        12 -> subType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Util.missingProperty builds a JsonDataException that names the property and the reader's
    // path. An id given as JSON null is reported as missing too, because both cases leave the
    // local null. Example: {"id": "7"} with no status throws for status.
    return CheckActCodeResult(distributor = distributor, id = id ?: throw Util.missingProperty("id", "id", reader), masterAgent = masterAgent, status = status ?: throw Util.missingProperty("status", "status", reader), token = token, msisdn = msisdn, userName = userName, planType = planType, productType = productType, initialProductId = initialProductId, deliveryType = deliveryType, amplitudeDeviceId = amplitudeDeviceId, subType = subType)
  }

  override fun toJson(writer: JsonWriter, value_: CheckActCodeResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("distributor")
    // Unless the writer serializes nulls, the name of each null field is dropped, so only non-null
    // fields appear in the output.
    nullableStringAdapter.toJson(writer, value_.distributor)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("masterAgent")
    nullableStringAdapter.toJson(writer, value_.masterAgent)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("msisdn")
    nullableStringAdapter.toJson(writer, value_.msisdn)
    writer.name("userName")
    nullableStringAdapter.toJson(writer, value_.userName)
    writer.name("planType")
    nullableStringAdapter.toJson(writer, value_.planType)
    writer.name("productType")
    nullableStringAdapter.toJson(writer, value_.productType)
    writer.name("initialProductId")
    nullableStringAdapter.toJson(writer, value_.initialProductId)
    writer.name("deliveryType")
    nullableStringAdapter.toJson(writer, value_.deliveryType)
    writer.name("amplitudeDeviceId")
    nullableStringAdapter.toJson(writer, value_.amplitudeDeviceId)
    writer.name("subType")
    nullableStringAdapter.toJson(writer, value_.subType)
    writer.endObject()
  }
}
