/*
 * Builds a navigation debug event whose property map holds the graph name and the from and to
 * destinations.
 */
package com.norvator.mint.tracking

class NavDebugEvent(val graph: String, val navFrom: String, val navTo: String, val debugInfo: String? = null) : GenericDebugEvent(
    EventType.navDebugEvent.eventName, hashMapOf(
        "graph" to graph,
        "from" to navFrom,
        "to" to navTo
    )
)
