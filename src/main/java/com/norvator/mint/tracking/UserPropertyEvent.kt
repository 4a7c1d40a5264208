/*
 * Wraps a map of user properties and their values as an event of type nil.
 */
package com.norvator.mint.tracking

import java.util.HashMap

class UserPropertyEvent(kvs: HashMap<EventProperty, Any?>) : GenericStringKeyValueEvent(EventType.nil, kvs)
