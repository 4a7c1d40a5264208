/*
 * Holds a nullable user id, paid and subtotal amounts, and a nested total object.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CheckoutTargetOrderDict(

    var userId: String?,

    var paid: Int?,

    var subtotal: Int?,

    var total: CheckoutTargetTotalDict?
)
