/*
 * Reads and writes IsKidResult as a JSON object with one optional "kid" field, passing the nested
 * object to the KidDict adapter that Moshi supplies. fromJson walks the names, stores a matching
 * "kid" value and skips unknown names; toJson writes "kid" even when it is null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Collections

class IsKidResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IsKidResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("kid")
  private val nullableKidDictAdapter: JsonAdapter<KidDict?> =
      moshi.adapter(KidDict::class.java, Collections.emptySet(), "kid")

  override fun toString(): String = "GeneratedJsonAdapter(${"IsKidResult"})"

  override fun fromJson(reader: JsonReader): IsKidResult {
    var kid: KidDict? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "kid" name overwrites the earlier value, and a JSON null leaves kid null.
        0 -> kid = nullableKidDictAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return IsKidResult(
        kid = kid
    )
  }

  override fun toJson(writer: JsonWriter, value_: IsKidResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kid")
    nullableKidDictAdapter.toJson(writer, value_.kid)
    writer.endObject()
  }
}
