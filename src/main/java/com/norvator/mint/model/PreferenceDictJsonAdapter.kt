/*
 * Converts PreferenceDict to and from JSON and requires sms, email and phone to be present and
 * non-null, while push may be missing or null. The required flags go through an adapter for
 * primitive Boolean, and push goes through one for boxed Boolean. fromJson collects values into
 * nullable locals during the loop. It checks the required ones only after the object ends, so a
 * missing key is reported at that point.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class PreferenceDictJsonAdapter(moshi: Moshi) : JsonAdapter<PreferenceDict>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sms", "email", "phone", "push")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "sms")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "push")

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("PreferenceDict").append(')') }

    override fun fromJson(reader: JsonReader): PreferenceDict {
        var sms: Boolean? = null
        var email: Boolean? = null
        var phone: Boolean? = null
        var push: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result for a required flag throws the exception built by
                // Util.unexpectedNull, which names the property and its JSON location.
                0 -> sms = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sms", "sms", reader)
                1 -> email = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                2 -> phone = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
                3 -> push = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required flag that is still null here means its key never appeared. The checks run in
        // the order sms, email, phone, so {"sms":true,"email":false} fails on phone through
        // Util.missingProperty. Only push may stay null.
        return PreferenceDict(sms = sms ?: throw Util.missingProperty("sms", "sms", reader), email = email ?: throw Util.missingProperty("email", "email", reader), phone = phone ?: throw Util.missingProperty("phone", "phone", reader), push = push)
    }

    override fun toJson(writer: JsonWriter, value_: PreferenceDict?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sms")
        booleanAdapter.toJson(writer, value_.sms)
        writer.name("email")
        booleanAdapter.toJson(writer, value_.email)
        writer.name("phone")
        booleanAdapter.toJson(writer, value_.phone)
        writer.name("push")
        nullableBooleanAdapter.toJson(writer, value_.push)
        writer.endObject()
    }
}
