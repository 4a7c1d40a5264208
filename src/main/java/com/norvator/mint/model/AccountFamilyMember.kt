/*
 * Holds one customer id, each element of a family's members.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AccountFamilyMember (
        val customerId: Long
    ) {}
