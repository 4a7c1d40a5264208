/*
 * Reads and writes MhiSetupState as a JSON object with one required Boolean key, state. fromJson
 * skips other keys and throws when state is null or absent. toJson always writes true or false.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import java.io.IOException

class MhiSetupStateJsonAdapter(moshi: Moshi) : JsonAdapter<MhiSetupState>() {
    /**
     * state is index 0, the only match selectName can return.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state")
    private val booleanAdapter: JsonAdapter<Boolean>

    override fun toString(): String {
        // 35 is 21 for the prefix, 13 for the class name and 1 for the parenthesis.
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("MhiSetupState").append(')').toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MhiSetupState {
        // Kept nullable so the end of the loop can tell whether state was ever read.
        var state: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->  state = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("state", "state", reader)
            }
        }
        reader.endObject()
        // A null state here means the key never appeared, which throws a missing-property error.
        return MhiSetupState(state = state ?: throw Util.missingProperty("state", "state", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: MhiSetupState?) {
        if (value_ == null) {
            // Null is rejected; nullSafe() is needed to write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        booleanAdapter.toJson(writer, value_.state)
        writer.endObject()
    }

    init {
        // Boolean::class.java is the primitive boolean class, unlike the boxed javaObjectType used
        // for the optional Booleans.
        booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "state")
    }
}
