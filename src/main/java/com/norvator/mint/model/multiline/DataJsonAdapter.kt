/*
 * Converts Data to and from a JSON object using Moshi, with one key per property, and reads and
 * writes every key through a single boxed Double adapter obtained from the Moshi instance.
 * fromJson starts all nine values at null, fills each key that matches options by its index, skips
 * unknown keys, and builds Data only after the object has closed. Keys missing from the input
 * leave their property null. toJson writes all nine names in a fixed order and hands each value,
 * null or not, to the Double adapter.
 */
package com.norvator.mint.model.multiline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet
import java.io.IOException

class DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Data>() {
  /**
   * selectName returns the position of a key in this list, from 0 for total4G to 8 for
   * remainingHotspot4G, and the when branches in fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total4G", "usage4G",
      "remaining4G", "totalBolton", "totalCanada4G", "remainingCanada4G", "totalHotspot4G",
      "usageHotspot4G", "remainingHotspot4G")

  /**
   * The boxed Double type is requested so a property can hold null, and this one adapter serves
   * all nine properties; "total4G" is only the name passed along with the request.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "total4G")

  /**
   * The capacity is exact: "GeneratedJsonAdapter(" is 21 characters, plus 4 for "Data" and 1 for
   * ")", giving 26.
   */
  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Data").append(')') }

  @Throws(IOException::class)
  public override fun fromJson(reader: JsonReader): Data {
    // Every value starts as null, so any key that never appears in the JSON object ends up as a
    // null property.
    var total4G: Double? = null
    var usage4G: Double? = null
    var remaining4G: Double? = null
    var totalBolton: Double? = null
    var totalCanada4G: Double? = null
    var remainingCanada4G: Double? = null
    var totalHotspot4G: Double? = null
    var usageHotspot4G: Double? = null
    var remainingHotspot4G: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, the key "totalBolton" matches index 3 and is stored in totalBolton, while a
      // key not in options returns -1.
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> total4G = nullableDoubleAdapter.fromJson(reader)
        1 -> usage4G = nullableDoubleAdapter.fromJson(reader)
        2 -> remaining4G = nullableDoubleAdapter.fromJson(reader)
        3 -> totalBolton = nullableDoubleAdapter.fromJson(reader)
        4 -> totalCanada4G = nullableDoubleAdapter.fromJson(reader)
        5 -> remainingCanada4G = nullableDoubleAdapter.fromJson(reader)
        6 -> totalHotspot4G = nullableDoubleAdapter.fromJson(reader)
        7 -> usageHotspot4G = nullableDoubleAdapter.fromJson(reader)
        8 -> remainingHotspot4G = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Data is built only after endObject has confirmed that the object closed properly.
    return Data(
        total4G = total4G,
        usage4G = usage4G,
        remaining4G = remaining4G,
        totalBolton = totalBolton,
        totalCanada4G = totalCanada4G,
        remainingCanada4G = remainingCanada4G,
        totalHotspot4G = totalHotspot4G,
        usageHotspot4G = usageHotspot4G,
        remainingHotspot4G = remainingHotspot4G
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value: Data?) {
    // A null value cannot be written as an object, so callers that need null support have to wrap
    // the adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in the same order as options, and absent values are still passed to the
    // Double adapter.
    writer.beginObject()
    writer.name("total4G")
    nullableDoubleAdapter.toJson(writer, value.total4G)
    writer.name("usage4G")
    nullableDoubleAdapter.toJson(writer, value.usage4G)
    writer.name("remaining4G")
    nullableDoubleAdapter.toJson(writer, value.remaining4G)
    writer.name("totalBolton")
    nullableDoubleAdapter.toJson(writer, value.totalBolton)
    writer.name("totalCanada4G")
    nullableDoubleAdapter.toJson(writer, value.totalCanada4G)
    writer.name("remainingCanada4G")
    nullableDoubleAdapter.toJson(writer, value.remainingCanada4G)
    writer.name("totalHotspot4G")
    nullableDoubleAdapter.toJson(writer, value.totalHotspot4G)
    writer.name("usageHotspot4G")
    nullableDoubleAdapter.toJson(writer, value.usageHotspot4G)
    writer.name("remainingHotspot4G")
    nullableDoubleAdapter.toJson(writer, value.remainingHotspot4G)
    writer.endObject()
  }
}
