/*
 * Holds the optional b12g12 flag of a plan's activePromo object.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AccountPlanPromo(
        val b12g12: Boolean?
)
