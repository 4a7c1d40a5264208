/*
 * Describes every HTTP call the SIMs API layer can make as one sealed hierarchy. Each subclass
 * holds its request's inputs plus an Android Context. Members that match on the subclass turn an
 * instance into a request: url, headers, httpMethod and getBody, while params is always empty.
 * Each getter rebuilds its value from resources, the keychain tokens and the tracer map on every
 * read, so nothing is cached and a changed field shows up on the next access. isTrusted and
 * isWhiteListed are plain per-route flags for callers. A new subclass must get a branch in url and
 * httpMethod, which match without an else, while getBody silently falls back to an empty body.
 */
package com.norvator.mint.api.sims

import android.content.Context
import com.android.volley.Request
import com.norvator.mint.R
import com.norvator.mint.api.mint.MintTracer
import com.norvator.mint.keychain.UltraKeychainManager
import java.net.URLEncoder
import java.nio.charset.Charset
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each subclass is a data class, so equality and hashCode cover the Context and every constructor
 * field. Most fields are var, apart from a few deviceData, lnSessionId and targetExtras vals, so a
 * request reflects an instance's fields at the moment a getter is read.
 */
sealed class SimsApiRoute {
    /**
     * Uses the same /v2/.../sims?actCode= URL as CheckPortInActivationCode but authorizes with the
     * originalToken resource rather than the keychain simsToken. lexisNexisSessionId never enters
     * a body; it is only sent as the x-lntmps-id header, and only when it is non-null.
     */
    data class CheckActivationCode(
        var actCode: String,
        var lexisNexisSessionId: String?,
        var ctx: Context
    ) : SimsApiRoute()

    /**
     * Every field is optional. getBody builds the address object from the non-null zip, street,
     * city and state, and the device object from the non-null tac and imei, so an instance with
     * all of them null posts {}.
     */
    data class CheckCompatibility(
        var zip: String?,
        var street: String?,
        var city: String?,
        var state: String?,
        var tac: String?,
        var imei: String?,
        var ctx: Context
    ) : SimsApiRoute()

    /**
     * Built by concatenating the api_url resource, a version segment (mostly /v1/, with /v2/ for
     * the actCode and pin lookups and the ecomm checkout), the brandValue resource and a route
     * path. Outside GetAddressValidated, route values such as actCode, zip, pin or data are
     * appended as given, with no URL encoding. The when has no else branch, so a new subclass does
     * not compile until it gets a URL here.
     */
    val url: String
        get() {
            return when (this) {
                is CheckOutage -> {
                    // Only resources and the fixed platform query value make up this URL;
                    // CheckOutage has no field besides ctx.
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) + "/outages" +
                        "?platform=MINT_APP_ANDROID"
                }
                is CheckActivationCode -> {
                    // The code goes into the query string, so an actCode of ABC123 yields
                    // .../v2/<brandValue>/sims?actCode=ABC123. The next branch builds the
                    // identical string, and only headers tells the two routes apart.
                    ctx.getString(R.string.api_url) + "/v2/" +
                        ctx.getString(R.string.brandValue) + "/sims" +
                        "?actCode=" + this.actCode
                }
                is CheckPortInActivationCode -> {
                    ctx.getString(R.string.api_url) + "/v2/" +
                        ctx.getString(R.string.brandValue) +
                        "/sims?actCode=" + this.actCode
                }
                is CheckZip -> {
                    // The zip becomes a path segment: zip 94103 gives
                    // .../v1/<brandValue>/zip/94103.
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/zip/" + this.zip
                }
                is GetPlans -> {
                    // detailed=true and planType=phone are fixed. Only brand varies here, and it
                    // is a query value separate from the brandValue resource used in the path.
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/plans" +
                        "?detailed=true&planType=phone&brand=" + this.brand
                }
                is PostActivate -> {
                    // The activation code sits in the path ahead of /msisdn, and the rest of
                    // PostActivate's fields travel in the JSON body from getBody.
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) + "/sims/" +
                        this.actCode + "/msisdn"
                }
                is GetActivationDetails -> {
                    // The URL ends with a slash after the activation code. isPortIn does not
                    // change the URL; it only decides which token headers sends.
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) + "/sims/" +
                        this.actCode + "/"
                }
                is GetPortIn -> {
                    // GetPortIn, PostPortIn, GetTrialPortIn and PostTrialPortIn all resolve to
                    // this same .../sims/<accountID>/port-in path. They are told apart by
                    // httpMethod (GET or POST) and by headers, where the plain pair uses simsToken
                    // and the trial pair uses simsPortInToken.
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/sims/" + this.accountID + "/port-in"
                }
                is PostPortIn -> {
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/sims/" + this.accountID + "/port-in"
                }
                is GetTrialPortIn -> {
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/sims/" + this.accountID + "/port-in"
                }
                is PostTrialPortIn -> {
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/sims/" + this.accountID + "/port-in"
                }
                is PostCheckoutPlan -> {
                    // actCode in the path is the only input: getBody always sends an empty JSON
                    // object, and isPortIn only picks the token.
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) + "/sims/" +
                        this.actCode + "/checkout"
                }
                is GetSimStatus -> {
                    // A fixed path; isRecovering only affects which token goes into Authorization.
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) + "/sim-status"
                }
                is GetCheckLegacy -> {
                    // The ICCID is a path segment placed before /trial/legacy.
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) + "/sims/" +
                        this.iccid + "/trial/legacy"
                }
                is PostActivatePurple -> {
                    // For physical trial activation, zip is the only body field. The call
                    // authorizes with simsToken and adds x-lntmps-id when lnSessionId is set.
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/trials/physical/activate"
                }
                is PostActivateESIMPurple -> {
                    // GetESIMTrialAttributes reads this same path with GET; this route posts to
                    // it.
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) + "/trials/e-sim/orders"
                }
                is PostActivateESIMPurpleDeferred -> {
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/trials/e-sim/deferred-orders"
                }
                is PostConvertPurple -> {
                    // PostConvertPurple and PostConvertESIMPurple share this URL, the simsToken
                    // source and the same body shape. Given equal planId and deviceData, they
                    // produce identical requests.
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/trials/conversion"
                }
                is PostConvertESIMPurple -> {
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/trials/conversion"
                }
                is PostActivateOrange -> {
                    // Orange activation carries no actCode in the path: zip goes in the body and
                    // the session id goes in an optional header.
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/sim-type/orange/activate"
                }
                is PostCampusActivatePurple -> {
                    ctx.getString(R.string.api_url) + "/" +
                        ctx.getString(R.string.brandValue) +
                        "/campus/physical/checkout"
                }
                is PostCampusConvertPurple -> {
                    // PostCampusConvertPurple has no field besides ctx, and it posts an empty JSON
                    // object.
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/campus/sim-type/purple/conversion"
                }
                is GetEcommCheckout -> {
                    // This URL has no query string. planId and billingZipCode travel in the POST
                    // body instead, unlike GetEsimCampusCheckout, which puts the same two values
                    // into its URL.
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/ecomm/order/calculate"
                }
                is PostEcommCheckout -> {
                    ctx.getString(R.string.api_url) + "/v2/" +
                        ctx.getString(R.string.brandValue) +
                        "/ecomm/checkout"
                }
                is GetEsimCampusCheckout -> {
                    // planId becomes productId and billingZipCode becomes activationZip, so planId
                    // 12 and zip 94103 give .../campus/checkout?productId=12&activationZip=94103.
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/campus/checkout?productId=" + this.planId +
                        "&activationZip=" + this.billingZipCode
                }
                is PostEsimCampusCheckout -> {
                    // The same path as GetEsimCampusCheckout but without the query; every input
                    // goes in the body built by getBody.
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/campus/checkout"
                }
                is CheckIncommPin -> {
                    // Shares the /v2/.../sims path with the actCode lookups but queries by pin
                    // instead.
                    ctx.getString(R.string.api_url) + "/v2/" +
                        ctx.getString(R.string.brandValue) + "/sims" +
                        "?pin=" + this.pin
                }
                is GetPortInCarriers -> {
                    // The carrier list and carrier details routes both authorize with
                    // originalToken and also send a fixed channel header.
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/cms/port-in-carriers"
                }
                is GetPortInCarrierDetails -> {
                    // carrierID is an Int turned into text by string concatenation, so 7 yields
                    // .../cms/port-in-carriers/7.
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/cms/port-in-carriers/" + this.carrierID
                }
                is PostPortInOrange -> {
                    // Sent with PUT rather than POST, per httpMethod.
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/sim-type/orange/port-in"
                }
                is GetTrialAttributes -> {
                    // GetTrialAttributes reads this path with GET, and PostTrialOrder posts to the
                    // same path.
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/trials/physical/orders"
                }
                is GetESIMTrialAttributes -> {
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/trials/e-sim/orders"
                }
                is CheckCompatibility -> {
                    // The only route built on api_url that has no brandValue segment.
                    ctx.getString(R.string.api_url) + "/v1/network/check"
                }
                is GetDeviceList -> {
                    // GetDeviceList and GetESIMDeviceList take their whole URL from a resource,
                    // with nothing appended.
                    ctx.getString(R.string.devices_api_url)
                }
                is GetESIMDeviceList -> {
                    ctx.getString(R.string.esim_devices_api_url)
                }
                is GetLDIdentificationRules -> {
                    "https://assets.brand.example/data/launch_darkly_id_preference.json"
                }
                is PostTrialOrder -> {
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/trials/physical/orders"
                }
                is KlaviyoIdentifyAPI -> {
                    // No separator is added after the klaviyo_api_url resource, so that value must
                    // supply any trailing slash. data is appended raw after data=.
                    ctx.getString(R.string.klaviyo_api_url) +
                        "identify?data=" + this.data
                }
                is KlaviyoTrackAPI -> {
                    ctx.getString(R.string.klaviyo_api_url) +
                        "track?data=" + this.data
                }
                is GetAddressValidated -> {
                    // Each address part is form-encoded with URLEncoder, which turns spaces into +
                    // and reserved characters into %XX escapes, so "12 Main St" becomes
                    // 12+Main+St.
                    val street = URLEncoder.encode(this.shippingAddress1, "utf-8")
                    // A null second address line becomes an empty string, so street2= is still
                    // sent, with no value, at the end of the query.
                    val street2 = URLEncoder.encode(this.shippingAddress2 ?: "", "utf-8")
                    val city = URLEncoder.encode(this.shippingCity, "utf-8")
                    val state = URLEncoder.encode(this.shippingState, "utf-8")
                    val zipcode = URLEncoder.encode(this.shippingZipCode, "utf-8")
                    // The key comes from a resource and candidates is fixed at 10. The parameters
                    // always follow this fixed order, ending with street2.
                    ctx.getString(R.string.address_verification_api) +
                        "?key=" +
                        ctx.getString(R.string.address_verification_key) +
                        "&candidates=10&street=" +
                        street +
                        "&city=" +
                        city +
                        "&state=" +
                        state +
                        "&zipcode=" +
                        zipcode +
                        "&street2=" +
                        street2
                }
                is ExportBrazeUser -> {
                    // Only the email travels, in the JSON body; the URL holds no per-user value.
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/braze/profile"
                }
            }
        }

    /**
     * False for exactly six routes: the two device lists, GetLDIdentificationRules,
     * GetAddressValidated and both Klaviyo routes. These are the routes whose URL is not built on
     * the api_url resource, and they are also the only ones for which headers adds no
     * Authorization entry. Any new subclass returns true through else.
     */
    val isTrusted: Boolean
        get() = when (this) {
            is GetDeviceList,
            is GetESIMDeviceList,
            is GetLDIdentificationRules,
            is GetAddressValidated,
            is KlaviyoIdentifyAPI,
            is KlaviyoTrackAPI -> false
            else -> true
        }

    /**
     * Exactly these eleven routes return false: the actCode and zip checks, the activation,
     * port-in and checkout posts. Every other route, including any new subclass through else,
     * returns true.
     */
    val isWhiteListed: Boolean
        get() = when (this) {
            is CheckActivationCode,
            is CheckPortInActivationCode,
            is CheckZip,
            is PostActivate,
            is PostPortIn,
            is PostTrialPortIn,
            is PostActivateOrange,
            is PostPortInOrange,
            is PostCheckoutPlan,
            is PostEcommCheckout,
            is PostEsimCampusCheckout -> false
            else -> true
        }

    /**
     * The address parts feed only the URL query. The call is a GET with no body, and it sends a
     * Referer header in place of Authorization.
     */
    data class GetAddressValidated(
        var shippingAddress1: String,
        var shippingAddress2: String?,
        var shippingCity: String,
        var shippingState: String,
        var shippingZipCode: String,
        var ctx: Context
    ) : SimsApiRoute()

    /**
     * actCode fills the path, and isPortIn picks simsPortInToken over simsToken in headers.
     */
    data class GetActivationDetails(
        var actCode: String,
        var isPortIn: Boolean,
        var ctx: Context
    ) : SimsApiRoute()

    /**
     * pin is sent as a query value on a GET that authorizes with the originalToken resource.
     */
    data class CheckIncommPin(
        var pin: String,
        var ctx: Context
    ) : SimsApiRoute()

    /**
     * Unlike CheckActivationCode, this lookup authorizes with the keychain simsToken. The session
     * id again becomes the optional x-lntmps-id header.
     */
    data class CheckPortInActivationCode(
        var actCode: String,
        var lexisNexisSessionId: String?,
        var ctx: Context
    ) : SimsApiRoute()

    data class GetCheckLegacy(
        var iccid: String,
        var ctx: Context
    ) : SimsApiRoute()

    data class CheckZip(
        var zip: String,
        var ctx: Context
    ) : SimsApiRoute()

    data class CheckOutage(
        var ctx: Context
    ) : SimsApiRoute()

    /**
     * email is the only body field; the route is a POST that authorizes with originalToken.
     */
    data class ExportBrazeUser(
        var email: String,
        var ctx: Context
    ) : SimsApiRoute()

    /**
     * brand fills the plans query value, and the call authorizes with simsToken.
     */
    data class GetPlans(
        var brand: String,
        var ctx: Context
    ) : SimsApiRoute()

    data class GetDeviceList(
        var ctx: Context
    ) : SimsApiRoute()

    data class GetESIMDeviceList(
        var ctx: Context
    ) : SimsApiRoute()


    data class GetESIMTrialAttributes(
        var ctx: Context
    ) : SimsApiRoute()

    /**
     * Despite the Get prefix, httpMethod sends this as POST. planId goes into a JSON items array,
     * and billingZipCode is sent as taxCalculationZip.
     */
    data class GetEcommCheckout(
        var planId: String,
        var billingZipCode: String,
        var ctx: Context
    ) : SimsApiRoute()


    /**
     * Carries the same fields as GetEcommCheckout, but as a GET that puts them in the query string
     * and sends an empty body.
     */
    data class GetEsimCampusCheckout(
        var planId: String,
        var billingZipCode: String,
        var ctx: Context
    ) : SimsApiRoute()

    data class GetLDIdentificationRules(
        var ctx: Context
    ) : SimsApiRoute()

    data class GetPortInCarriers(
        var ctx: Context
    ) : SimsApiRoute()

    data class GetPortIn(
        var accountID: String,
        var ctx: Context
    ) : SimsApiRoute()

    data class GetPortInCarrierDetails(
        var carrierID: Int,
        var ctx: Context
    ) : SimsApiRoute()

    /**
     * isRecovering true selects simsToken, and false selects simsPortInToken.
     */
    data class GetSimStatus(var isRecovering: Boolean, var ctx: Context) : SimsApiRoute()
    data class GetTrialAttributes(var ctx: Context) : SimsApiRoute()
    data class GetTrialPortIn(var accountID: String, var ctx: Context) : SimsApiRoute()
    /**
     * actCode goes into the URL. zip, plan, username and password go into the JSON body, where
     * language is fixed to EN.
     */
    data class PostActivate(
        var actCode: String,
        var zip: String,
        var plan: String,
        var username: String,
        var password: String,
        var ctx: Context
    ) : SimsApiRoute()
    /**
     * data is appended raw to a GET query string, and headers adds no Authorization for either
     * Klaviyo route.
     */
    data class KlaviyoTrackAPI(var data: String, var ctx: Context) : SimsApiRoute()
    data class KlaviyoIdentifyAPI(var data: String, var ctx: Context) : SimsApiRoute()

    /**
     * In getBody, paymentProvider, bin, lastFour and queueToken are left out of the body when
     * null, and isSingles adds isMintSinglesDay only when it is non-null. The request authorizes
     * with the originalToken resource.
     */
    data class PostActivateESIMPurple(
        var firstName: String,
        var lastName: String,
        var email: String,
        var zip: String,
        var ccToken: String,
        var paymentProvider: String?,
        var billingZip: String,
        var ccExpMonth: String,
        var ccExpYear: String,
        var bin: String?,
        var lastFour: String?,
        var queueToken: String?,
        var isSingles: Boolean?,
        var ctx: Context,
    ) : SimsApiRoute()

    /**
     * Takes the same inputs and builds the same body as PostActivateESIMPurple, minus isSingles,
     * but posts to the deferred-orders path.
     */
    data class PostActivateESIMPurpleDeferred(
        var firstName: String,
        var lastName: String,
        var email: String,
        var zip: String,
        var ccToken: String,
        var paymentProvider: String?,
        var billingZip: String,
        var ccExpMonth: String,
        var ccExpYear: String,
        var bin: String?,
        var lastFour: String?,
        var queueToken: String?,
        var ctx: Context,
    ) : SimsApiRoute()

    /**
     * zip is the only body field, and lnSessionId only feeds the x-lntmps-id header.
     */
    data class PostActivatePurple(
            var zip: String,
            val lnSessionId: String?,
            var ctx: Context
    ) : SimsApiRoute()

    /**
     * zip alone forms the body, and the session id becomes x-lntmps-id when it is set.
     */
    data class PostActivateOrange(
            var zip: String,
            var lexisNexisSessionId: String?,
            var ctx: Context
    ) : SimsApiRoute()

    /**
     * The body holds zip, planId and, when non-null, deviceData; lnSessionId becomes the
     * x-lntmps-id header.
     */
    data class PostCampusActivatePurple(
            var zip: String,
            var planId: String,
            val deviceData: String? = null,
            val lnSessionId: String?,
            var ctx: Context
    ) : SimsApiRoute()

    /**
     * The body is always an empty JSON object; isPortIn only switches the token.
     */
    data class PostCheckoutPlan(
            var actCode: String,
            var isPortIn: Boolean,
            var ctx: Context
    ) : SimsApiRoute()

    /**
     * The body carries planId, plus deviceData when it is non-null. deviceData defaults to null,
     * so callers can omit it.
     */
    data class PostConvertPurple(
            var planId: String,
            val deviceData: String?=null,
            var ctx: Context
    ) : SimsApiRoute()

    data class PostConvertESIMPurple(
            var planId: String,
            val deviceData: String?=null,
            var ctx: Context
    ) : SimsApiRoute()

    /**
     * Has no field besides ctx; it posts an empty JSON object with simsToken.
     */
    data class PostCampusConvertPurple(var ctx: Context) : SimsApiRoute()

    // Fields of an e-commerce checkout request.
    data class PostEcommCheckout constructor(
        var planId: String,
        var firstName: String,
        var lastName: String,
        var email: String,
        var ccToken: String,
        var paymentProvider: String,
        var ccExpMonth: String,
        var ccExpYear: String,
        var bin: String,
        var lastFour: String,
        var cvv: String,
        var billingZipCode: String,
        var billingAddress1: String?,
        var billingCity: String?,
        var billingState: String?,
        var storeId: String?,
        val deviceData: String? = null,
        val targetExtras: HashMap<String, String>? = null,
        var ctx: Context
    ) : SimsApiRoute()

    /**
     * planId and dealerId must parse as Int, because getBody converts them with toInt, which
     * throws NumberFormatException otherwise. lnSessionId only becomes the x-lntmps-id header.
     */
    data class PostEsimCampusCheckout(
        var planId: String,
        var dealerId: String,
        var firstName: String,
        var lastName: String,
        var email: String,
        var ccToken: String?,
        var paymentProvider: String?,
        var activationZipCode: String,
        var ccExpYear: String?,
        var ccExpMonth: String?,
        val deviceData: String? = null,
        val lnSessionId: String?,
        var ctx: Context,
    ) : SimsApiRoute()


    /**
     * accountID is used only in the URL; the other fields become body keys of the same names. The
     * call authorizes with simsToken, while PostTrialPortIn, which has the same fields, uses
     * simsPortInToken.
     */
    data class PostPortIn(
        var accountID: String,
        var msisdn: String,
        var account: String,
        var password: String,
        var zip: String,
        var language: String,
        var plan: String,
        var ctx: Context
    ): SimsApiRoute()

    /**
     * getBody renames msisdn to MSISDN and password to pin in the body.
     */
    data class PostPortInOrange(
        var msisdn: String,
        var account: String,
        var password: String,
        var zip: String,
        var planId: String,
        var ctx: Context
    ): SimsApiRoute()

    /**
     * Places a trial order with the customer's payment, billing and shipping details.
     */
    data class PostTrialOrder(
            var firstName: String,
            var lastName: String,
            var phone: String?,
            var email: String,
            var ccToken: String,
            var ccExpDate: String,
            var paymentProvider: String?,
            var billingAddress1: String,
            var billingAddress2: String?,
            var billingCity: String,
            var billingState: String,
            var billingZipCode: String,
            var shippingAddress1: String,
            var shippingAddress2: String?,
            var shippingCity: String,
            var shippingState: String,
            var shippingZipCode: String,
            var queueToken: String?,
            var ctx: Context
    ) : SimsApiRoute()

    /**
     * Ports a number into a trial account.
     */
    data class PostTrialPortIn(
            var accountID: String,
            var msisdn: String,
            var account: String,
            var password: String,
            var zip: String,
            var language: String,
            var plan: String,
            var ctx: Context
    ) : SimsApiRoute()

    /**
     * Starts from a copy of the MintTracer map, so entries added here never change that map, and
     * each read returns a fresh map. Accept and any Authorization are put after the copy, so they
     * replace tracer entries of the same name. Tokens come either from the originalToken resource
     * or from the keychain's simsToken or simsPortInToken, read at the moment headers is accessed.
     */
    val headers: HashMap<String, String>
        get() {
            return HashMap(MintTracer.getInstance().getTracer()).apply {
                put("Accept", "application/json")

                // Every subclass is named, including those that add nothing, so each route's full
                // header set can be read in one place.
                when (this@SimsApiRoute) {
                    is CheckOutage -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is CheckActivationCode -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                        // x-lntmps-id is added only when a session id was given; a null id leaves
                        // the header out. The same rule holds for the other routes that send it.
                        lexisNexisSessionId?.let {
                            put("x-lntmps-id", it)
                        }
                    }
                    is CheckPortInActivationCode -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.getInstance().simsToken}")
                        lexisNexisSessionId?.let {
                            put("x-lntmps-id", it)
                        }
                    }
                    is CheckZip -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is GetPlans -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.getInstance().simsToken}")
                    }
                    is GetSimStatus -> {
                        // This test runs the other way from the isPortIn checks below: the port-in
                        // token is used when not recovering, so isRecovering=false gives
                        // simsPortInToken.
                        if (!isRecovering) {
                            put("Authorization", "Bearer ${UltraKeychainManager.getInstance().simsPortInToken}")
                        } else {
                            put("Authorization", "Bearer ${UltraKeychainManager.getInstance().simsToken}")
                        }
                    }
                    is GetCheckLegacy -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.getInstance().simsToken}")
                    }
                    is PostActivatePurple -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.getInstance().simsToken}")
                        lnSessionId?.let {
                            put("x-lntmps-id", it)
                        }
                    }
                    is PostActivateESIMPurple -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is PostActivateESIMPurpleDeferred -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is PostConvertPurple -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.getInstance().simsToken}")
                    }
                    is PostConvertESIMPurple -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.getInstance().simsToken}")
                    }
                    is PostCampusActivatePurple -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.getInstance().simsToken}")
                        lnSessionId?.let {
                            put("x-lntmps-id", it)
                        }
                    }
                    is PostCampusConvertPurple -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.getInstance().simsToken}")
                    }
                    is PostActivate -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.getInstance().simsToken}")
                    }
                    is PostActivateOrange -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.getInstance().simsToken}")
                        lexisNexisSessionId?.let {
                            put("x-lntmps-id", it)
                        }
                    }
                    is PostPortInOrange -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.getInstance().simsToken}")
                    }
                    is PostPortIn -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.getInstance().simsToken}")
                    }
                    is GetPortIn -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.getInstance().simsToken}")
                    }
                    is PostTrialPortIn -> {
                        // The trial port-in pair uses simsPortInToken, while PostPortIn and
                        // GetPortIn on the same URL use simsToken.
                        put("Authorization", "Bearer ${UltraKeychainManager.getInstance().simsPortInToken}")
                    }
                    is GetTrialPortIn -> {
                        put("Authorization", "Bearer ${UltraKeychainManager.getInstance().simsPortInToken}")
                    }
                    is PostCheckoutPlan -> {
                        // isPortIn=true picks simsPortInToken, and GetActivationDetails below
                        // applies the same rule.
                        if (isPortIn) {
                            put("Authorization", "Bearer ${UltraKeychainManager.getInstance().simsPortInToken}")
                        } else {
                            put("Authorization", "Bearer ${UltraKeychainManager.getInstance().simsToken}")
                        }
                    }
                    is GetActivationDetails -> {
                        if (isPortIn) {
                            put("Authorization", "Bearer ${UltraKeychainManager.getInstance().simsPortInToken}")
                        } else {
                            put("Authorization", "Bearer ${UltraKeychainManager.getInstance().simsToken}")
                        }
                    }
                    is CheckCompatibility -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is GetTrialAttributes -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is GetESIMTrialAttributes -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is PostTrialOrder -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is GetPortInCarriers -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                        put("channel", "mobile-am")
                    }
                    is GetPortInCarrierDetails -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                        put("channel", "mobile-am")
                    }
                    is GetEcommCheckout -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is GetEsimCampusCheckout -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is PostEcommCheckout -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is PostEsimCampusCheckout -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                        lnSessionId?.let {
                            put("x-lntmps-id", it)
                        }
                    }
                    is CheckIncommPin -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                    is GetDeviceList -> {
                    }
                    is GetESIMDeviceList -> {
                    }
                    is GetLDIdentificationRules -> {
                    }
                    is GetAddressValidated -> {
                        // For this route, only this header is added beyond the tracer copy and
                        // Accept; no Authorization is set.
                        put("Referer", "https://app.example")
                    }
                    is KlaviyoIdentifyAPI -> {
                    }
                    is KlaviyoTrackAPI -> {
                    }
                    is ExportBrazeUser -> {
                        put("Authorization", "Bearer ${ctx.getString(R.string.originalToken)}")
                    }
                }
            }
        }

    /**
     * Maps each route to a Volley Request.Method constant, with no else branch, so every new
     * subclass must be listed. The verb does not follow the name: GetEcommCheckout is POST,
     * PostPortInOrange is PUT and CheckCompatibility is POST. Each POST or PUT route has its own
     * branch in getBody, and each GET route falls to its empty body.
     */
    val httpMethod: Int
        get() {
            return when (this) {
                is CheckOutage -> Request.Method.GET
                is CheckActivationCode -> Request.Method.GET
                is CheckPortInActivationCode -> Request.Method.GET
                is CheckZip -> Request.Method.GET
                is GetPlans -> Request.Method.GET
                is GetSimStatus -> Request.Method.GET
                is GetCheckLegacy -> Request.Method.GET
                is PostActivatePurple -> Request.Method.POST
                is PostActivateESIMPurple -> Request.Method.POST
                is PostActivateESIMPurpleDeferred -> Request.Method.POST
                is PostConvertPurple -> Request.Method.POST
                is PostConvertESIMPurple -> Request.Method.POST
                is PostCampusActivatePurple -> Request.Method.POST
                is PostCampusConvertPurple -> Request.Method.POST
                is PostActivate -> Request.Method.POST
                is PostActivateOrange -> Request.Method.POST
                is PostPortInOrange -> Request.Method.PUT
                is GetActivationDetails -> Request.Method.GET
                is GetPortInCarriers -> Request.Method.GET
                is GetPortInCarrierDetails -> Request.Method.GET
                is GetPortIn -> Request.Method.GET
                is PostPortIn -> Request.Method.POST
                is GetTrialPortIn -> Request.Method.GET
                is PostTrialPortIn -> Request.Method.POST
                is PostCheckoutPlan -> Request.Method.POST
                is GetTrialAttributes -> Request.Method.GET
                is CheckCompatibility -> Request.Method.POST
                is GetDeviceList -> Request.Method.GET
                is GetESIMDeviceList -> Request.Method.GET
                is GetLDIdentificationRules -> Request.Method.GET
                is PostTrialOrder -> Request.Method.POST
                is GetAddressValidated -> Request.Method.GET
                is GetESIMTrialAttributes -> Request.Method.GET
                is GetEcommCheckout -> Request.Method.POST
                is PostEcommCheckout -> Request.Method.POST
                is GetEsimCampusCheckout -> Request.Method.GET
                is PostEsimCampusCheckout -> Request.Method.POST
                is CheckIncommPin -> Request.Method.GET
                is KlaviyoIdentifyAPI -> Request.Method.GET
                is KlaviyoTrackAPI -> Request.Method.GET
                is ExportBrazeUser -> Request.Method.POST
            }
        }

    /**
     * Always a new empty map, so no route sends form parameters.
     */
    val params: HashMap<String, String>
        get() = hashMapOf()

    /**
     * Serializes the route's inputs as JSON text, and toByteArray with no argument encodes it as
     * UTF-8. The source maps are HashMaps, so key order in the output is not fixed. Routes without
     * a branch, every GET among them, fall to else and send a zero-length body.
     */
    fun getBody(): ByteArray {
        return when (this) {
                is PostActivate -> JSONObject(hashMapOf(
                    "zip" to zip,
                    "username" to username,
                    "password" to password,
                    "plan" to plan,
                    "language" to "EN"
                )).toString().toByteArray()

                is PostActivateOrange -> JSONObject(hashMapOf(
                    "zip" to zip
                )).toString().toByteArray()

                is PostPortIn -> JSONObject(hashMapOf(
                    "msisdn" to msisdn,
                    "account" to account,
                    "zip" to zip,
                    "language" to language,
                    "password" to password,
                    "plan" to plan
                )).toString().toByteArray()

                is PostTrialPortIn -> JSONObject(hashMapOf(
                    "msisdn" to msisdn,
                    "account" to account,
                    "zip" to zip,
                    "language" to language,
                    "password" to password,
                    "plan" to plan
                )).toString().toByteArray()

                is PostTrialOrder -> {
                    // phone, paymentProvider, both second address lines and queueToken are set
                    // only when non-null, so the key is absent rather than present. The source
                    // value is fixed, and queueToken is sent under the key queueittoken.
                    val map = HashMap<String, Any?>()
                    map["source"] = "MINT APP"
                    map["firstName"] = firstName
                    map["lastName"] = lastName
                    if (phone != null) map["phone"] = phone
                    map["email"] = email
                    map["ccToken"] = ccToken
                    map["ccExpDate"] = ccExpDate
                    if (paymentProvider != null) map["paymentProvider"] = paymentProvider
                    map["billingAddress1"] = billingAddress1
                    if (billingAddress2 != null) map["billingAddress2"] = billingAddress2
                    map["billingCity"] = billingCity
                    map["billingState"] = billingState
                    map["billingZipCode"] = billingZipCode
                    map["shippingAddress1"] = shippingAddress1
                    if (shippingAddress2 != null) map["shippingAddress2"] = shippingAddress2
                    map["shippingCity"] = shippingCity
                    map["shippingState"] = shippingState
                    map["shippingZipCode"] = shippingZipCode
                    if (queueToken != null) map["queueittoken"] = queueToken
                    JSONObject(map).toString().toByteArray()
                }

                is PostActivatePurple -> JSONObject(
                    hashMapOf("zip" to zip)
                ).toString().toByteArray()
                is PostActivateESIMPurple -> {
                    // expDate is the text of a small JSON object, not a nested object: month 04
                    // and year 27 give a string value whose text is {"month":"04","year":"27"},
                    // with key order free to vary.
                    val expDate = JSONObject(
                        hashMapOf(
                            "month" to ccExpMonth,
                            "year" to ccExpYear
                        )
                    ).toString()

                    val bodyFields = HashMap<String, Any?>()
                    bodyFields.put("firstName", firstName)
                    bodyFields.put("lastName", lastName)
                    bodyFields.put("email", email)
                    // The card token goes under the key token here, unlike paymentToken in the
                    // ecomm and campus checkout bodies.
                    bodyFields.put("token", ccToken)
                    // The !! after the null check is needed because these are mutable properties,
                    // which Kotlin cannot smart-cast; the same holds for the later checks.
                    if (paymentProvider != null) {
                        bodyFields.put("paymentProvider", paymentProvider!!)
                    }
                    if (lastFour != null) {
                        bodyFields.put("lastFour", lastFour!!)
                    }
                    if (bin != null) {
                        bodyFields.put("bin", bin!!)
                    }
                    bodyFields.put("billingZipCode", billingZip)
                    bodyFields.put("expDate", expDate)
                    if (queueToken != null) {
                        bodyFields.put("queueittoken", queueToken!!)
                    }

                    val json = JSONObject(bodyFields)

                    // Add the isMintSinglesDay flag only when it is set
                    if (isSingles != null) {
                        json.put("isMintSinglesDay", isSingles)
                    }

                    json.toString().toByteArray()
                }
                is PostActivateESIMPurpleDeferred -> {
                    // Builds the same expDate and fields as PostActivateESIMPurple, but never adds
                    // the isMintSinglesDay key.
                    val expDate = JSONObject(
                        hashMapOf(
                            "month" to ccExpMonth,
                            "year" to ccExpYear
                        )
                    ).toString()

                    JSONObject(HashMap<String, Any?>().apply {
                        put("firstName", firstName)
                        put("lastName", lastName)
                        put("email", email)
                        put("token", ccToken)
                        if (paymentProvider != null) put("paymentProvider", paymentProvider!!)
                        if (lastFour != null) put("lastFour", lastFour!!)
                        if (bin != null) put("bin", bin!!)
                        put("billingZipCode", billingZip)
                        put("expDate", expDate)
                        if (queueToken != null) put("queueittoken", queueToken!!)
                    }).toString().toByteArray()
                }
                is PostConvertPurple -> {
                    // planId is always sent and deviceData only when it is non-null; the ESIM
                    // branch below builds the same body.
                    val map = HashMap<String, Any?>()
                    map["planId"] = planId
                    if (deviceData != null) map["deviceData"] = deviceData
                    JSONObject(map).toString().toByteArray()
                }
                is PostConvertESIMPurple -> {
                    val map = HashMap<String, Any?>()
                    map["planId"] = planId
                    if (deviceData != null) map["deviceData"] = deviceData
                    JSONObject(map).toString().toByteArray()
                }
                is PostCampusActivatePurple -> {
                    val map = HashMap<String, Any?>()
                    map["zip"] = zip
                    map["planId"] = planId
                    if (deviceData != null) map["deviceData"] = deviceData
                    JSONObject(map).toString().toByteArray()
                }
                is PostCampusConvertPurple -> JSONObject(HashMap<String, Any?>()).toString().toByteArray()
                is PostPortInOrange -> JSONObject(hashMapOf(
                    "zip" to zip,
                    "MSISDN" to msisdn,
                    "account" to account,
                    "pin" to password
                )).toString().toByteArray()

                is PostCheckoutPlan -> JSONObject(HashMap<String, String>()).toString().toByteArray()

                is GetEcommCheckout -> {
                    // items is a one-element JSON array whose entry holds productId and a quantity
                    // of "1", stored as a string. planId 12 and zip 94103 give
                    // {"taxCalculationZip":"94103","items":[{"productId":"12","quantity":"1"}]},
                    // with key order free to vary.
                    val products = JSONArray(arrayOf(
                        HashMap<String, String>().apply {
                            // The labeled this names the route rather than the HashMap that is the
                            // receiver of apply.
                            this["productId"] = this@SimsApiRoute.planId
                            this["quantity"] = "1"
                        }
                    ))

                    JSONObject().apply {
                        put("taxCalculationZip", billingZipCode)
                        put("items", products)
                    }.toString().toByteArray()
                }

                is PostEcommCheckout -> {
                    // Unlike the purple ESIM bodies, exp is a nested object here. billingInfo
                    // always carries paymentProvider, paymentToken, bin, lastFour and cvv.
                    val exp = JSONObject().also {
                        it.put("month", ccExpMonth)
                        it.put("year", ccExpYear)
                    }

                    val customerInfo = JSONObject().also {
                        it.put("firstName", firstName)
                        it.put("lastName", lastName)
                        it.put("email", email)
                    }

                    val billingInfo = JSONObject().also {
                        it.put("paymentProvider", paymentProvider)
                        it.put("paymentToken", ccToken)
                        it.put("bin", bin)
                        it.put("lastFour", lastFour)
                        it.put("cvv", cvv)
                        // The address, city and state are added only when non-null, while zip is
                        // always sent.
                        if (billingAddress1 != null) it.put("address1", billingAddress1)
                        if (billingCity != null) it.put("city", billingCity)
                        if (billingState != null) it.put("state", billingState)
                        it.put("zip", billingZipCode)
                        it.put("exp", exp)
                    }

                    val products = JSONArray(arrayOf(
                        HashMap<String, String>().apply {
                            this["productId"] = this@SimsApiRoute.planId
                            this["quantity"] = "1"
                        }
                    ))
                    // storeId is added only when it is non-null and non-empty. The extras are
                    // copied after it, so an extras key named storeId replaces it, and a null or
                    // empty extras map copies nothing.
                    val orderMetaData = JSONObject()
                    if (!this@SimsApiRoute.storeId.isNullOrEmpty()) {
                        orderMetaData.put("storeId", this@SimsApiRoute.storeId)
                    }
                    // Copy any extra metadata entries; failures here are ignored
                    try {
                        this@SimsApiRoute.targetExtras?.takeIf { it.isNotEmpty() }?.forEach { key, value ->
                            orderMetaData.put(key, value)
                        }
                    } catch (_: Exception) {
                    }

                    // deliveryType is fixed to ESIM, and planId appears only inside items.
                    JSONObject().also {
                        it.put("customerInfo", customerInfo)
                        it.put("billingInfo", billingInfo)
                        it.put("orderMetaData", orderMetaData)
                        it.put("deliveryType", "ESIM")
                        it.put("items", products)
                    }.toString().toByteArray()
                }
                is PostEsimCampusCheckout -> {
                    val customerInfo = JSONObject().also {
                        it.put("firstName", firstName)
                        it.put("lastName", lastName)
                        it.put("email", email)
                    }

                    // paymentProvider, ccToken and both expiry parts are nullable and passed
                    // straight to JSONObject.put. In org.json a null value removes the key, so
                    // missing card details drop out of billingInfo while exp is still sent as an
                    // object.
                    val billingInfo = JSONObject().also {
                        it.put("exp", JSONObject().also { exp ->
                            exp.put("month", ccExpMonth)
                            exp.put("year", ccExpYear)
                        })
                        it.put("paymentProvider", paymentProvider)
                        it.put("paymentToken", ccToken)
                    }

                    JSONObject().also {
                        it.put("activationZip", activationZipCode)
                        // planId and dealerId are sent as JSON numbers. toInt throws
                        // NumberFormatException for text such as 12a, and that exception
                        // propagates out of getBody.
                        it.put("planId", planId.toInt())
                        it.put("dealerId", dealerId.toInt())
                        it.put("customerInfo", customerInfo)
                        it.put("billingInfo", billingInfo)
                        it.put("deliveryType", "ESIM")
                    }.toString().toByteArray()
                }
                is CheckCompatibility -> {
                    // street is renamed to street1 in the output. zip 10001 and imei 3579, with
                    // the rest null, give {"address":{"zip":"10001"},"device":{"imei":"3579"}},
                    // and all fields null give {}.
                    val address = HashMap<String, String>()
                    if (zip != null) address["zip"] = zip!!
                    if (street != null) address["street1"] = street!!
                    if (city != null) address["city"] = city!!
                    if (state != null) address["state"] = state!!
                    val data = HashMap<String, Any>()
                    if (address.isNotEmpty()) data["address"] = address
                    if (tac != null || imei != null) {
                        val device = HashMap<String, String>()
                        if (tac != null) device["tac"] = tac!!
                        if (imei != null) device["imei"] = imei!!
                        data["device"] = device
                    }
                    JSONObject(data).toString().toByteArray()
                }
                is ExportBrazeUser -> JSONObject(hashMapOf(
                    "email" to email
                )).toString().toByteArray()
                else -> "".toByteArray(Charset.defaultCharset())
            }
    }
}
