/*
 * Reads and writes a question object with two nullable strings: fromJson fills question and answer
 * by option index, skipping unknown names, and builds the object once the closing brace is
 * consumed; toJson writes both names, nulls as JSON null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

// The adapter Moshi codegen would write for CarrierKnowledgeBaseQuestion; Moshi finds it by name through @JsonClass.
internal class CarrierKnowledgeBaseQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<CarrierKnowledgeBaseQuestion>() {
  private val options: JsonReader.Options = JsonReader.Options.of("question", "answer")

  /**
   * One String adapter is shared by both fields, since both have the same type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "question")

  override fun toString(): String = "GeneratedJsonAdapter(CarrierKnowledgeBaseQuestion)"

  override fun fromJson(reader: JsonReader): CarrierKnowledgeBaseQuestion {
    var question: String? = null
    var answer: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indices 0 and 1 follow the order of the names in options.
      when (reader.selectName(options)) {
        0 -> question = nullableStringAdapter.fromJson(reader)
        1 -> answer = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JSON object lacking either name yields that field as null, e.g. {"question":"Q"} gives
    // answer = null.
    return CarrierKnowledgeBaseQuestion(question = question, answer = answer)
  }

  override fun toJson(writer: JsonWriter, value_: CarrierKnowledgeBaseQuestion?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("question")
    nullableStringAdapter.toJson(writer, value_.question)
    writer.name("answer")
    nullableStringAdapter.toJson(writer, value_.answer)
    writer.endObject()
  }
}
