/*
 * Converts a MintOfferObject to and from JSON with four keys, handing each value to a Moshi
 * adapter built once per instance, including a nested adapter for MintOfferPromo. fromJson gathers
 * values into locals and constructs the object after endObject, and toJson writes the keys in the
 * same order. promo is required, while the other three may be absent or null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A JSON Moshi adapter for [MintOfferObject].
 *
 * @constructor generically builds an adapter for use from a [Moshi] instance.
 */
internal class MintOfferObjectJsonAdapter(moshi: Moshi) : JsonAdapter<MintOfferObject>() {
	/**
	 * Index order here drives the when branches in fromJson: 0 is offerAccepted, 1 is
	 * acceptanceExpirationDt, 2 is usagesRemaining and 3 is promo.
	 */
	private val options: JsonReader.Options =
			JsonReader.Options.of("offerAccepted", "acceptanceExpirationDt", "usagesRemaining", "promo")

	private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
			moshi.adapter(Boolean::class.javaObjectType, emptySet(), "offerAccepted")

	private val nullableLongAdapter: JsonAdapter<Long?> =
			moshi.adapter(Long::class.javaObjectType, emptySet(), "acceptanceExpirationDt")

	private val nullableIntAdapter: JsonAdapter<Int?> =
			moshi.adapter(Int::class.javaObjectType, emptySet(), "usagesRemaining")

	/**
	 * Looked up from the same Moshi instance, so promo parsing follows whatever adapter that
	 * instance has for MintOfferPromo.
	 */
	private val mintOfferPromoAdapter: JsonAdapter<MintOfferPromo> =
			moshi.adapter(MintOfferPromo::class.java, emptySet(), "promo")


	/**
	 * Capacity 37 is 21 prefix characters, 15 for the type name and 1 for the closing parenthesis.
	 */
	override fun toString(): String = buildString(37) {
		append("GeneratedJsonAdapter(").append("MintOfferObject").append(')')
	}

	override fun fromJson(reader: JsonReader): MintOfferObject {
		var offerAccepted: Boolean? = null
		var acceptanceExpirationDt: Long? = null
		var usagesRemaining: Int? = null
		var promo: MintOfferPromo? = null

		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> offerAccepted = nullableBooleanAdapter.fromJson(reader)
				1 -> acceptanceExpirationDt = nullableLongAdapter.fromJson(reader)
				2 -> usagesRemaining = nullableIntAdapter.fromJson(reader)
				// A JSON null for promo throws unexpectedNull at once, while an absent promo is
				// caught later by missingProperty.
				3 -> promo = mintOfferPromoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promo", "promo",
				                                                                                 reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return MintOfferObject(
				offerAccepted = offerAccepted,
				acceptanceExpirationDt = acceptanceExpirationDt,
				usagesRemaining = usagesRemaining,
				promo = promo ?: throw Util.missingProperty("promo", "promo", reader)
		                      )
	}

	override fun toJson(writer: JsonWriter, value_: MintOfferObject?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("offerAccepted")
		nullableBooleanAdapter.toJson(writer, value_.offerAccepted)
		writer.name("acceptanceExpirationDt")
		nullableLongAdapter.toJson(writer, value_.acceptanceExpirationDt)
		writer.name("usagesRemaining")
		nullableIntAdapter.toJson(writer, value_.usagesRemaining)
		writer.name("promo")
		mintOfferPromoAdapter.toJson(writer, value_.promo)
		writer.endObject()
	}
}
