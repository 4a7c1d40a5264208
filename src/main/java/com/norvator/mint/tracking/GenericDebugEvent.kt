package com.norvator.mint.tracking

/** A diagnostic event with free-form name and string properties. */
open class GenericDebugEvent(val eventName: String, val properties: HashMap<String, String>)
