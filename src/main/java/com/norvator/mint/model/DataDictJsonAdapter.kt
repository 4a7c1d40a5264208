/*
 * Moves DataDict values to and from JSON with Moshi over seven keys: three double caps, three
 * unlimited flags and an optional unnecessary flag. fromJson scans the object in whatever key
 * order it arrives, stores each value in a nullable local, and checks only after endObject that
 * the six required keys were seen. toJson emits all seven keys in declaration order and reuses one
 * adapter per value type.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DataDictJsonAdapter(moshi: Moshi) : JsonAdapter<DataDict>() {
  /**
   * selectName yields a name's position in this list; for example, "unlimited" gives 3, which the
   * when in fromJson routes to the unlimited local. Reordering these names without also reordering
   * the branches sends values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cap3G", "capLTE",
      "capTetherLTE", "unlimited", "unlimited3G", "unlimitedLTE", "unnecessary")


  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "cap3G")


  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "unlimited")


  /**
   * Uses the boxed Boolean type so that a JSON null comes through as a Kotlin null instead of
   * failing the way booleanAdapter does.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "unnecessary")

  /**
   * Fails in two ways: a required key holding a JSON null throws unexpectedNull while reading, and
   * a required key that never appears throws missingProperty when the result is built. A repeated
   * key takes its later value, and an unknown key is skipped along with its whole value.
   */
  override fun fromJson(reader: JsonReader): DataDict {
    var cap3G: Double? = null
    var capLTE: Double? = null
    var capTetherLTE: Double? = null
    var unlimited: Boolean? = null
    var unlimited3G: Boolean? = null
    var unlimitedLTE: Boolean? = null
    var unnecessary: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cap3G = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cap3G", "cap3G",
            reader)
        1 -> capLTE = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("capLTE",
            "capLTE", reader)
        2 -> capTetherLTE = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("capTetherLTE",
            "capTetherLTE", reader)
        3 -> unlimited = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unlimited",
            "unlimited", reader)
        4 -> unlimited3G = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unlimited3G",
            "unlimited3G", reader)
        5 -> unlimitedLTE = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unlimitedLTE",
            "unlimitedLTE", reader)
        6 -> unnecessary = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For
    // {"cap3G":1.0,"capLTE":2.0,"capTetherLTE":0.5,"unlimited":false,"unlimited3G":false,"unlimitedLTE":true},
    // the result has unnecessary set to null, since that key is optional.
    return DataDict(
        cap3G = cap3G ?: throw Util.missingProperty("cap3G", "cap3G", reader),
        capLTE = capLTE ?: throw Util.missingProperty("capLTE", "capLTE", reader),
        capTetherLTE = capTetherLTE ?:
            throw Util.missingProperty("capTetherLTE", "capTetherLTE", reader),
        unlimited = unlimited ?: throw Util.missingProperty("unlimited", "unlimited", reader),
        unlimited3G = unlimited3G ?: throw Util.missingProperty("unlimited3G", "unlimited3G", reader),
        unlimitedLTE = unlimitedLTE ?: throw Util.missingProperty("unlimitedLTE", "unlimitedLTE",
            reader),
        unnecessary = unnecessary
    )
  }

  /**
   * A null input is rejected here rather than written as a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: DataDict?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cap3G")
    doubleAdapter.toJson(writer, value_.cap3G)
    writer.name("capLTE")
    doubleAdapter.toJson(writer, value_.capLTE)
    writer.name("capTetherLTE")
    doubleAdapter.toJson(writer, value_.capTetherLTE)
    writer.name("unlimited")
    booleanAdapter.toJson(writer, value_.unlimited)
    writer.name("unlimited3G")
    booleanAdapter.toJson(writer, value_.unlimited3G)
    writer.name("unlimitedLTE")
    booleanAdapter.toJson(writer, value_.unlimitedLTE)
    writer.name("unnecessary")
    nullableBooleanAdapter.toJson(writer, value_.unnecessary)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("DataDict").append(')')
    }
}
