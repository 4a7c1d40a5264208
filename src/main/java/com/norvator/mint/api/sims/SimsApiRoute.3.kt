package com.norvator.mint.api.sims

import android.content.Context
import com.norvator.mint.R
import java.net.URLEncoder

/**
 * Every route carries its own Context because the url getter reads the base URLs and brand value
 * from string resources each time it is read, not once at construction.
 */
sealed class SimsApiRoute {

    /**
     * Its url is identical to CheckPortInActivationCode's, so code that must tell the two apart
     * has to check the type, not the URL.
     */
    data class CheckActivationCode(
        var actCode: String,
        var lexisNexisSessionId: String?,
        var ctx: Context
    ) : SimsApiRoute()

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
     * Example: CheckActivationCode with actCode "ABC" gives api_url + "/v2/" + brandValue +
     * "/sims?actCode=ABC". The value is rebuilt on every read, so changing a var field changes the
     * next url.
     */
    val url: String
        get() {
            // This when is used as the return value, so it must be exhaustive over the sealed
            // class; a new subclass will not compile until it gets a branch here.
            return when (this) {
                is CheckOutage -> {
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) + "/outages" +
                        "?platform=MINT_APP_ANDROID"
                }
                is CheckActivationCode -> {
                    // actCode is appended as is. It must already be URL-safe, or characters such
                    // as '&' or '#' would alter the query.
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
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/zip/" + this.zip
                }
                is GetPlans -> {
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/plans" +
                        "?detailed=true&planType=phone&brand=" + this.brand
                }
                is PostActivate -> {
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) + "/sims/" +
                        this.actCode + "/msisdn"
                }
                is GetActivationDetails -> {
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) + "/sims/" +
                        this.actCode + "/"
                }
                is GetPortIn -> {
                    // The four port-in routes build the same path, and the two conversion routes,
                    // the two trial-orders routes and the two e-sim-orders routes also share one.
                    // Only the type tells them apart.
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
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) + "/sims/" +
                        this.actCode + "/checkout"
                }
                is GetSimStatus -> {
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) + "/sim-status"
                }
                is GetCheckLegacy -> {
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) + "/sims/" +
                        this.iccid + "/trial/legacy"
                }
                is PostActivatePurple -> {
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/trials/physical/activate"
                }
                is PostActivateESIMPurple -> {
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) + "/trials/e-sim/orders"
                }
                is PostActivateESIMPurpleDeferred -> {
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/trials/e-sim/deferred-orders"
                }
                is PostConvertPurple -> {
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
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/campus/sim-type/purple/conversion"
                }
                is GetEcommCheckout -> {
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
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/campus/checkout?productId=" + this.planId +
                        "&activationZip=" + this.billingZipCode
                }
                is PostEsimCampusCheckout -> {
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/campus/checkout"
                }
                is CheckIncommPin -> {
                    ctx.getString(R.string.api_url) + "/v2/" +
                        ctx.getString(R.string.brandValue) + "/sims" +
                        "?pin=" + this.pin
                }
                is GetPortInCarriers -> {
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/cms/port-in-carriers"
                }
                is GetPortInCarrierDetails -> {
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/cms/port-in-carriers/" + this.carrierID
                }
                is PostPortInOrange -> {
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/sim-type/orange/port-in"
                }
                is GetTrialAttributes -> {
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
                    // Unlike the other api_url routes, this path has no brand segment, and none of
                    // the route's fields appear in the URL.
                    ctx.getString(R.string.api_url) + "/v1/network/check"
                }
                is GetDeviceList -> {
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
                    // "identify" is joined with no slash, so klaviyo_api_url must end with "/".
                    // data goes into the query unencoded, so it must already be URL-safe.
                    ctx.getString(R.string.klaviyo_api_url) +
                        "identify?data=" + this.data
                }
                is KlaviyoTrackAPI -> {
                    ctx.getString(R.string.klaviyo_api_url) +
                        "track?data=" + this.data
                }
                is GetAddressValidated -> {
                    // Each address part is form-encoded as UTF-8, so a space becomes "+" and '&'
                    // becomes "%26". Without this, a street such as "1 A & B St" would split the
                    // query.
                    val street = URLEncoder.encode(this.shippingAddress1, "utf-8")
                    val street2 = URLEncoder.encode(this.shippingAddress2, "utf-8")
                    val city = URLEncoder.encode(this.shippingCity, "utf-8")
                    val state = URLEncoder.encode(this.shippingState, "utf-8")
                    val zipcode = URLEncoder.encode(this.shippingZipCode, "utf-8")
                    // street2 is placed last and encoded the same way as the other parts, so an
                    // empty second line still yields a well-formed "&street2=" pair.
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
                    ctx.getString(R.string.api_url) + "/v1/" +
                        ctx.getString(R.string.brandValue) +
                        "/braze/profile"
                }
            }
        }

    /**
     * False for exactly the six routes whose URL does not start with api_url. A route that moves
     * to or from that base must be updated here too. Any route not listed falls to else and gets
     * true.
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
     * False only for the listed activation, port-in and checkout routes. A new subclass gets true
     * through else unless it is added to this list.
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
}
