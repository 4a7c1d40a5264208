/*
 * Holds a family's limit, invite code, parent fields, payment flag, plan credits and member list.
 */
package com.norvator.mint.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AccountFamily (
    val familyLimit: Int,
    val inviteCode: String,
    val isParent: Boolean,
    val parentCustomerId: Long,
    val payForFamily: Boolean,
    val planCredits: Int,
    val members: Array<AccountFamilyMember>
) {}
