/*
 * Reads and writes NumberLockResult as a JSON object of four nullable keys. The three constructor
 * fields are collected first and passed to the constructor. options is not a constructor
 * parameter, so it is set on the built object afterwards. Unknown keys are skipped, and for a
 * repeated key the last value wins.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class NumberLockResultJsonAdapter(moshi: Moshi) : JsonAdapter<NumberLockResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lockReason", "canUnlock",
      "isLocked", "options")

  /**
   * Shared by lockReason and options, just as canUnlock and isLocked share the boolean adapter
   * below.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "lockReason")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canUnlock")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("NumberLockResult").append(')')
   }

  override fun fromJson(reader: JsonReader): NumberLockResult {
    reader.beginObject()
    var lockReason: String? = null
    var canUnlock: Boolean? = null
    var isLocked: Boolean? = null
    var tempOptions: String? = null
    // Tells an absent options key apart from an explicit null: only a key that was read replaces
    // the value set by the property initializer, and a read null replaces it too.
    var touchedOptions = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lockReason = nullableStringAdapter.fromJson(reader)
        1 -> canUnlock = nullableBooleanAdapter.fromJson(reader)
        2 -> isLocked = nullableBooleanAdapter.fromJson(reader)
        3 -> {
          tempOptions = nullableStringAdapter.fromJson(reader)
          touchedOptions = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = NumberLockResult(
      lockReason = lockReason,
      canUnlock = canUnlock,
      isLocked = isLocked,
    )
    if (touchedOptions) {
      result.options = tempOptions
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: NumberLockResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lockReason")
    nullableStringAdapter.toJson(writer, value_.lockReason)
    writer.name("canUnlock")
    nullableBooleanAdapter.toJson(writer, value_.canUnlock)
    writer.name("isLocked")
    nullableBooleanAdapter.toJson(writer, value_.isLocked)
    // options is written as well, so reading toJson output back through fromJson restores it.
    writer.name("options")
    nullableStringAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}
