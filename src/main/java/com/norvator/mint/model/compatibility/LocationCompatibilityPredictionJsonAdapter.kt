/*
 * Converts LocationCompatibilityPrediction to and from a six-key JSON object. fromJson reads the
 * keys in any order into nullable locals. It passes id, primaryString and secondaryString to the
 * constructor, then assigns latitude, longitude and zip on the built object. The two required
 * strings and both doubles reject an explicit JSON null, while a missing id or primaryString
 * raises a missing-property error only after the object is closed. toJson writes the six names in
 * a fixed order.
 */
package com.norvator.mint.model.compatibility

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
internal class LocationCompatibilityPredictionJsonAdapter(moshi: Moshi) : JsonAdapter<LocationCompatibilityPrediction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "primaryString",
            "secondaryString", "latitude", "longitude", "zip")

    /**
     * The same non-null String adapter is reused for primaryString despite the "id" label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java,
            emptySet(), "secondaryString")

    /**
     * The primitive double type is requested, so a JSON null for latitude or longitude fails
     * instead of giving null.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType!!,
            emptySet(), "latitude")

    /**
     * 53 = 21 + 31 + 1, the length of "GeneratedJsonAdapter(LocationCompatibilityPrediction)".
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("LocationCompatibilityPrediction")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): LocationCompatibilityPrediction {
        // All locals start as null, so absent keys can be detected after the loop.
        var id: String? = null
        var primaryString: String? = null
        var secondaryString: String? = null
        var latitude: kotlin.Double? = null
        var longitude: kotlin.Double? = null
        var zip: String? = null
        var primaryString_set = false
        var zip_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> {
                    primaryString = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("primaryString", "primaryString", reader)
                    primaryString_set = true
                }
                2 -> secondaryString = nullableStringAdapter.fromJson(reader)
                3 -> latitude = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("latitude", "latitude", reader)
                4 -> longitude = doubleAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("longitude", "longitude", reader)
                5 -> {
                    zip = nullableStringAdapter.fromJson(reader)
                    zip_set = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id and primaryString must have appeared. A null value already threw inside the loop, so
        // primaryString!! cannot fail once primaryString_set is true.
        return LocationCompatibilityPrediction(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                primaryString = if (primaryString_set) primaryString!! else throw Util.missingProperty("primaryString", "primaryString", reader),
                secondaryString = secondaryString
        ).apply {
            // Absent coordinates keep the defaults; for example, {"id":"a","primaryString":"b"}
            // gives latitude 0.0, longitude 0.0, and null secondaryString and zip.
            this.latitude = latitude ?: this.latitude
            this.longitude = longitude ?: this.longitude
            if (zip_set) {
                this.zip = zip
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: LocationCompatibilityPrediction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("primaryString")
        stringAdapter.toJson(writer, value.primaryString)
        writer.name("secondaryString")
        nullableStringAdapter.toJson(writer, value.secondaryString)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("zip")
        nullableStringAdapter.toJson(writer, value.zip)
        writer.endObject()
    }
}
