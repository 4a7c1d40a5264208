/*
 * Describes something trackable by a name and a JSON object of properties.
 */
package com.norvator.mint.tracking

import org.json.JSONObject

interface ObjectTrackable {
    val name: String
    val properties: JSONObject
}
