/*
 * Converts LabelDetailsResult to and from a JSON object holding an optional "labels" array. The
 * array adapter, which Moshi builds from Types.arrayOf, reads each element through the
 * LabelDetails adapter. Unknown names are skipped, and toJson always writes "labels", as null when
 * there is no array.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Collections

class LabelDetailsResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LabelDetailsResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("labels")
  private val nullableArrayOfLabelDetailsAdapter: JsonAdapter<Array<LabelDetails>?> =
      moshi.adapter(Types.arrayOf(LabelDetails::class.java), Collections.emptySet(), "labels")

  override fun toString(): String = "GeneratedJsonAdapter(${"LabelDetailsResult"})"

  override fun fromJson(reader: JsonReader): LabelDetailsResult {
    var labels: Array<LabelDetails>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null gives a null array rather than an empty one, while [] gives a zero-length
        // array.
        0 -> labels = nullableArrayOfLabelDetailsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LabelDetailsResult(
        labels = labels
    )
  }

  override fun toJson(writer: JsonWriter, value_: LabelDetailsResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("labels")
    nullableArrayOfLabelDetailsAdapter.toJson(writer, value_.labels)
    writer.endObject()
  }
}
