/*
 * Reads and writes a MultilineAuthorizeResult as JSON with two keys. "isPrimary" is required and
 * non-null and goes through the constructor. "exp" is set on the built object only when the key
 * was present, so an absent "exp" keeps whatever value construction gave it.
 */
package com.norvator.mint.model.multiline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.norvator.mint.model.Expiration

class MultilineAuthorizeResultJsonAdapter(moshi: Moshi) : JsonAdapter<MultilineAuthorizeResult>() {
  /**
   * selectName maps "isPrimary" to 0 and "exp" to 1, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("isPrimary", "exp")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet<Annotation>(), "isPrimary")

  private val nullableExpirationAdapter: JsonAdapter<Expiration?> =
      moshi.adapter<Expiration?>(Expiration::class.java, emptySet<Annotation>(), "exp")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("MultilineAuthorizeResult").append(')') }

  override fun fromJson(reader: JsonReader): MultilineAuthorizeResult {
    var isPrimary: Boolean? = null
    var exp: Expiration? = null
    // This flag separates "exp": null, which sets exp to null, from a missing key, which leaves
    // the constructor's value untouched.
    var exp_set: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for isPrimary fails here, because a primitive boolean cannot hold it.
        0 -> isPrimary = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isPrimary",
            "isPrimary", reader)
        1 -> {
          exp = nullableExpirationAdapter.fromJson(reader)
          exp_set = true
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // exp is not a constructor parameter, so it can only be assigned after the object exists.
    val result = MultilineAuthorizeResult(
        isPrimary = isPrimary ?: throw missingProperty("isPrimary", "isPrimary", reader)
    )
    if (exp_set) {
      result.exp = exp
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: MultilineAuthorizeResult?) {
    // A null value throws rather than writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isPrimary")
    booleanAdapter.toJson(writer, value_.isPrimary)
    writer.name("exp")
    nullableExpirationAdapter.toJson(writer, value_.exp)
    writer.endObject()
  }
}
