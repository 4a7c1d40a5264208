/*
 * Converts BrazeExportObject to and from a JSON object with the keys braze_id, email and
 * user_aliases. Reading walks the object's names and matches each one by index against a fixed
 * options table; when a key is repeated, the value that comes last wins. Writing emits the three
 * names in a fixed order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi adapter for BrazeExportObject.
 */
class BrazeExportObjectJsonAdapter(moshi: Moshi) : JsonAdapter<BrazeExportObject>() {
    private val options: JsonReader.Options = JsonReader.Options.of("braze_id", "email", "user_aliases")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "braze_id")
    private val nullableArrayOfUserAliasAdapter: JsonAdapter<Array<UserAlias>?> =
        moshi.adapter(Types.arrayOf(UserAlias::class.java), emptySet(), "user_aliases")

    override fun fromJson(reader: JsonReader): BrazeExportObject {
        var brazeId: String? = null
        var email: String? = null
        var userAliases: Array<UserAlias>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns an index into options, so 0, 1 and 2 follow the order given to
            // Options.of; -1 marks an unknown key, and both its name and its value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> brazeId = nullableStringAdapter.fromJson(reader)
                1 -> email = nullableStringAdapter.fromJson(reader)
                2 -> userAliases = nullableArrayOfUserAliasAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A key that never appears stays null, so an empty object {} yields a BrazeExportObject
        // with all three fields null.
        return BrazeExportObject(brazeId, email, userAliases)
    }

    override fun toJson(writer: JsonWriter, value_: BrazeExportObject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("braze_id")
        nullableStringAdapter.toJson(writer, value_.braze_id)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("user_aliases")
        nullableArrayOfUserAliasAdapter.toJson(writer, value_.user_aliases)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BrazeExportObject)"
    }
}
