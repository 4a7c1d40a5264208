package com.norvator.mint.tracking

/**
 * An event with its properties. Null values are kept in [properties]; TrackingManager drops them
 * when it sends the event.
 */
open class GenericStringKeyValueEvent(
    val eventName: EventType,
    val properties: HashMap<EventProperty, out Any?>
)
