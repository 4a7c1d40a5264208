/*
 * Reads and writes BrandModel as a JSON object with "name" and "models" keys. The name goes
 * through a nullable string adapter and the models through a DeviceModel array adapter, both taken
 * from the same Moshi instance. fromJson walks the keys once into locals and builds the BrandModel
 * only after the closing brace.
 */
package com.norvator.mint.model.compatibility

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
internal class BrandModelJsonAdapter(moshi: Moshi) : JsonAdapter<BrandModel>() {
    /**
     * Key order here sets the indices that selectName returns, so it must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "models")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
            String::class.java,
            emptySet(), "name")

    private val arrayOfDeviceModelAdapter: JsonAdapter<Array<DeviceModel>> =
            moshi.adapter<Array<DeviceModel>>(Types.arrayOf(DeviceModel::class.java),
                    emptySet(), "models")


    /**
     * 32 is the exact length of "GeneratedJsonAdapter(BrandModel)": 21 + 10 + 1.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("BrandModel").append(')')
    }

    override fun fromJson(reader: JsonReader): BrandModel {
        var name: String? = null
        var models: Array<DeviceModel>? = null
        var name_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    name_set = true
                }
                // An explicit JSON null for models is rejected at once, with the key name and
                // reader path in the error.
                1 -> models = arrayOfDeviceModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("models", "models", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BrandModel().apply {
            if (name_set) {
                this.name = name
            }
            // If "models" never appeared, this reads the uninitialized lateinit property and
            // throws UninitializedPropertyAccessException, so every brand needs a models key.
            this.models = models ?: this.models
        }
    }

    override fun toJson(writer: JsonWriter, value: BrandModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("models")
        arrayOfDeviceModelAdapter.toJson(writer, value.models)
        writer.endObject()
    }
}
