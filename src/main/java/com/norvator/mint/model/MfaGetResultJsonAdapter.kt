/*
 * Converts an MfaGetResult to and from a JSON object with ten keys, using adapters looked up once
 * from Moshi in the constructor. fromJson stores each matched value in a local and builds the
 * result after endObject, while toJson writes every key in one fixed order. Only factorSid is
 * required; the other nine may be absent or null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A JSON Moshi adapter for [MfaGetResult].
 *
 * @constructor generically builds an adapter for use from a [Moshi] instance.
 */
internal class MfaGetResultJsonAdapter(moshi: Moshi) : JsonAdapter<MfaGetResult>() {
	/**
	 * selectName returns a key's index in this list, so the when branches in fromJson depend on
	 * this exact order, with modifiedAt at 0 through userMFAId at 9.
	 */
	private val options: JsonReader.Options =
			JsonReader.Options.of("modifiedAt", "deletedAt", "createdAt", "isDeleted", "status", "name", "factorSid",
			                      "identity", "userId", "userMFAId")

	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter(String::class.java, emptySet(), "modifiedAt")

	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
			moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDeleted")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "factorSid")


	/**
	 * Capacity 34 is the exact built length: 21 prefix characters, 12 for the type name and 1 for
	 * the closing parenthesis.
	 */
	override fun toString(): String = buildString(34) {
		append("GeneratedJsonAdapter(").append("MfaGetResult").append(')')
	}

	override fun fromJson(reader: JsonReader): MfaGetResult {
		var modifiedAt: String? = null
		var deletedAt: String? = null
		var createdAt: String? = null
		var isDeleted: Boolean? = null
		var status: String? = null
		var name: String? = null
		var factorSid: String? = null
		var identity: String? = null
		var userId: String? = null
		var userMFAId: String? = null

		reader.beginObject()
		while (reader.hasNext()) {
			// A repeated key overwrites its earlier value, since each branch simply reassigns its
			// local.
			when (reader.selectName(options)) {
				0 -> modifiedAt = nullableStringAdapter.fromJson(reader)
				1 -> deletedAt = nullableStringAdapter.fromJson(reader)
				2 -> createdAt = nullableStringAdapter.fromJson(reader)
				3 -> isDeleted = nullableBooleanAdapter.fromJson(reader)
				4 -> status = nullableStringAdapter.fromJson(reader)
				5 -> name = nullableStringAdapter.fromJson(reader)
				// An explicit JSON null for factorSid throws unexpectedNull here, which is a
				// separate error from the missingProperty thrown later for an absent key.
				6 -> factorSid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("factorSid", "factorSid",
				                                                                             reader)
				7 -> identity = nullableStringAdapter.fromJson(reader)
				8 -> userId = nullableStringAdapter.fromJson(reader)
				9 -> userMFAId = nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Skipping the value as well as the name discards nested objects or arrays
					// too, so unknown keys never end the parse.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return MfaGetResult(
				modifiedAt = modifiedAt,
				deletedAt = deletedAt,
				createdAt = createdAt,
				isDeleted = isDeleted,
				status = status,
				name = name,
				factorSid = factorSid ?: throw Util.missingProperty("factorSid", "factorSid", reader),
				identity = identity,
				userId = userId,
				userMFAId = userMFAId
		           )
	}

	override fun toJson(writer: JsonWriter, value_: MfaGetResult?) {
		if (value_ == null) {
			// The check runs before beginObject, so a null value fails without writing any partial
			// output.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("modifiedAt")
		nullableStringAdapter.toJson(writer, value_.modifiedAt)
		writer.name("deletedAt")
		nullableStringAdapter.toJson(writer, value_.deletedAt)
		writer.name("createdAt")
		nullableStringAdapter.toJson(writer, value_.createdAt)
		writer.name("isDeleted")
		nullableBooleanAdapter.toJson(writer, value_.isDeleted)
		writer.name("status")
		nullableStringAdapter.toJson(writer, value_.status)
		writer.name("name")
		nullableStringAdapter.toJson(writer, value_.name)
		writer.name("factorSid")
		stringAdapter.toJson(writer, value_.factorSid)
		writer.name("identity")
		nullableStringAdapter.toJson(writer, value_.identity)
		writer.name("userId")
		nullableStringAdapter.toJson(writer, value_.userId)
		writer.name("userMFAId")
		nullableStringAdapter.toJson(writer, value_.userMFAId)
		writer.endObject()
	}
}
