/*
 * Holds nullable repair and replacement amounts that DpDeductiblesJsonAdapter converts to and from
 * JSON.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DpDeductibles(var repair: Double?, var replacement: Double?)
