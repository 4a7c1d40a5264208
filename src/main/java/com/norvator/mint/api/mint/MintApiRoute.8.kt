package com.norvator.mint.api.mint

import android.content.Context

// Nested route types for multiline account operations, each holding its request parameters as properties.
sealed class MintApiRoute {

   /**
    * Context and the var properties all take part in equals and hashCode, so routes with matching
    * IDs but different Context differ, and mutating a stored key breaks hash lookups.
    */
   data class GetMultilinePrimary(var accountID: String, var ctx: Context) : MintApiRoute()
   data class GetMultilineSecondary(var accountID: String, var msisdn: String, var ctx: Context) : MintApiRoute()
   data class GetMultilineCheckoutRecharge(var accountID: String, var msisdn: String, var ctx: Context) : MintApiRoute()
   data class GetMultilineSecondaryPlans(var accountID: String, var secondaryId: String, var ctx: Context) : MintApiRoute()
   data class GetMultilinePlanImmediate(var accountID: String, var secondaryId: String, var planID: String, var ctx: Context) : MintApiRoute()
   data class GetMultilineRequestPrice(var accountID: String, var msisdn: String, var requestID: String, var ctx: Context) : MintApiRoute()

   data class GetMultilineMemberUsage(var accountID: String, var secondaryId: String,var ctx: Context) : MintApiRoute()

   }
