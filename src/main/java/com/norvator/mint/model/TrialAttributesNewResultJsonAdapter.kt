/*
 * Converts TrialAttributesNewResult to and from JSON with five keys. dataMB and costCents may be
 * absent but must not be null when present. mask0 records which of the two were read, and that
 * mask chooses between the plain constructor and a reflective one that applies defaults. The
 * reflective constructor is looked up once and kept in constructorRef for later calls.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class TrialAttributesNewResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TrialAttributesNewResult>() {
  /**
   * The index order matches the when branches, from 0 for talkMinutes to 4 for durationDays.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("talkMinutes", "text", "dataMB",
      "costCents", "durationDays")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "talkMinutes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "dataMB")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "durationDays")

  /**
   * Volatile, so a constructor stored by one thread is seen by others. Two threads racing here may
   * each look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<TrialAttributesNewResult>? = null

  override fun toString(): String = "GeneratedJsonAdapter(TrialAttributesNewResult)"

  override fun fromJson(reader: JsonReader): TrialAttributesNewResult {
    var dataMB: Int = 0
    reader.beginObject()
    // The 0 is only a placeholder. If costCents is never read, its bit stays set in mask0.
    var costCents: Int = dataMB
    // Bits 2 and 3 mark dataMB and costCents as not yet read
    var mask0 = -1
    var talkMinutes: String? = null
    var text: String? = null
    var durationDays: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> talkMinutes = stringAdapter.fromJson(reader)
        1 -> text = stringAdapter.fromJson(reader)
        2 -> {
          dataMB = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataMB", "dataMB",
              reader)
          // 4.inv() clears bit 2 only, so reading dataMB takes mask0 from -1 to -5.
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          costCents = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("costCents",
              "costCents", reader)
          // Also clearing bit 3 takes mask0 from -5 to -13, the value tested after the loop.
          mask0 = mask0 and 8.inv()
        }
        4 -> durationDays = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both defaulted fields were present, so no defaults are needed
    if (mask0 == -13) {
      return TrialAttributesNewResult(
          talkMinutes = talkMinutes,
          text = text,
          dataMB = dataMB,
          costCents = costCents,
          durationDays = durationDays
      )
    }
    // Example: JSON with only dataMB leaves mask0 at -5, so bit 3 is still set and this path runs.
    // The mask is passed on, so the placeholder 0 is not used as costCents.
    val localConstructor: Constructor<TrialAttributesNewResult>? = this.constructorRef
    return if (localConstructor == null) {
      // The parameter list is the five properties, then an Int for the mask, then a marker type.
      // The final null passed to newInstance fills the marker slot.
      val constructorToInitialize = TrialAttributesNewResult::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.java,
          Int::class.java, Int::class.javaObjectType, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorToInitialize
      constructorToInitialize.newInstance(talkMinutes, text, dataMB, costCents, durationDays,
          mask0, null)
    } else {
      localConstructor.newInstance(talkMinutes, text, dataMB, costCents, durationDays, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: TrialAttributesNewResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("talkMinutes")
    stringAdapter.toJson(writer, value.talkMinutes)
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("dataMB")
    intAdapter.toJson(writer, value.dataMB)
    writer.name("costCents")
    intAdapter.toJson(writer, value.costCents)
    writer.name("durationDays")
    nullableIntAdapter.toJson(writer, value.durationDays)
    writer.endObject()
  }
}
