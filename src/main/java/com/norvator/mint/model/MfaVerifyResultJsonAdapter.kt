/*
 * Maps an MfaVerifyResult to and from a JSON object with two optional string keys, userMFAId and
 * status, which share one nullable String adapter. Keys are matched by their index in the options
 * table, so its order must track the when branches in fromJson.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A JSON Moshi adapter for [MfaVerifyResult].
 *
 * @constructor generically builds an adapter for use from a [Moshi] instance.
 */
internal class MfaVerifyResultJsonAdapter(moshi: Moshi) : JsonAdapter<MfaVerifyResult>() {
	private val options: JsonReader.Options =
			JsonReader.Options.of("userMFAId", "status")

	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "userMFAId")


	/**
	 * Capacity 37 is 21 prefix characters plus 15 for the type name plus 1 for the closing
	 * parenthesis.
	 */
	override fun toString(): String = buildString(37) {
		append("GeneratedJsonAdapter(").append("MfaVerifyResult").append(')')
	}

	override fun fromJson(reader: JsonReader): MfaVerifyResult {
		var userMFAId: String? = null
		var status: String? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> userMFAId = nullableStringAdapter.fromJson(reader)
				1 -> status = nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return MfaVerifyResult(
				userMFAId = userMFAId,
				status = status
		                      )
	}

	/**
	 * Throws on a null value before beginObject, so no partial object is ever written.
	 */
	override fun toJson(writer: JsonWriter, value_: MfaVerifyResult?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("userMFAId")
		nullableStringAdapter.toJson(writer, value_.userMFAId)
		writer.name("status")
		nullableStringAdapter.toJson(writer, value_.status)
		writer.endObject()
	}
}
