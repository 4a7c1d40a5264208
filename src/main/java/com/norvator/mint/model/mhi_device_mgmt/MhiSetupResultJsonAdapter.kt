/*
 * Reads and writes MhiSetupResult as a JSON object whose one required key, onboard, holds a nested
 * object that Moshi's MhiSetupState adapter handles. fromJson throws instead of returning a result
 * when onboard is null or absent. Other keys are skipped.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet
import java.io.IOException

class MhiSetupResultJsonAdapter(moshi: Moshi) : JsonAdapter<MhiSetupResult>() {
    /**
     * The single option gives onboard index 0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("onboard")
    private val mhiSetupStateAdapter: JsonAdapter<MhiSetupState?>

    override fun toString(): String {
        // 36 is 21 for the prefix, 14 for the class name and 1 for the parenthesis.
        return StringBuilder(36).append("GeneratedJsonAdapter(").append("MhiSetupResult").append(')').toString()
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MhiSetupResult {
        var onboard: MhiSetupState? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for onboard throws at once, naming the property and the
                // reader's path.
                0 ->  onboard = mhiSetupStateAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("onboard", "onboard", reader)
            }
        }
        reader.endObject()
        // If onboard is still null here, the key never appeared, and a missing-property error is
        // thrown.
        return MhiSetupResult(onboard = onboard ?: throw Util.missingProperty("onboard", "onboard", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: MhiSetupResult?) {
        if (value_ == null) {
            // A null value is rejected; callers wrap with nullSafe() to write JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("onboard")
        // onboard is non-null by type, so a nested object is always written.
        mhiSetupStateAdapter.toJson(writer, value_.onboard)
        writer.endObject()
    }

    init {
        mhiSetupStateAdapter = moshi.adapter<MhiSetupState?>(MhiSetupState::class.java, emptySet(), "onboard")
    }
}
