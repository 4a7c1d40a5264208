/*
 * Converts StickerDetails to and from a JSON object with the keys appendOnDefault, groupName,
 * items and lastUpdate. Three of them are optional and stay null when absent. lastUpdate is
 * required and has no null form, so fromJson checks it twice: once when its value is read and once
 * after the whole object has been consumed. items is read as a String array through an adapter
 * built with Types.arrayOf.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StickerDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<StickerDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("appendOnDefault", "groupName",
      "items", "lastUpdate")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "appendOnDefault")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "groupName")

  private val stringArrayAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "items")

  /**
   * Requested for the primitive long type, so its declared result is a non-null Long, unlike the
   * other three adapters.
   */
  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "lastUpdate")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("StickerDetails").append(')') }

  override fun fromJson(reader: JsonReader): StickerDetails {
    var appendOnDefault: Boolean? = null
    var groupName: String? = null
    var items: Array<String>? = null
    var lastUpdate: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> appendOnDefault = booleanAdapter.fromJson(reader)
        1 -> groupName = stringAdapter.fromJson(reader)
        2 -> items = stringArrayAdapter.fromJson(reader)
        // If the reader yields null here, the read fails at once with the error from
        // Util.unexpectedNull, which names the property and the reader's path.
        3 -> lastUpdate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdate",
            "lastUpdate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching the end with lastUpdate still null means the key never appeared; for example
    // {"groupName":"a"} fails here through Util.missingProperty.
    return StickerDetails(
        appendOnDefault = appendOnDefault,
        groupName = groupName,
        items = items,
        lastUpdate = lastUpdate ?: throw Util.missingProperty("lastUpdate", "lastUpdate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StickerDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appendOnDefault")
    booleanAdapter.toJson(writer, value_.appendOnDefault)
    writer.name("groupName")
    stringAdapter.toJson(writer, value_.groupName)
    writer.name("items")
    stringArrayAdapter.toJson(writer, value_.items)
    writer.name("lastUpdate")
    longAdapter.toJson(writer, value_.lastUpdate)
    writer.endObject()
  }
}
