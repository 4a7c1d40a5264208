/*
 * Converts between a JSON object and MhiDeviceInfo using Moshi. fromJson reads the object in one
 * pass: it matches each key against the options table, passes the value to one of five delegate
 * adapters and keeps the result in a local variable. The MhiDeviceInfo is built only after
 * endObject, and that is where absent required keys are detected. toJson writes all fifteen
 * properties in a fixed order through the same delegates. The names in options and the numbered
 * when branches must stay in the same order, because selectName returns a position in that list.
 */
package com.norvator.mint.model.mhi_device_mgmt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MhiDeviceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MhiDeviceInfo>() {
  /**
   * Position in this list is what selectName returns, so inserting or reordering a name shifts
   * every later branch; for example macId sits at position 12 and reaches the branch that assigns
   * macId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "manufacturer",
      "manufacturerOUI", "name", "friendlyName", "isEnabled", "index", "isMeshSupported",
      "hardwareVersion", "softwareVersion", "model", "serial", "macId", "updateState", "role")

  /**
   * Shared by every String property that may be null or absent (type, name, friendlyName); the
   * trailing label is just the first property it serves.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * Serves all nine required String properties, not only manufacturer; callers null-check its
   * result so that a JSON null is rejected.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "manufacturer")

  /**
   * Boxed object types let isEnabled and index hold a JSON null, unlike booleanAdapter below,
   * which serves only the required isMeshSupported.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "index")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isMeshSupported")

  /**
   * Capacity 35 fits the result exactly: a 21-character prefix, 13 characters of MhiDeviceInfo and
   * one closing parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("MhiDeviceInfo").append(')') }

  public override fun fromJson(reader: JsonReader): MhiDeviceInfo {
    var type: String? = null
    var manufacturer: String? = null
    var manufacturerOUI: String? = null
    var name: String? = null
    var friendlyName: String? = null
    var isEnabled: Boolean? = null
    var index: Int? = null
    var isMeshSupported: Boolean? = null
    var hardwareVersion: String? = null
    var softwareVersion: String? = null
    var model: String? = null
    var serial: String? = null
    var macId: String? = null
    var updateState: String? = null
    var role: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        // For a required property, an explicit JSON null fails here with unexpectedNull, while an
        // absent key is caught later by missingProperty, so the two cases give different error
        // messages.
        1 -> manufacturer = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("manufacturer", "manufacturer", reader)
        2 -> manufacturerOUI = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("manufacturerOUI", "manufacturerOUI", reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        4 -> friendlyName = nullableStringAdapter.fromJson(reader)
        5 -> isEnabled = nullableBooleanAdapter.fromJson(reader)
        6 -> index = nullableIntAdapter.fromJson(reader)
        7 -> isMeshSupported = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isMeshSupported", "isMeshSupported", reader)
        8 -> hardwareVersion = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("hardwareVersion", "hardwareVersion", reader)
        9 -> softwareVersion = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("softwareVersion", "softwareVersion", reader)
        10 -> model = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("model", "model", reader)
        11 -> serial = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("serial", "serial", reader)
        12 -> macId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("macId", "macId", reader)
        13 -> updateState = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("updateState", "updateState", reader)
        14 -> role = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("role", "role", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value, including any nested object or array, leaves the
          // reader on the next key, so unknown fields never stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Optional properties pass through as null, but each required property that never appeared
    // throws missingProperty here.
    return MhiDeviceInfo(
        type = type,
        manufacturer = manufacturer ?: throw Util.missingProperty("manufacturer", "manufacturer",
            reader),
        manufacturerOUI = manufacturerOUI ?: throw
            Util.missingProperty("manufacturerOUI", "manufacturerOUI", reader),
        name = name,
        friendlyName = friendlyName,
        isEnabled = isEnabled,
        index = index,
        isMeshSupported = isMeshSupported ?: throw
            Util.missingProperty("isMeshSupported", "isMeshSupported", reader),
        hardwareVersion = hardwareVersion ?: throw
            Util.missingProperty("hardwareVersion", "hardwareVersion", reader),
        softwareVersion = softwareVersion ?: throw
            Util.missingProperty("softwareVersion", "softwareVersion", reader),
        model = model ?: throw Util.missingProperty("model", "model", reader),
        serial = serial ?: throw Util.missingProperty("serial", "serial", reader),
        macId = macId ?: throw Util.missingProperty("macId", "macId", reader),
        updateState = updateState ?: throw Util.missingProperty("updateState", "updateState",
            reader),
        role = role ?: throw Util.missingProperty("role", "role", reader)
    )
  }

  /**
   * A null value cannot be written here; callers that need null output wrap this adapter with
   * nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: MhiDeviceInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null optional properties go to the writer as JSON null, and whether their names appear then
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("manufacturer")
    stringAdapter.toJson(writer, value_.manufacturer)
    writer.name("manufacturerOUI")
    stringAdapter.toJson(writer, value_.manufacturerOUI)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("friendlyName")
    nullableStringAdapter.toJson(writer, value_.friendlyName)
    writer.name("isEnabled")
    nullableBooleanAdapter.toJson(writer, value_.isEnabled)
    writer.name("index")
    nullableIntAdapter.toJson(writer, value_.index)
    writer.name("isMeshSupported")
    booleanAdapter.toJson(writer, value_.isMeshSupported)
    writer.name("hardwareVersion")
    stringAdapter.toJson(writer, value_.hardwareVersion)
    writer.name("softwareVersion")
    stringAdapter.toJson(writer, value_.softwareVersion)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("serial")
    stringAdapter.toJson(writer, value_.serial)
    writer.name("macId")
    stringAdapter.toJson(writer, value_.macId)
    writer.name("updateState")
    stringAdapter.toJson(writer, value_.updateState)
    writer.name("role")
    stringAdapter.toJson(writer, value_.role)
    writer.endObject()
  }
}
