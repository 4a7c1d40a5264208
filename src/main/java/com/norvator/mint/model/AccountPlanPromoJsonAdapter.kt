/*
 * Converts AccountPlanPromo to and from a JSON object with the single optional name b12g12, read
 * and written through a boxed Boolean adapter created once from Moshi.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AccountPlanPromoJsonAdapter(moshi: Moshi) : JsonAdapter<AccountPlanPromo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("b12g12")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "b12g12")

    /**
     * 38 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AccountPlanPromo").append(')')
    }

    /**
     * An absent name or an explicit null both give a null flag, a repeated name keeps its last
     * value, and any other name is skipped.
     */
    override fun fromJson(reader: JsonReader): AccountPlanPromo {
        var b12g12: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> b12g12 = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AccountPlanPromo(
                b12g12 = b12g12
        )
    }

    /**
     * Throws rather than writing null for a missing promo, and always writes the b12g12 name, even
     * when its value is null.
     */
    override fun toJson(writer: JsonWriter, value_: AccountPlanPromo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("b12g12")
        nullableBooleanAdapter.toJson(writer, value_.b12g12)
        writer.endObject()
    }
}
