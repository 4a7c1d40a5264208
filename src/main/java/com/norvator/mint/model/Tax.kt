package com.norvator.mint.model

import com.squareup.moshi.JsonClass

/**
 * Represents an individual tax component.
 * @param type The type of tax.
 * @param amount The amount of the tax.
 */
@JsonClass(generateAdapter = true)
data class Tax(val type: String, val amount: Double)
