/*
 * Reads and writes a MultilineInvitationResult whose only field is the nullable "inviteCode".
 * Unknown keys are skipped, and an absent or null code both produce null.
 */
package com.norvator.mint.model.multiline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MultilineInvitationResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<MultilineInvitationResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("inviteCode")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet<Annotation>(), "inviteCode")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("MultilineInvitationResult").append(')') }

  override fun fromJson(reader: JsonReader): MultilineInvitationResult {
    var inviteCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate "inviteCode" overwrites the earlier one.
        0 -> inviteCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MultilineInvitationResult(
        inviteCode = inviteCode
    )
  }

  override fun toJson(writer: JsonWriter, value_: MultilineInvitationResult?) {
    // A null value throws; nullSafe is needed to write a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inviteCode")
    nullableStringAdapter.toJson(writer, value_.inviteCode)
    writer.endObject()
  }
}
