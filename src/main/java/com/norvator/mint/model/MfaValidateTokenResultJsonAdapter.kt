/*
 * Reads and writes an MfaValidateTokenResult as a JSON object whose single key, status, may be
 * absent or null. fromJson ignores every other key, and toJson always emits status.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A JSON Moshi adapter for [MfaValidateTokenResult].
 *
 * @constructor generically builds an adapter for use from a [Moshi] instance.
 */
internal class MfaValidateTokenResultJsonAdapter(moshi: Moshi) : JsonAdapter<MfaValidateTokenResult>() {
	private val options: JsonReader.Options =
			JsonReader.Options.of("status")

	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "status")


	/**
	 * Capacity 44 equals the built length: 21 prefix characters, 22 for the type name and 1 for
	 * the closing parenthesis.
	 */
	override fun toString(): String = buildString(44) {
		append("GeneratedJsonAdapter(").append("MfaValidateTokenResult").append(')')
	}

	override fun fromJson(reader: JsonReader): MfaValidateTokenResult {
		var status: String? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> status = nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// An empty object yields a result with status null, since nothing here requires the key.
		return MfaValidateTokenResult(
				status = status
		                             )
	}

	override fun toJson(writer: JsonWriter, value_: MfaValidateTokenResult?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("status")
		nullableStringAdapter.toJson(writer, value_.status)
		writer.endObject()
	}
}
