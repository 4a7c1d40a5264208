/*
 * Describes each accounts API call as a value that knows its own URL, HTTP method, headers and
 * JSON body, so AccountsApiClient can send any of them the same way. Each subclass carries only
 * the call's arguments plus a Context. The getters url, httpMethod, headers and getBody switch on
 * the subclass and compute their answer again on every read, reading string resources and the
 * keychain at that moment. Most URLs sit under api_url/v1/brandValue; the referral route uses v2,
 * and the zip lookup uses a separate base.
 */
package com.norvator.mint.api.accounts

import android.content.Context
import com.android.volley.Request
import com.norvator.mint.R
import com.norvator.mint.api.mint.MintTracer
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.BillingInfo
import com.norvator.mint.model.PersonalResult
import org.json.JSONObject

/**
 * The routes of the activation accounts API that SimsDataLayerManager calls through
 * AccountsApiClient: the new (trial or activated) account, its billing, plans, port-ins and
 * settings. They live under api_url like the Mint routes and are authorized with the activation
 * token from the keychain (the port-in token when isPortIn is set).
 */
sealed class AccountsApiRoute {
    /**
     * Every route carries a Context for reading the URL bases and the app token from resources.
     */
    abstract val ctx: Context

    data class AuthorizeTrial(val actCode: String, override val ctx: Context) : AccountsApiRoute()
    data class CheckAccountIsKid(val accountID: String, override val ctx: Context) : AccountsApiRoute()
    data class GetCheckoutCampus(val planId: String, val zip: String, override val ctx: Context) : AccountsApiRoute()
    data class GetCheckoutTrial(val planId: String, override val ctx: Context) : AccountsApiRoute()
    data class GetAccount(val accountID: String, override val ctx: Context) : AccountsApiRoute()
    data class GetAutoRecharge(val accountID: String, val isPortIn: Boolean, override val ctx: Context) : AccountsApiRoute()
    data class PostAutoRecharge(val accountID: String, val autoRecharge: Boolean, val isPortIn: Boolean, override val ctx: Context) : AccountsApiRoute()
    data class GetBilling(val accountID: String, override val ctx: Context) : AccountsApiRoute()
    data class GetBillingNonAcc(val accountID: String, override val ctx: Context) : AccountsApiRoute()
    /**
     * nonAccount only changes the path, not the body.
     */
    data class PostBilling(val accountID: String, val billing: BillingInfo, val nonAccount: Boolean, val isPortIn: Boolean, override val ctx: Context) : AccountsApiRoute()
    data class PostKidCheckout(val accountID: String, val billing: BillingInfo, val isPortIn: Boolean, override val ctx: Context) : AccountsApiRoute()
    data class PostPayPalBilling(
        val accountID: String, val nonAccount: Boolean, val firstName: String?, val lastName: String?, val token: String?, val email: String?,
        val address1: String?, val address2: String?, val city: String?, val state: String?, val zip: String?, override val ctx: Context
    ) : AccountsApiRoute()
    data class PostRecharge(val accountID: String, val payment: String, val isPortIn: Boolean, val deviceData: String?, override val ctx: Context) : AccountsApiRoute()
    data class PostNextPlan(val accountID: String, val planId: String, val isPortIn: Boolean, override val ctx: Context) : AccountsApiRoute()
    data class GetCampusPlans(val isTrial: Boolean, override val ctx: Context) : AccountsApiRoute()
    data class GetTargetPlans(val isTrial: Boolean, override val ctx: Context) : AccountsApiRoute()
    data class GetPlans(override val ctx: Context) : AccountsApiRoute()
    data class GetPlan(val planId: String, override val ctx: Context) : AccountsApiRoute()
    data class GetUsage(val accountID: String, override val ctx: Context) : AccountsApiRoute()
    data class GetFeatureFlags(override val ctx: Context) : AccountsApiRoute()
    data class GetPersonalInfo(override val ctx: Context) : AccountsApiRoute()
    data class PutPersonalInfo(val personal: PersonalResult, val isPortIn: Boolean, override val ctx: Context) : AccountsApiRoute()
    data class PutPassword(val personal: PersonalResult, val isPortIn: Boolean, override val ctx: Context) : AccountsApiRoute()
    data class PatchKidConsent(override val ctx: Context) : AccountsApiRoute()
    data class GenerateReferralURL(val accountID: String, override val ctx: Context) : AccountsApiRoute()
    data class GetTrialAttributesNew(val isESIM: Boolean, override val ctx: Context) : AccountsApiRoute()
    /**
     * method is used as the HTTP method exactly as given. isOrange chooses between the two port-in
     * paths.
     */
    data class DriveByPortIn(
        val accountID: String, val method: Int, val isOrange: Boolean, val msisdn: String?, val account: String?, val password: String?,
        val zip: String?, val portInCarrierId: String?, override val ctx: Context
    ) : AccountsApiRoute()
    data class RegisterPushToken(val accountID: String, val pushToken: String, override val ctx: Context) : AccountsApiRoute()
    data class ReverseGeocodeZip(val zip: String, override val ctx: Context) : AccountsApiRoute()
    data class BraintreeClientToken(override val ctx: Context) : AccountsApiRoute()

    /**
     * Example: with api_url "A" and brandValue "B", base is "A/v1/B".
     */
    private val base: String
        get() = ctx.getString(R.string.api_url) + "/v1/" + ctx.getString(R.string.brandValue)

    /**
     * Read from the keychain on each access. The info, settings and kid consent routes put it in
     * the path, so it must be set before those routes are sent.
     */
    private val activationUserId: String?
        get() = UltraKeychainManager.getInstance().activationUserId

    /**
     * Example: GetPlan("p1") gives base + "/plans/p1", and GetTrialAttributesNew(true) gives base
     * + "/trials/e-sim/attributes". Query values such as planId and zip are placed into the URL as
     * given.
     */
    val url: String
        get() = when (this) {
            is AuthorizeTrial -> "$base/trials/$actCode/authorize"
            is CheckAccountIsKid -> "$base/account/$accountID/kid"
            is GetCheckoutCampus -> "$base/campus/checkout/plan?ID=$planId&zip=$zip"
            is GetCheckoutTrial -> "$base/trials/checkout/plan?ID=$planId"
            is GetAccount -> "$base/account/$accountID"
            is GetAutoRecharge -> "$base/account/$accountID/auto-recharge"
            is PostAutoRecharge -> "$base/account/$accountID/auto-recharge"
            is GetBilling -> "$base/account/$accountID/billing"
            is GetBillingNonAcc -> "$base/account/$accountID/billing/non-account"
            is PostBilling -> "$base/account/$accountID/billing" + if (nonAccount) "/non-account" else ""
            is PostKidCheckout -> "$base/account/$accountID/kid/checkout"
            is PostPayPalBilling -> "$base/account/$accountID/billing" + if (nonAccount) "/non-account" else ""
            is PostRecharge -> "$base/account/$accountID/checkout/recharge"
            is PostNextPlan -> "$base/account/$accountID/plans"
            is GetCampusPlans -> "$base/campus/plans?trial=$isTrial"
            is GetTargetPlans -> "$base/target/plans?trial=$isTrial"
            is GetPlans -> "$base/plans?detailed=true&planType=phone"
            is GetPlan -> "$base/plans/$planId"
            is GetUsage -> "$base/account/$accountID/usage"
            is GetFeatureFlags -> "$base/feature-flags"
            is GetPersonalInfo, is PutPersonalInfo -> "$base/account/$activationUserId/info"
            is PutPassword -> "$base/account/$activationUserId/settings"
            is PatchKidConsent -> "$base/account/$activationUserId/kid/consent"
            is GenerateReferralURL -> ctx.getString(R.string.api_url) + "/v2/" + ctx.getString(R.string.brandValue) + "/account/$accountID/refer-a-friend/referral/message"
            is GetTrialAttributesNew -> "$base/trials/" + (if (isESIM) "e-sim" else "physical") + "/attributes"
            is DriveByPortIn -> "$base/account/$accountID/" + if (isOrange) "drive-by-port-in" else "port-in/drive-by"
            is RegisterPushToken -> "$base/account/$accountID/device-register"
            is ReverseGeocodeZip -> ctx.getString(R.string.zip_geocode_url) + zip
            is BraintreeClientToken -> "$base/braintree/client-token"
        }

    /**
     * Routes not listed fall to GET. DriveByPortIn uses whatever method the client passed: POST,
     * PUT or DELETE.
     */
    val httpMethod: Int
        get() = when (this) {
            is AuthorizeTrial, is PostAutoRecharge, is PostBilling, is PostKidCheckout, is PostPayPalBilling, is PostRecharge,
            is PostNextPlan, is PutPersonalInfo, is RegisterPushToken -> Request.Method.POST
            is PutPassword -> Request.Method.PUT
            // HttpURLConnection (Volley's HurlStack) has no PATCH: it goes as POST with the method override header.
            is PatchKidConsent -> Request.Method.POST
            is DriveByPortIn -> method
            else -> Request.Method.GET
        }

    /**
     * Built anew on every read as a new HashMap copied from the tracer headers, plus Accept, an
     * optional method override and Authorization. The puts below therefore never touch the
     * tracer's own map.
     */
    val headers: HashMap<String, String>
        get() = HashMap(MintTracer.getInstance().getTracer()).apply {
            put("Accept", "application/json")
            // Only routes that carry isPortIn can switch to the port-in token; all others use the
            // activation token.
            val portIn = when (this@AccountsApiRoute) {
                is GetAutoRecharge -> isPortIn
                is PostAutoRecharge -> isPortIn
                is PostBilling -> isPortIn
                is PostKidCheckout -> isPortIn
                is PostRecharge -> isPortIn
                is PostNextPlan -> isPortIn
                is PutPersonalInfo -> isPortIn
                is PutPassword -> isPortIn
                else -> false
            }
            // Pairs with httpMethod sending this route as POST: the header tells the server to
            // treat it as PATCH.
            if (this@AccountsApiRoute is PatchKidConsent) put("X-HTTP-Method-Override", "PATCH")
            // Tokens are read when the headers are built, so a request replayed after a refresh
            // carries whatever token the keychain holds at that point.
            val keychain = UltraKeychainManager.getInstance()
            // The zip lookup is sent without Authorization. AuthorizeTrial signs with the
            // originalToken string resource instead of a keychain token.
            when (this@AccountsApiRoute) {
                is ReverseGeocodeZip -> {}
                is AuthorizeTrial -> put("Authorization", "Bearer " + ctx.getString(R.string.originalToken))
                else -> put("Authorization", "Bearer " + (if (portIn) keychain.simsPortInToken else keychain.simsToken))
            }
        }

    /**
     * Always empty; the request's data travels in the JSON body.
     */
    val params: HashMap<String, String>
        get() = hashMapOf()

    /**
     * Shared by PostBilling and PostKidCheckout. The token key carries paypageRegistrationId. exp
     * is nested as {month, year} and left out when null, and org.json drops any other null field
     * as well.
     */
    private fun billingJson(billing: BillingInfo): JSONObject = JSONObject().apply {
        put("bin", billing.bin)
        put("cvv", billing.cvv)
        put("firstName", billing.firstName)
        put("lastName", billing.lastName)
        put("lastFour", billing.lastFour)
        put("processorId", billing.processorId)
        put("token", billing.paypageRegistrationId)
        put("zip", billing.zip)
        billing.exp?.let { put("exp", JSONObject().put("month", it.month).put("year", it.year)) }
    }

    /**
     * Routes without a case get no body, which covers the GET routes. Example: PostNextPlan with
     * planId "p1" yields {"id":"p1"}.
     */
    fun getBody(): ByteArray {
        val body: JSONObject? = when (this) {
            is PostAutoRecharge -> JSONObject().put("autoRecharge", autoRecharge)
            is PostBilling -> billingJson(billing)
            is PostKidCheckout -> billingJson(billing)
            is PostPayPalBilling -> JSONObject().put("processorId", "paypal").put("firstName", firstName).put("lastName", lastName)
                .put("token", token).put("email", email).put("address1", address1).put("address2", address2).put("city", city)
                .put("state", state).put("zip", zip)
            is PostRecharge -> JSONObject().put("payment", payment).put("deviceData", deviceData)
            is PostNextPlan -> JSONObject().put("id", planId)
            is PutPersonalInfo -> JSONObject().put("firstName", personal.firstName).put("lastName", personal.lastName).put("email", personal.email)
            is PutPassword -> JSONObject().put("password", personal.password).put("creds", true)
            is PatchKidConsent -> JSONObject().put("consent", true)
            is DriveByPortIn -> JSONObject().put("portInMSISDN", msisdn).put("accountNumber", account).put("password", password)
                .put("zip", zip).put("portInCarrierId", portInCarrierId)
            is RegisterPushToken -> JSONObject().put("deviceToken", pushToken).put("device", "android")
            else -> null
        }
        // Kotlin's toByteArray encodes the JSON text as UTF-8. A route with no body gives an empty
        // array rather than null.
        return body?.toString()?.toByteArray() ?: ByteArray(0)
    }
}
