/*
 * Reads and writes DisabledPaymentMethods JSON, whose only key is disablePaymentMethods, an array
 * of strings. fromJson collects the value into a local and builds the object only after the whole
 * JSON object is read, skipping other keys. toJson rejects a null object and otherwise writes that
 * single key.
 */
package com.norvator.mint.viewmodels.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

// The adapter Moshi codegen would write for DisabledPaymentMethods; Moshi finds it by name through @JsonClass.
internal class DisabledPaymentMethodsJsonAdapter(moshi: Moshi) : JsonAdapter<DisabledPaymentMethods>() {
  private val options: JsonReader.Options = JsonReader.Options.of("disablePaymentMethods")

  private val nullableArrayOfStringAdapter: JsonAdapter<Array<String>?> =
      moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "disablePaymentMethods")

  override fun toString(): String = "GeneratedJsonAdapter(DisabledPaymentMethods)"

  override fun fromJson(reader: JsonReader): DisabledPaymentMethods {
    // Stays null when the key is absent or holds JSON null, so the result then carries a null
    // array, not an empty one.
    var disablePaymentMethods: Array<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> disablePaymentMethods = nullableArrayOfStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DisabledPaymentMethods(disablePaymentMethods = disablePaymentMethods)
  }

  override fun toJson(writer: JsonWriter, value_: DisabledPaymentMethods?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("disablePaymentMethods")
    nullableArrayOfStringAdapter.toJson(writer, value_.disablePaymentMethods)
    writer.endObject()
  }
}
