/*
 * Converts Tax to and from a JSON object with the keys "type" and "amount", and both keys are
 * required. Reading walks the object once, matching each key to an index in options, and builds
 * Tax only after endObject. Writing emits both keys in a fixed order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class TaxJsonAdapter(moshi: Moshi) : JsonAdapter<Tax>() {
  /**
   * The index order here fixes the when branches in fromJson: 0 is "type" and 1 is "amount".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
      emptySet(), "amount")

  override fun toString(): String = "GeneratedJsonAdapter(Tax)"

  override fun fromJson(reader: JsonReader): Tax {
    reader.beginObject()
    var type: String? = null
    var amount: Double? = null
    // A repeated key overwrites the earlier value, so the last one wins. An explicit JSON null
    // fails at once with unexpectedNull.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        1 -> amount = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("amount", "amount", reader)
        -1 -> {
          // A key outside options gives -1, and both the name and its whole value are skipped so
          // the reader stays on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local null, and that ends here in missingProperty; no default is
    // used.
    return Tax(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Tax?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("amount")
    doubleAdapter.toJson(writer, value.amount)
    writer.endObject()
  }
}
