/*
 * One billing entry decoded by a Moshi-generated adapter; description, recoveryFee, subTotal,
 * taxes and surcharge may be null.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BillingHistory(
        val id: String,
        val type: String,
        val description: String?,
        val amount: Float,
        val recoveryFee: Double?,
        val subTotal: Double?,
        val taxes: Array<Tax?>?,
        val surcharge: Array<Surcharge?>?,
        val date: Double)
