/*
 * Converts DeviceProtection to and from a JSON object with eight keys. The nested device,
 * deductibles and term objects are handled by adapters that Moshi supplies for DpDevice,
 * DpDeductibles and DpTerm. Reading collects each known key into a local variable, skips unknown
 * ones and then builds the object, with any absent key left null. Writing emits all eight keys in
 * a fixed order.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeviceProtectionJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceProtection>() {
    /**
     * The index of each name is the branch number in fromJson, for example "cancelDate" is 5 and
     * "deviceMake" is 7.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "productId", "status", "device", "deductibles",
        "term", "cancelDate", "hasIMEI", "deviceMake"
    )

    /**
     * Shared by productId, status and deviceMake; the label "productId" does not limit it to that
     * field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "productId"
    )

    /**
     * Moshi supplies the adapter registered for DpDevice, and the two adapters below are obtained
     * the same way for their types.
     */
    private val nullableDpDeviceAdapter: JsonAdapter<DpDevice?> = moshi.adapter(
        DpDevice::class.java,
        emptySet(), "device"
    )

    private val nullableDpDeductiblesAdapter: JsonAdapter<DpDeductibles?> = moshi.adapter(
        DpDeductibles::class.java,
        emptySet(), "deductibles"
    )

    private val nullableDpTermAdapter: JsonAdapter<DpTerm?> = moshi.adapter(
        DpTerm::class.java,
        emptySet(), "term"
    )

    /**
     * javaObjectType asks for boxed java.lang.Long, so a JSON null can be read as null instead of
     * needing a primitive value.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "cancelDate")

    /**
     * Boxed Boolean is requested so that hasIMEI can be true, false or null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasIMEI")

    override fun toString(): String {
        // The capacity 38 is the length of "GeneratedJsonAdapter(DeviceProtection)", which is 21 +
        // 16 + 1 characters.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("DeviceProtection")
                .append(')')
        }
    }

    override fun fromJson(reader: JsonReader): DeviceProtection {
        reader.beginObject()

        // Every local starts as null, so a key missing from the input becomes a null constructor
        // argument.
        var productId: String? = null
        var status: String? = null
        var device: DpDevice? = null
        var deductibles: DpDeductibles? = null
        var term: DpTerm? = null
        var cancelDate: Long? = null
        var hasIMEI: Boolean? = null
        var deviceMake: String? = null

        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped with their values. If a key appears twice,
            // the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> productId = nullableStringAdapter.fromJson(reader)
                1 -> status = nullableStringAdapter.fromJson(reader)
                2 -> device = nullableDpDeviceAdapter.fromJson(reader)
                3 -> deductibles = nullableDpDeductiblesAdapter.fromJson(reader)
                4 -> term = nullableDpTermAdapter.fromJson(reader)
                5 -> cancelDate = nullableLongAdapter.fromJson(reader)
                6 -> hasIMEI = nullableBooleanAdapter.fromJson(reader)
                7 -> deviceMake = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are passed by position, so this order must follow the parameter order of
        // DeviceProtection's constructor.
        return DeviceProtection(
            productId,
            status,
            device,
            deductibles,
            term,
            cancelDate,
            hasIMEI,
            deviceMake
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeviceProtection?) {
        if (value_ == null) {
            // A null value is rejected here; callers that need to write nulls must wrap the
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eight keys are written, whether or not they were present when the object was read.
        writer.beginObject()
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value_.productId)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("device")
        nullableDpDeviceAdapter.toJson(writer, value_.device)
        writer.name("deductibles")
        nullableDpDeductiblesAdapter.toJson(writer, value_.deductibles)
        writer.name("term")
        nullableDpTermAdapter.toJson(writer, value_.term)
        writer.name("cancelDate")
        nullableLongAdapter.toJson(writer, value_.cancelDate)
        writer.name("hasIMEI")
        nullableBooleanAdapter.toJson(writer, value_.hasIMEI)
        writer.name("deviceMake")
        nullableStringAdapter.toJson(writer, value_.deviceMake)
        writer.endObject()
    }
}
