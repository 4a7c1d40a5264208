/*
 * Reads and writes MhiDeviceQRCodeResult by streaming over JSON with Moshi's JsonReader and
 * JsonWriter. Keys are matched against one options table, and each key's position in that table
 * picks the branch in fromJson. Values are collected into nullable locals, and the object is built
 * only after the closing brace, so keys may arrive in any order. toJson writes the same short keys
 * back in a fixed order.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class MhiDeviceQRCodeResultJsonAdapter(moshi: Moshi) : JsonAdapter<MhiDeviceQRCodeResult>() {
    /**
     * Order matters: selectName returns the position in this list, so branches 0 to 6 in fromJson
     * must stay aligned with ID, KY, U, P, BT, PN and 23S.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ID", "KY", "U", "P", "BT", "PN", "23S")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "ssid")

    /**
     * This adapter serves BT, PN and 23S, which accept JSON null; the four required keys share the
     * non-null stringAdapter above.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "bluetoothHardwareAddress"
    )

    /**
     * 43 is the exact length: 21 characters for the prefix, 21 for MhiDeviceQRCodeResult and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MhiDeviceQRCodeResult").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): MhiDeviceQRCodeResult {
        var ssid: String? = null
        var wifiKey: String? = null
        var userName: String? = null
        var password: String? = null
        var bluetoothHardwareAddress: String? = null
        var partNumber: String? = null
        var macAddress: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    ssid = stringAdapter.fromJson(reader)
                    // An explicit null for a required key fails here with unexpectedNull, which is
                    // reported apart from a key that is absent.
                    if (ssid == null) {
                        throw Util.unexpectedNull("ssid", "ID", reader)
                    }
                }

                1 -> {
                    wifiKey = stringAdapter.fromJson(reader)
                    if (wifiKey == null) {
                        throw Util.unexpectedNull("wifiKey", "KY", reader)
                    }
                }

                2 -> {
                    userName = stringAdapter.fromJson(reader)
                    if (userName == null) {
                        throw Util.unexpectedNull("userName", "U", reader)
                    }
                }

                3 -> {
                    password = stringAdapter.fromJson(reader)
                    if (password == null) {
                        throw Util.unexpectedNull("password", "P", reader)
                    }
                }

                4 -> bluetoothHardwareAddress = nullableStringAdapter.fromJson(reader)
                5 -> partNumber = nullableStringAdapter.fromJson(reader)
                6 -> macAddress = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in the options table are skipped together with their values, so
                    // extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A repeated key overwrites the earlier value. A required key that is never seen leaves
        // its local null and fails here with missingProperty.
        return MhiDeviceQRCodeResult(
            ssid = ssid ?: throw Util.missingProperty("ssid", "ID", reader),
            wifiKey = wifiKey ?: throw Util.missingProperty("wifiKey", "KY", reader),
            userName = userName ?: throw Util.missingProperty("userName", "U", reader),
            password = password ?: throw Util.missingProperty("password", "P", reader),
            bluetoothHardwareAddress = bluetoothHardwareAddress,
            partNumber = partNumber,
            macAddress = macAddress
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: MhiDeviceQRCodeResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ID")
        stringAdapter.toJson(writer, value_.ssid)

        writer.name("KY")
        stringAdapter.toJson(writer, value_.wifiKey)

        writer.name("U")
        stringAdapter.toJson(writer, value_.userName)

        writer.name("P")
        stringAdapter.toJson(writer, value_.password)

        // Optional nulls are handed to the writer, whose own null-serialization setting decides
        // whether the key is emitted.
        writer.name("BT")
        nullableStringAdapter.toJson(writer, value_.bluetoothHardwareAddress)

        writer.name("PN")
        nullableStringAdapter.toJson(writer, value_.partNumber)

        writer.name("23S")
        nullableStringAdapter.toJson(writer, value_.macAddress)

        writer.endObject()
    }
}
