/*
 * Converts TriggerConfig, whose cases each wrap one concrete config, to and from JSON with no
 * wrapper object in the JSON. Reading decodes the element once, reads its "type" string, then
 * decodes the same element with the matching config serializer, so that serializer sees the whole
 * object, "type" included. Writing unwraps the case and encodes its config directly, so the output
 * carries whatever fields the config itself serializes. Both directions need the Json format and
 * throw for any other encoder or decoder.
 */
package com.amplitude.android.engagement.types

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Picks the TriggerConfig case by the JSON "type" field and writes each case back as its config object.
 */
object TriggerConfigSerializer : KSerializer<TriggerConfig> {
    /**
     * Declares no elements, because the shape is chosen per case from the JSON element.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("TriggerConfig")

    override fun deserialize(decoder: Decoder): TriggerConfig {
        // Only JSON works here, because the case is picked by reading a field of the parsed
        // element before decoding.
        val input = decoder as? JsonDecoder ?: throw SerializationException("TriggerConfig can only be read from JSON")
        val element = input.decodeJsonElement()
        // Reusing the decoder's own Json keeps its configuration for the nested decode.
        val json = input.json
        // Five type names share SimpleTriggerConfig, so {"type":"rage_click"} becomes Simple. A
        // missing or JSON-null type gives null and ends in "Unknown trigger type: null". A
        // non-object element, or a type that is not a primitive, throws before any case is tried.
        return when (val type = element.jsonObject["type"]?.jsonPrimitive?.contentOrNull) {
            "immediately", "smart_delay", "rage_click", "user_confusion", "none" ->
                TriggerConfig.Simple(json.decodeFromJsonElement(SimpleTriggerConfig.serializer(), element))
            "element_appeared" -> TriggerConfig.ElementAppeared(json.decodeFromJsonElement(ElementAppearedTriggerConfig.serializer(), element))
            "element_clicked" -> TriggerConfig.ElementClicked(json.decodeFromJsonElement(ElementClickedTriggerConfig.serializer(), element))
            "analytics_event" -> TriggerConfig.Event(json.decodeFromJsonElement(EventTriggerConfig.serializer(), element))
            "after_time" -> TriggerConfig.AfterTime(json.decodeFromJsonElement(AfterTimeTriggerConfig.serializer(), element))
            else -> throw SerializationException("Unknown trigger type: $type")
        }
    }

    override fun serialize(encoder: Encoder, value: TriggerConfig) {
        // Writing needs a JsonEncoder for the same reason that reading needs a JsonDecoder.
        val output = encoder as? JsonEncoder ?: throw SerializationException("TriggerConfig can only be written as JSON")
        val json = output.json
        // The when is exhaustive with no else, so adding a TriggerConfig case stops compilation
        // here until it is handled.
        output.encodeJsonElement(
            when (value) {
                is TriggerConfig.Simple -> json.encodeToJsonElement(SimpleTriggerConfig.serializer(), value.config)
                is TriggerConfig.ElementAppeared -> json.encodeToJsonElement(ElementAppearedTriggerConfig.serializer(), value.config)
                is TriggerConfig.ElementClicked -> json.encodeToJsonElement(ElementClickedTriggerConfig.serializer(), value.config)
                is TriggerConfig.Event -> json.encodeToJsonElement(EventTriggerConfig.serializer(), value.config)
                is TriggerConfig.AfterTime -> json.encodeToJsonElement(AfterTimeTriggerConfig.serializer(), value.config)
            },
        )
    }
}
