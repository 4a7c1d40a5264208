/*
 * Converts between JSON objects and DataUsageResult values using Moshi's streaming reader and
 * writer. fromJson reads the object in a single pass. It matches each name against the options
 * table by index and passes the value to one of three delegate adapters, picked by type. The six
 * plain Double properties are required, while the tether, amount, roaming and isCanadaUsable
 * properties may be null or absent. Required values are checked twice: for an explicit null while
 * reading, and for absence after endObject. toJson writes the same twelve names in options order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DataUsageResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DataUsageResult>() {
  /**
   * The index of each name is the case number selectName returns in fromJson, so inserting or
   * reordering a name means renumbering every branch; for example "amount" is index 8 and an
   * unlisted name gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("remaining4G", "remaining3G",
      "usage4G", "usage3G", "sharedRemaining4G", "sharedUsage4G", "usageTether4G",
      "remainingTether4G", "amount", "canadaRoaming4g", "canadaRoamingRemaining4g",
      "isCanadaUsable")

  /**
   * Delegate for the six required properties, resolved for the primitive double type.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "remaining4G")

  /**
   * Delegate for the five optional Double properties; a JSON null here yields a Kotlin null
   * instead of failing.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
      emptySet(), "usageTether4G")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "isCanadaUsable")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DataUsageResult").append(')') }

  /**
   * Each holder starts at null, so after the loop null means the name never appeared; if a name
   * repeats, the last value wins because each branch simply overwrites.
   */
  override fun fromJson(reader: JsonReader): DataUsageResult {
    var remaining4G: Double? = null
    var remaining3G: Double? = null
    var usage4G: Double? = null
    var usage3G: Double? = null
    var sharedRemaining4G: Double? = null
    var sharedUsage4G: Double? = null
    var usageTether4G: Double? = null
    var remainingTether4G: Double? = null
    var amount: Double? = null
    var canadaRoaming4g: Double? = null
    var canadaRoamingRemaining4g: Double? = null
    var isCanadaUsable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          remaining4G = doubleAdapter.fromJson(reader)
          // A JSON null for a required property fails here, at the reader's current path, instead
          // of after the loop.
          if (remaining4G == null) {
            throw Util.unexpectedNull("remaining4G", "remaining4G", reader)
          }
        }
        1 -> {
          remaining3G = doubleAdapter.fromJson(reader)
          if (remaining3G == null) {
            throw Util.unexpectedNull("remaining3G", "remaining3G", reader)
          }
        }
        2 -> {
          usage4G = doubleAdapter.fromJson(reader)
          if (usage4G == null) {
            throw Util.unexpectedNull("usage4G", "usage4G", reader)
          }
        }
        3 -> {
          usage3G = doubleAdapter.fromJson(reader)
          if (usage3G == null) {
            throw Util.unexpectedNull("usage3G", "usage3G", reader)
          }
        }
        4 -> {
          sharedRemaining4G = doubleAdapter.fromJson(reader)
          if (sharedRemaining4G == null) {
            throw Util.unexpectedNull("sharedRemaining4G", "sharedRemaining4G", reader)
          }
        }
        5 -> {
          sharedUsage4G = doubleAdapter.fromJson(reader)
          if (sharedUsage4G == null) {
            throw Util.unexpectedNull("sharedUsage4G", "sharedUsage4G", reader)
          }
        }
        // Optional properties take whatever the delegate returns, null included, with no check.
        6 -> usageTether4G = nullableDoubleAdapter.fromJson(reader)
        7 -> remainingTether4G = nullableDoubleAdapter.fromJson(reader)
        8 -> amount = nullableDoubleAdapter.fromJson(reader)
        9 -> canadaRoaming4g = nullableDoubleAdapter.fromJson(reader)
        10 -> canadaRoamingRemaining4g = nullableDoubleAdapter.fromJson(reader)
        11 -> isCanadaUsable = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is consumed; for example {"remaining4G": 1.0, "usage4G":
    // 2.0} gets through the loop but throws here for remaining3G, the first required name checked
    // that never appeared.
    if (remaining4G == null) {
      throw Util.missingProperty("remaining4G", "remaining4G", reader)
    }
    if (remaining3G == null) {
      throw Util.missingProperty("remaining3G", "remaining3G", reader)
    }
    if (usage4G == null) {
      throw Util.missingProperty("usage4G", "usage4G", reader)
    }
    if (usage3G == null) {
      throw Util.missingProperty("usage3G", "usage3G", reader)
    }
    if (sharedRemaining4G == null) {
      throw Util.missingProperty("sharedRemaining4G", "sharedRemaining4G", reader)
    }
    if (sharedUsage4G == null) {
      throw Util.missingProperty("sharedUsage4G", "sharedUsage4G", reader)
    }
    // Past the checks, the required holders are smart-cast to non-null Double; for optional
    // properties, an absent key and an explicit null both end up as null.
    return DataUsageResult(
        remaining4G = remaining4G,
        remaining3G = remaining3G,
        usage4G = usage4G,
        usage3G = usage3G,
        sharedRemaining4G = sharedRemaining4G,
        sharedUsage4G = sharedUsage4G,
        usageTether4G = usageTether4G,
        remainingTether4G = remainingTether4G,
        amount = amount,
        canadaRoaming4g = canadaRoaming4g,
        canadaRoamingRemaining4g = canadaRoamingRemaining4g,
        isCanadaUsable = isCanadaUsable
    )
  }

  /**
   * A null value is rejected rather than written as JSON null; callers who want that wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: DataUsageResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("remaining4G")
    doubleAdapter.toJson(writer, value_.remaining4G)
    writer.name("remaining3G")
    doubleAdapter.toJson(writer, value_.remaining3G)
    writer.name("usage4G")
    doubleAdapter.toJson(writer, value_.usage4G)
    writer.name("usage3G")
    doubleAdapter.toJson(writer, value_.usage3G)
    writer.name("sharedRemaining4G")
    doubleAdapter.toJson(writer, value_.sharedRemaining4G)
    writer.name("sharedUsage4G")
    doubleAdapter.toJson(writer, value_.sharedUsage4G)
    writer.name("usageTether4G")
    // For a null optional value the delegate writes a JSON null, and whether the name survives
    // depends on the writer's serializeNulls setting.
    nullableDoubleAdapter.toJson(writer, value_.usageTether4G)
    writer.name("remainingTether4G")
    nullableDoubleAdapter.toJson(writer, value_.remainingTether4G)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value_.amount)
    writer.name("canadaRoaming4g")
    nullableDoubleAdapter.toJson(writer, value_.canadaRoaming4g)
    writer.name("canadaRoamingRemaining4g")
    nullableDoubleAdapter.toJson(writer, value_.canadaRoamingRemaining4g)
    writer.name("isCanadaUsable")
    nullableBooleanAdapter.toJson(writer, value_.isCanadaUsable)
    writer.endObject()
  }
}
