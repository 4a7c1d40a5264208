/*
 * Reads and writes an Invitation as a JSON object through Moshi, using one shared adapter for the
 * six nullable strings and one for the three required longs. fromJson collects fields into local
 * variables while it walks the object. It builds the Invitation only after endObject, so it can
 * reject a missing or null required long. toJson always writes all nine names in a fixed order.
 */
package com.norvator.mint.model.multiline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class InvitationJsonAdapter(moshi: Moshi) : JsonAdapter<Invitation>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson, so "id" is 0
   * and "code" is 8; reordering this list means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "inviteId",
      "multiLineFamilyId",
      "expirationDate",
      "nickName",
      "status",
      "type",
      "msisdn",
      "code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "id")

  /**
   * This adapter reads JSON numbers as primitive longs, so a JSON null for inviteId,
   * multiLineFamilyId or expirationDate cannot be stored and is rejected in fromJson.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet<Annotation>(), "inviteId")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Invitation").append(')') }

  override fun fromJson(reader: JsonReader): Invitation {
    // Every local starts as null so that, after the loop, null means the key was never seen; if a
    // key repeats, its last value wins.
    var id: String? = null
    var inviteId: Long? = null
    var multiLineFamilyId: Long? = null
    var expirationDate: Long? = null
    var nickName: String? = null
    var status: String? = null
    var type: String? = null
    var msisdn: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> {
          // An explicit null is rejected at once with unexpectedNull, which is a different error
          // from the missingProperty raised when the key is absent.
          inviteId = longAdapter.fromJson(reader) ?: throw unexpectedNull("inviteId", "inviteId",
              reader)
        }
        2 -> {
          multiLineFamilyId = longAdapter.fromJson(reader) ?: throw unexpectedNull("multiLineFamilyId", "multiLineFamilyId", reader)
        }
        3 -> {
          expirationDate = longAdapter.fromJson(reader) ?: throw unexpectedNull("expirationDate", "expirationDate", reader)
        }
        4 -> nickName = nullableStringAdapter.fromJson(reader)
        5 -> status = nullableStringAdapter.fromJson(reader)
        6 -> type = nullableStringAdapter.fromJson(reader)
        7 -> msisdn = nullableStringAdapter.fromJson(reader)
        8 -> code = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Skipping both the name and its value keeps the reader positioned at the next key, so
          // unknown keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the three longs are required; any string field that is absent or null comes through as
    // null.
    return Invitation(
        id = id,
        inviteId = inviteId ?: throw missingProperty("inviteId", "inviteId", reader),
        multiLineFamilyId = multiLineFamilyId ?: throw missingProperty("multiLineFamilyId",
            "multiLineFamilyId", reader),
        expirationDate = expirationDate ?: throw missingProperty("expirationDate",
            "expirationDate", reader),
        nickName = nickName,
        status = status,
        type = type,
        msisdn = msisdn,
        code = code
    )
  }

  override fun toJson(writer: JsonWriter, value_: Invitation?) {
    // A null value is refused here rather than written as JSON null; callers who need nulls must
    // use the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("inviteId")
    longAdapter.toJson(writer, value_.inviteId)
    writer.name("multiLineFamilyId")
    longAdapter.toJson(writer, value_.multiLineFamilyId)
    writer.name("expirationDate")
    longAdapter.toJson(writer, value_.expirationDate)
    writer.name("nickName")
    nullableStringAdapter.toJson(writer, value_.nickName)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("msisdn")
    nullableStringAdapter.toJson(writer, value_.msisdn)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
