package com.norvator.mint.api.mint

import android.content.Context
import com.norvator.mint.model.PersonalResult
import com.norvator.mint.model.PreferencesResult

/**
 * Each subclass describes one request and its data, and every one carries the Context it needs.
 * Because the class is sealed, a `when` over MintApiRoute used as an expression can be exhaustive,
 * so adding a route requires each such `when` to handle it before it compiles. In PostNextPlan,
 * data-class equality and hashing compare boltOns by array reference, not by contents.
 */
sealed class MintApiRoute {
    /**
     * Request data for posting the number lock status
     * @property ctx Android Context
     */
    data class PostNumberLockStatus(
            var ctx: Context,
    ) : MintApiRoute()

    /**
     * Request data for posting personal info
     * @property accountID A unique user/account ID
     * @property personal An instantiated PersonalResult object
     * @property ctx Android Context
     */
    data class PostPersonalInfo(
            var accountID: String,
            var personal: PersonalResult,
            var ctx: Context,
    ) : MintApiRoute()

    /**
     * Request data for posting preferences
     * @property accountID A unique user/account ID
     * @property preferences An instantiated PreferencesResult object
     * @property subscriberType String?
     * @property ctx Android Context
     */
    data class PostPreferences(
            var accountID: String,
            var preferences: PreferencesResult,
            val subscriberType: String?,
            var ctx: Context,
    ) : MintApiRoute()

    /**
     * Request data for posting the next plan
     * @property accountID A unique user/account ID
     * @property productID String ID for product reflecting new plan requested
     * @property boltOns Optional additional plan features
     * @property subscriberType String?
     * @property ctx Android Context
     */
    data class PostNextPlan(
            var accountID: String,
            var productID: String,
            var boltOns: Array<String>?,
            val subscriberType: String?,
            var ctx: Context,
    ) : MintApiRoute()

    /**
     * Request data for posting PayPal billing
     * @property accountID A unique user/account ID
     * @property firstName String?
     * @property lastName String?
     * @property token String? PayPal token
     * @property email String?
     * @property address1 String?
     * @property address2 String?
     * @property city String?
     * @property state String?
     * @property zip String?
     * @property subscriberType String?
     * @property ctx Android Context
     */
    data class PostPayPalBilling(
            var accountID: String,
            var firstName: String?,
            var lastName: String?,
            var token: String?,
            var email: String?,
            var address1: String?,
            var address2: String?,
            var city: String?,
            var state: String?,
            var zip: String?,
            val subscriberType: String?,
            var ctx: Context,
    ) : MintApiRoute()
}
