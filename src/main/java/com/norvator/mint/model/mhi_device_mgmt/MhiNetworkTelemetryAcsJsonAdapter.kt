/*
 * Reads and writes MhiNetworkTelemetryAcs as a JSON object with the one key "checkin" through
 * Moshi. fromJson skips every other key and leaves checkin null when it is absent or null. toJson
 * always writes the key.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MhiNetworkTelemetryAcsJsonAdapter(
	moshi: Moshi
) : JsonAdapter<MhiNetworkTelemetryAcs>() {
	private val options: JsonReader.Options = JsonReader.Options.of("checkin")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
		emptySet(), "checkin")

	override fun toString(): String = "GeneratedJsonAdapter(" + "MhiNetworkTelemetryAcs" + ")"

	override fun fromJson(reader: JsonReader): MhiNetworkTelemetryAcs {
		var checkin: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// Consuming the unknown key's value lets the loop resume at the next name.
					reader.skipValue()
				}
				// If "checkin" appears twice, the last value wins because each match reassigns.
				0 -> checkin = nullableStringAdapter.fromJson(reader)
			}
		}
		reader.endObject()
		return MhiNetworkTelemetryAcs(
			checkin = checkin
		)
	}

	override fun toJson(writer: JsonWriter, value: MhiNetworkTelemetryAcs?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
				" values.")
		}
		writer.beginObject()
		writer.name("checkin")
		nullableStringAdapter.toJson(writer, value.checkin)

		writer.endObject()
	}
}
