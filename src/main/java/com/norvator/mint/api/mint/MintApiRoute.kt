/*
 * Models each backend call as a data-class case and computes its request pieces on demand from
 * shared app state. A caller builds a route with its arguments and an Android Context, then reads
 * headers, httpMethod, url and params and calls getBody. Each of these is a when over the
 * subclass, so a new call usually needs a branch in several of them. The url and headers getters
 * read string resources through ctx, the stored user token from UltraKeychainManager, and the
 * device fingerprint and subscriber type from DataLayerManager at the moment they run. Because
 * they are getters and not stored values, two reads can differ if that shared state changed in
 * between.
 */
package com.norvator.mint.api.mint

import android.content.Context
import com.android.volley.Request
import com.norvator.mint.R
import com.norvator.mint.keychain.UltraKeychainManager
import com.norvator.mint.model.BillingInfo
import com.norvator.mint.model.PersonalResult
import com.norvator.mint.model.PreferencesResult
import com.norvator.mint.model.ShippingAddress
import com.norvator.mint.model.WifiCallingResult
import com.norvator.mint.viewmodels.data.DataLayerManager
import org.json.JSONArray
import org.json.JSONObject

/**
 * The MintApiRoute data type that lists all the available paths from the Mint API and their HTTP method types.
 * Each subclass describes one backend call, and the base class turns it into a method code
 * (httpMethod), a full URL (url), headers and a body (getBody).
 */
sealed class MintApiRoute {
    /**
     * Header name under which headers places the DataLayerManager device fingerprint. It is set
     * only for Login, LoginUsername and RefreshToken, and only when a fingerprint is present.
     */
    val deviceFingerprintHeader = "x-ipq-requestid"

    /**
     * The same value, 3000, for every route. It is a getter with no branching, so giving one call
     * a different timeout means adding a when here.
     */
    val timeOut: Int
        get() {
            return 3000
        }

    /**
     * False only for AutoLoginToken and GetOffer, and true for every other route. The flag is not
     * read anywhere inside this class.
     */
    val isTrusted: Boolean
        get() = this !is AutoLoginToken && this !is GetOffer

    /**
     * Sent with code 1 (POST) to a fixed absolute URL that does not use the api_url resource. Its
     * JSON body holds only autoLoginToken. Unlike every other route, its headers branch adds no
     * Authorization header.
     */
    data class AutoLoginToken(var autoLoginToken: String, var ctx: Context) : MintApiRoute()
    /**
     * GET on the braintree client-token path. getBody has no branch for it, so the body is empty,
     * and Authorization comes from the stored user token through the else branch.
     */
    data class BraintreeCreditCardTokenization(var ctx: Context) : MintApiRoute()
    /**
     * DELETE (code 3) on account/{accountID}/billing. GetBilling reads this same path, and
     * PostBilling and PostPayPalBilling post to it. getBody sends an empty body for this route.
     */
    data class DeleteBilling(var accountID: String, val subscriberType: String?, var ctx: Context) : MintApiRoute()
    /**
     * GET on account/{accountID}/device/check with no body. As a GET, it also gets the
     * subscriberType query parameter when DataLayerManager holds one.
     */
    data class CheckCompatibility(var accountID: String, var ctx: Context) : MintApiRoute()
    /**
     * GET on account/{accountID}/sim, with no body; the url getter may append the subscriberType
     * query.
     */
    data class CheckSimReplacementStatus(var accountID: String, var ctx: Context) : MintApiRoute()
    /**
     * POST to account/{accountID}/replacement/internet, the path GetReplacementGateway reads with
     * GET. getBody has no branch for this route, so the POST carries an empty body.
     */
    data class ActivateReplacementGateway(var accountID: String, var ctx: Context) : MintApiRoute()
    /**
     * Sent with code 7 (PATCH) to offers/{offerCode}, the same URL CheckOfferValidity reads with
     * GET. offerCode goes into the path exactly as given, and there is no body.
     */
    data class AcceptOffer(var accountID: String, var offerCode: String, var ctx: Context) : MintApiRoute()
    /**
     * GET on account/{accountID}/offers/{offerCode}. Only the method tells it apart from
     * AcceptOffer, which targets the identical URL.
     */
    data class CheckOfferValidity(var accountID: String, var offerCode: String, var ctx: Context) : MintApiRoute()
    /**
     * DELETE on account/{accountID}/device-protection, the path GetDeviceProtection reads with
     * GET. There is no body.
     */
    data class DeleteDeviceProtection(var accountID: String, var ctx: Context) : MintApiRoute()


     /**
      * GET on account/{accountID} under /v1/. For accountID 42 and a held subscriber type PHONE,
      * the URL is the api_url resource, then /v1/, then the brandValue resource, then
      * /account/42?subscriberType=PHONE.
      */
     data class GetAccount(var accountID: String, var ctx: Context) : MintApiRoute() {

    }

    /**
     * GET on account/{accountID}/auto-recharge. PostAutoRecharge posts to the same path.
     */
    data class GetAutoRecharge(var accountID: String, var ctx: Context) : MintApiRoute() {

    }

    /**
     * GET whose URL already ends in ?type=accepted, so the url getter joins a subscriberType
     * parameter with & rather than ?.
     */
    data class GetAcceptedOffers(var accountID: String, var ctx: Context) : MintApiRoute() {

    }

    /**
     * GET under /v2/ on refer-a-friend/referral/message, while GetReferrals uses /v1/. The version
     * segment differs per route and has to be kept as each branch writes it.
     */
    data class GenerateReferralURL(var accountID: String, var ctx: Context) : MintApiRoute() {

    }

    /**
     * DELETE on the unversioned {brand}/lock path, which takes no account ID. Its two optional
     * values are sent only as the headers x-otp-code and x-otp-channel. Each header is left out
     * when its value is null, and there is no body.
     */
    data class DeleteNumberLockStatus(val verificationCode: String?, val verificationOption: String?,
                                           var ctx: Context) : MintApiRoute() {

    }

    /**
     * DELETE on multi-line/{secondaryId} under the account, with no body. DeleteMultilineFamily
     * targets the multi-line path itself without the member segment.
     */
    data class DeleteMultilineMember(var accountID: String, var secondaryId : String, var ctx: Context) : MintApiRoute() {

    }

    /**
     * DELETE on account/{accountID}/multi-line with no member segment and no body.
     */
    data class DeleteMultilineFamily(var accountID: String, var ctx: Context) : MintApiRoute() {

    }

    /**
     * DELETE on account/{accountID}/family/{memberId}, the same URL GetFlexFamilyMember reads with
     * GET.
     */
    data class DeleteFlexFamilyMember(var accountID: String, var memberId : String, var ctx: Context) : MintApiRoute() {

    }

    /**
     * DELETE on drive-by-port-in, the path PutOrangePortDriveBy writes with PUT. Its explicit
     * headers branch gives the same user-token Authorization as the else branch would.
     */
    data class DeletePortDriveBy(var accountID: String, var ctx: Context) : MintApiRoute() {

    }


    /**
     * GET on the products/international-roaming-pass path, which has no account segment.
     * GetMyRoamingPasses uses an account-scoped path with the same last segment.
     */
    data class GetAvailableRoamingPasses(
        var accountID: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * GET on account/{accountID}/billing with no body.
     */
    data class GetBilling(
        var accountID: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * GET whose URL carries limit, start and end as query values. A null start or end becomes an
     * empty value through nullableLongToString, so all three keys are always present. For example,
     * with limit 20, start null and end 1700, the query is limit=20&start=&end=1700.
     */
    data class GetBillingHistory(
        var accountID: String,
        var limit: Long,
        var start: Long?,
        var end: Long?,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * Built like GetBillingHistory but on the calls path. It is the only route whose params map is
     * non-empty, and it repeats limit there as a string, so limit appears both in the URL and in
     * params.
     */
    data class GetCallsHistory(
        var accountID: String,
        var limit: Long,
        var start: Long?,
        var end: Long?,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * GET on checkout/boltOn with productID as the ID query value. Because the URL already has a
     * ?, a held subscriber type is joined with &.
     */
    data class GetCheckoutBoltOn(
        var accountID: String,
        var productID: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * GET on checkout/plan?ID={productID}. As a data class with an Array property, its generated
     * equals and hashCode compare boltOns by reference, so two routes holding equal but distinct
     * arrays are not equal.
     */
    data class GetCheckoutPlan(
        var accountID: String,
        var productID: String,
        var boltOns: Array<String>?,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * GET on checkout/wallet with amount as the query value, inserted as the given string with no
     * formatting.
     */
    data class GetCheckoutWallet(
        var accountID: String,
        var amount: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * GET on the unversioned {brand}/usage path, which names no account. It is also the one GET
     * route for which getBody builds a non-empty JSON body.
     */
    data class GetDataUsage(
        var accountID: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * GET on device-protection/device-makes, a path with no account segment and no query of its
     * own.
     */
    data class GetDeviceMakes(
        var accountID: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * GET on account/{accountID}/device-protection. DeleteDeviceProtection uses the same path with
     * DELETE.
     */
    data class GetDeviceProtection(
        var accountID: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * GET on checkout/replacement with deliveryType=ESIM in the query, where GetSimReplacement
     * asks for PHYSICAL. Because the URL already has a ?, a subscriber type is appended with &.
     */
    data class GetESimReplacement(
        var accountID: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * GET on account/{accountID}/family/{memberId}. DeleteFlexFamilyMember uses the same path, and
     * PostFlexFamilyMemberUpgrade uses it with /parent appended.
     */
    data class GetFlexFamilyMember(
        var accountID: String,
        var memberId: String,
        var ctx: Context,
    ) : MintApiRoute()

    /**
     * GET on the unversioned plan/pricing path, whose query is built from plans by
     * buildArrayParam. Like every data class with an Array property, its generated equals compares
     * the plans array by reference.
     */
    data class GetMHIPlansDiscounts(
        var plans: Array<String>,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * GET on multi-line/authorize under the account, with no body.
     */
    data class GetMultilineAuthorize(
        var accountID: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * GET on the member's checkout/boltOn path, where requestID, not a product field, becomes the
     * ID query value.
     */
    data class GetMultilineCheckoutBolton(
        var accountID: String,
        var msisdn: String,
        var requestID: String,
        var ctx: Context
    ) : MintApiRoute()


   /**
    * GET on account/{accountID}/multi-line. DeleteMultilineFamily targets the same path with
    * DELETE.
    */
   data class GetMultilinePrimary(var accountID: String, var ctx: Context) : MintApiRoute()
   /**
    * GET on multi-line/{msisdn} under the account, with no body.
    */
   data class GetMultilineSecondary(var accountID: String, var msisdn: String, var ctx: Context) : MintApiRoute()
   /**
    * GET on multi-line/{msisdn}/checkout/recharge. PostMultilineCheckoutRecharge posts to the same
    * path.
    */
   data class GetMultilineCheckoutRecharge(var accountID: String, var msisdn: String, var ctx: Context) : MintApiRoute()
   /**
    * GET on multi-line/{secondaryId}/plans. PostMultilinePlan posts to the same shape of path,
    * keyed by msisdn instead.
    */
   data class GetMultilineSecondaryPlans(var accountID: String, var secondaryId: String, var ctx: Context) : MintApiRoute()
   /**
    * GET on multi-line/{secondaryId}/checkout/immediate with planID as the ID query value.
    * PostMultilinePlanImmediate posts to the same path without that query.
    */
   data class GetMultilinePlanImmediate(var accountID: String, var secondaryId: String, var planID: String, var ctx: Context) : MintApiRoute()
   /**
    * GET on multi-line/{msisdn}/requests/{requestID}. This is the base that the accept, cancel,
    * reject, remind and retry routes extend with one last segment.
    */
   data class GetMultilineRequestPrice(var accountID: String, var msisdn: String, var requestID: String, var ctx: Context) : MintApiRoute()

   /**
    * GET on multi-line/{secondaryId}/usage under the account.
    */
   data class GetMultilineMemberUsage(var accountID: String, var secondaryId: String,var ctx: Context) : MintApiRoute()

   

    /**
     * GET on account/{accountID}/info, the same path PostPersonalInfo posts to.
     */
    data class GetPersonalInfo(var accountID: String, var ctx: Context) :
            MintApiRoute()

    /**
     * GET on account/{accountID}/summary with no body.
     */
    data class GetPlanSummary(var accountID: String, var ctx: Context) :
            MintApiRoute()

    /**
     * GET on plans/{planID}. The path has no account segment.
     */
    data class GetPlan(var planID: String, var ctx: Context) : MintApiRoute()

    /**
     * GET on account/{accountID}/plans. PostNextPlan posts to this same URL.
     */
    data class GetPlans(var accountID: String, var ctx: Context) : MintApiRoute()

    /**
     * GET on account/{accountID}/offers. With AutoLoginToken, it is one of the two routes for
     * which isTrusted is false.
     */
    data class GetOffer(var accountID: String, var ctx: Context) : MintApiRoute()

    /**
     * GET under /v2/ on preferences. PostPreferences posts to the same /v2/ path.
     */
    data class GetPreferences(var accountID: String, var ctx: Context) :
            MintApiRoute()

    /**
     * GET on checkout/recharge. PostCheckoutRecharge posts to the same URL.
     */
    data class GetRecharge(var accountID: String, var ctx: Context) : MintApiRoute()

    /**
     * GET on the unversioned {brand}/lock path, shared with PostNumberLockStatus and
     * DeleteNumberLockStatus. Only the method tells the three apart.
     */
    data class GetNumberLockStatus(var ctx: Context) : MintApiRoute()

    /**
     * GET on multi-line/invitation/validate with msisdn as a query value, so a subscriber type is
     * joined with &.
     */
    data class GetMultilineValidate(
        var accountID: String,
        var msisdn: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * GET on the account's international-roaming-pass path. The activate and poll routes add
     * /{code} after it.
     */
    data class GetMyRoamingPasses(var accountID: String, var ctx: Context) :
            MintApiRoute()


    /**
     * GET under /v2/ on settings, while PutUserSettings and PutUserPassword write the /v1/
     * settings path.
     */
    data class GetUserSettings(
        var accountID: String,
        var ctx: Context,
    ) : MintApiRoute()

    /**
     * GET on the /v1/ {brand}/sim-status path, which has no account segment.
     */
    data class GetSimStatus(
        var isRecovering: Boolean,
        var ctx: Context,
    ) : MintApiRoute()

    /**
     * GET on checkout/replacement with deliveryType=PHYSICAL. PostSimReplacement posts to the /v2/
     * form of this path.
     */
    data class GetSimReplacement(
        var accountID: String,
        var ctx: Context,
    ) : MintApiRoute()

    /**
     * GET on account/{accountID}/roaming, authorised with the stored user token.
     */
    data class GetRoaming(
        var accountID: String,
        var ctx: Context,
    ) : MintApiRoute()

    /**
     * GET on wifi-calling. PostWifiCalling posts to the same path.
     */
    data class GetWifiCalling(
        var accountID: String,
        var ctx: Context,
    ) : MintApiRoute()

    /**
     * Sent with code 1 (POST) despite its name, to standalone-devices/token/create. Because it is
     * not a GET, the url getter adds no subscriberType query. getBody has no branch for it, so the
     * body is empty.
     */
    data class GetStandaloneDevicesToken(
        var accountID: String,
        var ctx: Context,
    ) : MintApiRoute()

    /**
     * GET on replacement/internet. ActivateReplacementGateway posts to the same path.
     */
    data class GetReplacementGateway(
        var accountID: String,
        var ctx: Context,
    ) : MintApiRoute()

    /**
     * GET on refer-a-friend under /v1/ for the account.
     */
    data class GetReferrals(
        var accountID: String,
        var ctx: Context,
    ) : MintApiRoute()

    /**
     * GET on the unversioned refer-a-friend/renewal-credit path, which names no account.
     */
    data class GetReferralCredits(
        var accountID: String,
        var ctx: Context,
    ) : MintApiRoute()

    /**
     * GET on shipping. PostShippingAddress posts to the same path.
     */
    data class GetShippingAddress(
        var accountID: String,
        var ctx: Context,
    ) : MintApiRoute()

    /**
     * Login
     */
    data class Login(
        var msisdn: String,
        var password: String,
        var mfaToken: String?,
        val verificationCode: String?,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * Login forgot password
     */
    data class LoginForgotPassword(
        var msisdn: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * Login forgot username by msisdn
     */
    data class LoginForgotUsernameByMsisdn(
        var msisdn: String,
        var email: String,
        var ctx: Context
    ) : MintApiRoute()


    /**
     * Login forgot username
     */
    data class LoginForgotUsername(
        var email: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * Login forgot password by username
     */
    data class LoginForgotPasswordByUsername(
        var username: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * Login by username
     */
    data class LoginUsername(
        var username: String,
        var password: String,
        var mfaToken: String?,
        val verificationCode: String?,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * Logout
     */
    data class Logout(
        var accountID: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * POST to settings/mfa with a JSON body holding only userVerificationCode. The same
     * settings/mfa URL also serves MFAUserGet (GET), MFAUserVerify (PUT) and MFAUserDelete
     * (DELETE), while MFAUserValidateToken posts to settings/mfa/token.
     */
    data class MFAUserCreate(
        var accountID: String,
        var name: String,
        var userVerificationCode: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * GET on settings/mfa with no body.
     */
    data class MFAUserGet(
        var accountID: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * POST to settings/mfa/token. token is sent in the body under the key mfaToken.
     */
    data class MFAUserValidateToken(
        var accountID: String,
        var token: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * PUT (code 2) on settings/mfa with the same mfaToken body shape as MFAUserValidateToken. The
     * two routes differ only in method and path.
     */
    data class MFAUserVerify(
        var accountID: String,
        var token: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * DELETE on settings/mfa with no body.
     */
    data class MFAUserDelete(
        var accountID: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * GET on international-roaming-pass/{code}. PostActivateRoamingPasses posts to the same path
     * with /activate appended.
     */
    data class PollActivateRoamingPasses(
        var accountID: String,
        val code: String?,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * POST to international-roaming-pass/{code}/activate. The body is empty because getBody has no
     * branch for this route.
     */
    data class PostActivateRoamingPasses(
        var accountID: String,
        val code: String?,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * GET on the paypal/client-token path. Its Authorization header is the only one that falls
     * back to the originalToken resource when no user token is stored.
     */
    data class PayPalTokenization(
        var ctx: Context
    ) : MintApiRoute()

    /**
     * POST to auto-recharge, with autoRecharge as a JSON boolean and subscriberType added only
     * when non-null.
     */
    data class PostAutoRecharge(var accountID: String, var autoRecharge: Boolean, val subscriberType: String?, var ctx: Context): MintApiRoute()
    /**
     * POST to billing. getBody dereferences billing.exp and eight billing fields with !!, so each
     * must be non-null or building the body throws NullPointerException.
     */
    data class PostBilling(var accountID: String, var billing: BillingInfo, val subscriberType: String?, var ctx: Context): MintApiRoute()
    /**
     * POST to the bbl/get path of the ecomm_api_url resource. It is the only URL built from that
     * base and the only one without the brand segment. planID is sent as a one-element productIds
     * array.
     */
    data class PostBBLDetailsForPlan(var planID: String, var ctx: Context): MintApiRoute()
    /**
     * POST to checkout/order with a body of one planCredit item, carrying amount and the account
     * ID as customerId.
     */
    data class PostCheckoutFlex(var accountID: String, var amount: String, var ctx: Context): MintApiRoute()
    /**
     * POST to checkout/order/{orderID}, a child of the path PostCheckoutFlex posts to. The body
     * holds only payment.
     */
    data class PostCheckoutFlexOrder(var accountID: String, var orderID: String, var payment: String, var ctx: Context): MintApiRoute()
    /**
     * POST to checkout/boltOn. When isSplitPayment is true, the payment argument is not sent and a
     * fixed payments list of cc and wallet goes instead.
     */
    data class PostCheckoutBoltOn(var accountID: String, var productID: String, var payment: String, val deviceData: String?, val isSplitPayment: Boolean, val subscriberType: String?, var ctx: Context): MintApiRoute()


        /**
         * POST to checkout/plan with productID under the key ID. The payment keys follow the same
         * split rule as PostCheckoutBoltOn.
         */
        data class PostCheckoutPlan(
                var accountID: String,
                var productID: String,
                var boltOns: Array<String>?,
                var payment: String,
                val deviceData: String?,
                val isSplitPayment: Boolean,
                val subscriberType: String?,
                var ctx: Context
        ) : MintApiRoute()
        /**
         * POST to checkout/wallet. Unlike the other checkout posts, it has no split option and
         * always sends amount and payment.
         */
        data class PostCheckoutWallet(
                var accountID: String,
                var amount: String,
                var payment: String,
                val deviceData: String?,
                val subscriberType: String?,
                var ctx: Context
        ) : MintApiRoute()

        /**
         * POST to checkout/recharge. Its body has no product ID, only deviceData, payment or
         * payments, and subscriberType.
         */
        data class PostCheckoutRecharge(
                var accountID: String,
                var payment: String,
                val deviceData: String?,
                val isSplitPayment: Boolean,
                val subscriberType: String?,
                var ctx: Context
        ) : MintApiRoute()

        /**
         * POST to the /v2/ checkout/replacement path, the same one PostSimReplacement uses. Its
         * body adds a fixed deliveryType of ESIM, and verificationCode travels only as the
         * verification-code header.
         */
        data class PostESimReplacement(
                var accountID: String,
                var payment: String,
                var verificationCode: String?,
                val deviceData: String?,
                val subscriberType: String?,
                var ctx: Context
        ) : MintApiRoute()

        /**
         * POST to the unversioned account/email-verification/resend path, which takes no account
         * ID, with an empty body.
         */
        data class PostEmailVerificationResend(var ctx: Context) : MintApiRoute()

    /**
     * POST to the member's checkout/boltOn. requestID goes in the body as ID, and subscriberType
     * is always PHONE.
     */
    data class PostMultilineCheckoutBolton(var accountID: String, var msisdn: String, var requestID: String, val deviceData: String?, var ctx: Context) : MintApiRoute()
    /**
     * POST to the member's checkout/recharge. The body holds only deviceData, when given, and
     * subscriberType PHONE.
     */
    data class PostMultilineCheckoutRecharge(var accountID: String, var msisdn: String, val deviceData: String?, var ctx: Context) : MintApiRoute()
    /**
     * POST to multi-line/invitation. isTermsAccepted is sent as the string true or false, not as a
     * JSON boolean.
     */
    data class PostInvitation(var accountID: String, var msisdn: String, var nickname: String, var isTermsAccepted: Boolean, var ctx: Context) : MintApiRoute()
    /**
     * POST to multi-line/{msisdn}/invitation/remind with an empty body.
     */
    data class PostInvitationRemind(var accountID: String, var msisdn: String, var ctx: Context) : MintApiRoute()
    /**
     * Sent with code 2 (PUT) despite its name, to family/auto-pay, with pay as the JSON boolean
     * payForFamily.
     */
    data class PostFlexFamilyPay(var accountID: String, var pay: Boolean, var ctx: Context) : MintApiRoute()
    /**
     * Also sent with code 2 (PUT), to family/{memberId}/parent, with an empty body.
     */
    data class PostFlexFamilyMemberUpgrade(var accountID: String, var memberId: String, var ctx: Context) : MintApiRoute()

    /**
     * POST to multi-line/leave with an empty body.
     */
    data class PostMultilineFamilyLeave(var accountID: String, var ctx: Context): MintApiRoute()
    /**
     * POST to multi-line/{msisdn}/plans with planID under lowercase id and subscriberType PHONE.
     */
    data class PostMultilinePlan(var accountID: String, var msisdn: String, var planID: String, var ctx: Context): MintApiRoute()
    /**
     * POST to the member's checkout/immediate path with planID under uppercase ID, optional
     * deviceData and subscriberType PHONE.
     */
    data class PostMultilinePlanImmediate(
        var accountID: String,
        var secondaryId: String,
        var planID: String,
        val deviceData: String?,
        var ctx: Context
    ): MintApiRoute()

    /**
     * POST to multi-line/{secondaryId}/promotion with termsAccepted as a JSON boolean.
     */
    data class PostMultilinePromotionCreate(var accountID: String, var secondaryId: String, var isTermsAccepted: Boolean, var ctx: Context): MintApiRoute()
    /**
     * POST to promotion/remind. requestId and termsAccepted go in the body, the latter as a
     * string.
     */
    data class PostMultilinePromotionRemind(
        var accountID: String,
        var secondaryId: String,
        var requestId: String,
        var isTermsAccepted: Boolean,
        var ctx: Context
    ): MintApiRoute()


    /**
     * POST to requests/{requestID}/retry with an empty body.
     */
    data class PostMultilineRequestRetry(
            var accountID: String,
            var msisdn: String,
            var requestID: String,
            var ctx: Context
    ) : MintApiRoute()

    /**
     * POST to requests/{requestID}/remind with an empty body.
     */
    data class PostMultilineRequestRemind(
            var accountID: String,
            var msisdn: String,
            var requestID: String,
            var ctx: Context
    ) : MintApiRoute()

    /**
     * POST to multi-line/{msisdn}/requests, with productID sent under productId and subscriberType
     * PHONE.
     */
    data class PostMultilineRequestCreate(
            var accountID: String,
            var msisdn: String,
            var productID: String,
            var ctx: Context
    ) : MintApiRoute()

    /**
     * Sent with code 2 (PUT) despite its name, to requests/{requestID}/accept, with optional
     * deviceData and subscriberType PHONE.
     */
    data class PostMultilineRequestAccept(
            var accountID: String,
            var msisdn: String,
            var requestID: String,
            val deviceData: String?,
            var ctx: Context
    ) : MintApiRoute()

    /**
     * POST to promotion/retry with the same body shape as PostMultilinePromotionRemind.
     */
    data class PostMultilinePromotionRetry(
            var accountID: String,
            var secondaryId: String,
            var requestId: String,
            var isTermsAccepted: Boolean,
            var ctx: Context
    ) : MintApiRoute()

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

    /**
     * Has no httpMethod case, so it falls to the else and is sent as POST to shipping. The five
     * address fields always go into the body map, while firstName, lastName, email and
     * subscriberType are added only when non-null.
     */
    data class PostShippingAddress(
        var accountID: String,
        var address: ShippingAddress,
        val subscriberType: String?,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * Sent as POST, through the httpMethod else, to the /v2/ checkout/replacement path. payment
     * and deviceData go in the body, and verificationCode goes only in a header.
     */
    data class PostSimReplacement(
        var accountID: String,
        var payment: String,
        val deviceData: String?,
        var verificationCode: String?,
        val subscriberType: String?,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * POST, through the httpMethod else, to replacement/activate with only iccid in the body.
     * verificationCode becomes the verification-code header when it is non-null.
     */
    data class PostSimReplacementActivation(
        var accountID: String,
        var iccid: String,
        var verificationCode: String?,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * POST to wifi-calling. getBody requires address1, city, state and zip of wifiCalling to be
     * non-null.
     */
    data class PostWifiCalling(
        var accountID: String,
        var wifiCalling: WifiCallingResult,
        var ctx: Context,
    ): MintApiRoute()

    /**
     * PUT on multi-line/{msisdn}/invitation/accept, with invitationCode sent as inviteCode.
     */
    data class PutInvitationAccept(
        var accountID: String,
        var msisdn: String,
        var invitationCode: String,
        var ctx: Context,
    ): MintApiRoute()

    /**
     * PATCH (code 7) on the unversioned {brand}/user path shared with PutUserName. The one msisdn
     * is sent wrapped as a one-element subscriptionMsisdns array.
     */
    data class PutAccountLinking(
        var subscriptionMsisdn: String,
        var verificationCode: String?,
        val subscriberType: String?,
        var ctx: Context,
    ): MintApiRoute()


    /**
     * PUT on invitation/cancel. multiLineInviteId is put as a JSON number under inviteId.
     */
    data class PutInvitationCancel(
        var accountID: String,
        var msisdn: String,
        var multiLineInviteId: Long,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * PUT on invitation/reject with an empty body.
     */
    data class PutInvitationReject(
        var accountID: String,
        var msisdn: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * PUT on multi-line/{secondaryId}/nickname, with nickname sent as nickName.
     */
    data class PutMultilineMemberNickname(
        var accountID: String,
        var secondaryId: String,
        var nickname: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * PUT on promotion/accept, with termsAccepted as a JSON boolean.
     */
    data class PutMultilinePromotionAccept(
        var accountID: String,
        var secondaryId: String,
        var isTermsAccepted: Boolean,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * PUT on promotion/cancel with only requestId and subscriberType PHONE. No terms flag is sent.
     */
    data class PutMultilinePromotionCancel(
        var accountID: String,
        var secondaryId: String,
        var requestId: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * PUT on promotion/reject with an empty body.
     */
    data class PutMultilinePromotionReject(
        var accountID: String,
        var secondaryId: String,
        var ctx: Context
    ) : MintApiRoute()


    /**
     * PATCH on the unversioned {brand}/user path. The body holds username and, when non-null,
     * subscriberType.
     */
    data class PutUserName(var userName: String, val subscriberType: String?, var ctx: Context) :
        MintApiRoute()

    /**
     * PATCH on the /v1/ settings path also used by PutUserSettings. subscriberType is non-null
     * here and is always sent, and the body always carries creds true.
     */
    data class PutUserPassword(
        var accountID: String, var password: String?, var enableMfa: Boolean?, val verificationCode: String?, val subscriberType: String, var ctx: Context
    ) : MintApiRoute()

    /**
     * PUT on requests/{requestID}/cancel with an empty body.
     */
    data class PutMultilineRequestCancel(var accountID: String, var msisdn: String, var requestID: String, var ctx: Context) :
        MintApiRoute()

    /**
     * PUT on requests/{requestID}/reject. requestID is repeated in the body as requestId.
     */
    data class PutMultilineRequestReject(var accountID: String, var msisdn: String, var requestID: String, var ctx: Context) :
        MintApiRoute()

    /**
     * PUT on drive-by-port-in. msisdn is sent as portInMSISDN and account as accountNumber.
     */
    data class PutOrangePortDriveBy(var accountID: String, var msisdn: String, var account: String, var password: String, var zip: String, var portInCarrierId: String, var ctx: Context) :
        MintApiRoute()

    /**
     * PATCH on the /v1/ settings path. For the four text fields, an empty string is treated like
     * null and left out of the body.
     */
    data class PutUserSettings(
        var accountID: String,
        var firstName: String?,
        var lastName: String?,
        var email: String?,
        var password: String?,
        var enableMfa: Boolean?,
        val verificationCode: String?,
        val isSmsPaymentEnabled: Boolean?,
        val subscriberType: String?,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * POST to the /v1/ refresh path. It is authorised with the originalToken resource rather than
     * the stored user token and carries the device fingerprint header. accountID is sent in the
     * body as id.
     */
    data class RefreshToken(
        var accountID: String,
        var refreshToken: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * POST to device-register, with pushToken under deviceToken and the fixed device value
     * android.
     */
    data class RegisterPushToken(
        var accountID: String,
        var pushToken: String,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * POST to the unversioned password/reset-code/validate path, with msisdn, code and, when
     * non-null, mfaToken.
     */
    data class ValidatePasswordToken(
        var msisdn: String,
        var code: String,
        var mfaToken: String?,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * Uses the same path and header as ValidatePasswordToken, with username in place of msisdn.
     */
    data class ValidatePasswordTokenByUsername(
        var username: String,
        var code: String,
        var mfaToken: String?,
        var ctx: Context
    ) : MintApiRoute()

    /**
     * Built fresh on each read. The map starts from MintTracer's tracer entries, then Accept and
     * Authorization are written over any tracer entry with the same name. Authorization comes from
     * the originalToken string resource for the login, forgot, reset-code and refresh routes, and
     * from the UltraKeychainManager token for the rest. AutoLoginToken gets no Authorization
     * header at all.
     */
    val headers: HashMap<String, String> get() = HashMap<String, String>(MintTracer.getInstance().getTracer()).also { headers ->
        headers["Accept"] = "application/json"

        /**
         * Every explicit branch that sets only the user token does exactly what else does, so a
         * new route gets the user token by default. A branch is only needed for another token or
         * for extra headers.
         */
        when (this) {

            is Login -> {
                // Login is authorised with the originalToken string resource rather than the
                // stored user token. The forgot, reset-code validate and refresh routes below do
                // the same.
                headers["Authorization"] = "Bearer " + ctx.getString(R.string.originalToken)
                // The fingerprint header is added only when DataLayerManager holds a fingerprint.
                // With none, the request goes out without that header.
                DataLayerManager.getInstance().deviceFingerprint?.let { fingerprint ->
                    headers[deviceFingerprintHeader] = fingerprint
                }
                // A non-null verificationCode is passed as the verification-code header, never in
                // the body.
                verificationCode?.let { code ->
                    headers["verification-code"] = code
                }
            }
            is LoginUsername -> {
                // Sends the same three headers as Login. The two routes also share the login URL
                // and differ only in the body key, username versus msisdn.
                headers["Authorization"] = "Bearer " + ctx.getString(R.string.originalToken)
                DataLayerManager.getInstance().deviceFingerprint?.let { fingerprint ->
                    headers[deviceFingerprintHeader] = fingerprint
                }
                verificationCode?.let { code ->
                    headers["verification-code"] = code
                }
            }
            is LoginForgotPassword -> {
                // The forgot-password, forgot-username and reset-code validate routes all use the
                // originalToken resource and add no other header.
                headers["Authorization"] = "Bearer " + ctx.getString(R.string.originalToken)
            }
            is LoginForgotPasswordByUsername -> {
                headers["Authorization"] = "Bearer " + ctx.getString(R.string.originalToken)
            }
            is LoginForgotUsername -> {
                headers["Authorization"] = "Bearer " + ctx.getString(R.string.originalToken)
            }
            is LoginForgotUsernameByMsisdn -> {
                headers["Authorization"] = "Bearer " + ctx.getString(R.string.originalToken)
            }
            is RefreshToken -> {
                // RefreshToken uses the originalToken resource like Login and also sends the
                // fingerprint, but never a verification-code header.
                headers["Authorization"] = "Bearer " + ctx.getString(R.string.originalToken)
                DataLayerManager.getInstance().deviceFingerprint?.let { fingerprint ->
                    headers[deviceFingerprintHeader] = fingerprint
                }
            }
            is AutoLoginToken -> {
            }
            is ValidatePasswordToken -> {
                headers["Authorization"] = "Bearer " + ctx.getString(R.string.originalToken)
            }
            is ValidatePasswordTokenByUsername -> {
                headers["Authorization"] = "Bearer " + ctx.getString(R.string.originalToken)
            }
            is RegisterPushToken -> {
                // From here on, the token is read from UltraKeychainManager each time headers is
                // read. A route object built earlier therefore picks up whatever token is stored
                // when the request is made.
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is Logout -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is GetPlan -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is GetPlans -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is GetMHIPlansDiscounts -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is GetRecharge -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is GetAccount -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is GetOffer -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is GetDataUsage -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is GetRoaming -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is GetCallsHistory -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is PutInvitationAccept -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is PutInvitationCancel -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is PutInvitationReject -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is PayPalTokenization -> {
                // Falls back to the app's original token when no user token is stored
                headers["Authorization"] = "Bearer " + (UltraKeychainManager.getInstance().token
                    ?: ctx.getString(R.string.originalToken))
            }
            is GetSimStatus -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is DeletePortDriveBy -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is MFAUserCreate -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is MFAUserGet -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is MFAUserDelete -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is MFAUserVerify -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is MFAUserValidateToken -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is GetUserSettings -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is PutUserSettings -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
                verificationCode?.let { code ->
                    headers["verification-code"] = code
                }
            }
            is PutAccountLinking -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
                verificationCode?.let { code ->
                    headers["verification-code"] = code
                }
            }
            is PutUserPassword -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
                verificationCode?.let { code ->
                    headers["verification-code"] = code
                }
            }
            is PutUserName -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is PostSimReplacement -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
                verificationCode?.let { code ->
                    headers["verification-code"] = code
                }
            }
            is PostSimReplacementActivation -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
                verificationCode?.let { code ->
                    headers["verification-code"] = code
                }
            }
            is PostESimReplacement -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
                verificationCode?.let { code ->
                    headers["verification-code"] = code
                }
            }
            is DeleteNumberLockStatus -> {
                // This route uses its own OTP header names instead of verification-code.
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
                verificationCode?.let { code ->
                    headers["x-otp-code"] = code
                }
                // verificationOption is checked on its own, so either OTP header may be present
                // without the other.
                verificationOption?.let { option ->
                    headers["x-otp-channel"] = option
                }
            }
            is CheckOfferValidity -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is AcceptOffer -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is GetAcceptedOffers -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is GetMyRoamingPasses -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is GetAvailableRoamingPasses -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            is PostActivateRoamingPasses -> {
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
            else -> {
                // Routes without an explicit branch, such as PostBilling or PostShippingAddress,
                // get the stored user token here.
                headers["Authorization"] = "Bearer " + UltraKeychainManager.getInstance().token
            }
        }
    }

    // Request method codes: 0 GET, 1 POST, 2 PUT, 3 DELETE, 7 PATCH
    val httpMethod: Int
        get() = when (this) {
            is Login, is LoginUsername, is LoginForgotPassword, is LoginForgotPasswordByUsername, is LoginForgotUsername, is LoginForgotUsernameByMsisdn, is ActivateReplacementGateway, is RefreshToken, is AutoLoginToken, is ValidatePasswordToken, is ValidatePasswordTokenByUsername, is RegisterPushToken, is Logout -> 1
            is GetAccount, is GetOffer, is GetPlan, is GetPlans, is GetMHIPlansDiscounts, is GetRecharge, is GetDataUsage, is GetRoaming, is GetCallsHistory, is GetBillingHistory, is GetFlexFamilyMember -> 0
            is PostFlexFamilyPay, is PostFlexFamilyMemberUpgrade -> 2
            is DeleteFlexFamilyMember -> 3
            is GetBilling, is GetCheckoutPlan, is GetCheckoutWallet, is GetCheckoutBoltOn -> 0
            is PostBilling -> 1
            is DeleteBilling, is DeleteDeviceProtection -> 3
            is GetDeviceProtection, is GetDeviceMakes -> 0
            is PostCheckoutRecharge, is PostCheckoutPlan, is PostCheckoutWallet, is PostCheckoutBoltOn, is PostNextPlan -> 1
            is GetPreferences -> 0
            is PostPreferences -> 1
            is GetPersonalInfo -> 0
            is PostPersonalInfo -> 1
            is GetAutoRecharge -> 0
            is PostAutoRecharge -> 1
            is GetWifiCalling -> 0
            is PostWifiCalling -> 1
            is PostCheckoutFlex, is PostCheckoutFlexOrder -> 1
            is GetNumberLockStatus -> 0
            is PostNumberLockStatus -> 1
            is DeleteNumberLockStatus -> 3
            is GetMultilineAuthorize, is GetMultilinePrimary, is GetMultilineSecondary, is GetMultilineValidate -> 0
            is PostInvitation -> 1
            is PutInvitationCancel -> 2
            is PostInvitationRemind -> 1
            is PutInvitationAccept -> 2
            is PutInvitationReject -> 2
            is GetMultilineRequestPrice, is GetMultilineCheckoutBolton, is GetMultilineCheckoutRecharge -> 0
            is PostMultilineCheckoutBolton, is PostMultilineCheckoutRecharge, is PostMultilinePlan -> 1
            is GetMultilinePlanImmediate, is GetMultilineSecondaryPlans -> 0
            is PostMultilinePlanImmediate -> 1
            is PostMultilineRequestAccept -> 2
            is PutMultilineRequestCancel -> 2
            is PostMultilineRequestCreate -> 1
            is PostMultilineRequestRemind -> 1
            is PutMultilineRequestReject -> 2
            is PostMultilineRequestRetry -> 1
            is GetMultilineMemberUsage -> 0
            is PostMultilinePromotionCreate, is PostMultilinePromotionRetry, is PostMultilinePromotionRemind -> 1
            is PutMultilinePromotionAccept, is PutMultilinePromotionCancel, is PutMultilinePromotionReject -> 2
            is DeleteMultilineFamily -> 3
            is PostMultilineFamilyLeave -> 1
            is PutMultilineMemberNickname -> 2
            is DeleteMultilineMember -> 3
            is GetPlanSummary -> 0
            is GetSimReplacement, is GetESimReplacement, is GetReplacementGateway -> 0
            is PostESimReplacement -> 1
            is GetShippingAddress, is PayPalTokenization -> 0
            is PostPayPalBilling -> 1
            is CheckSimReplacementStatus, is GetSimStatus -> 0
            is PutOrangePortDriveBy -> 2
            is DeletePortDriveBy -> 3
            is BraintreeCreditCardTokenization -> 0
            is MFAUserCreate -> 1
            is MFAUserGet -> 0
            is MFAUserDelete -> 3
            is MFAUserVerify -> 2
            is MFAUserValidateToken -> 1
            is GetUserSettings -> 0
            is PutUserSettings -> 7
            is PutUserPassword -> 7
            is PutUserName -> 7
            is CheckCompatibility -> 0
            is GetReferrals -> 0
            is GenerateReferralURL -> 0
            is GetReferralCredits -> 0
            is CheckOfferValidity -> 0
            is AcceptOffer -> 7
            is GetAcceptedOffers -> 0
            is GetAvailableRoamingPasses -> 0
            is GetMyRoamingPasses -> 0
            is PostActivateRoamingPasses -> 1
            is PollActivateRoamingPasses -> 0
            is GetStandaloneDevicesToken -> 1
            is PostBBLDetailsForPlan -> 1
            is PostEmailVerificationResend -> 1
            is PutAccountLinking -> 7
            else -> 1
        }

    /**
     * Extra parameters kept apart from the URL. Only GetCallsHistory fills it, with limit as a
     * string, and every other route returns a new empty map.
     */
    val params: HashMap<String, String>
        get() = when (this) {
            is GetCallsHistory -> hashMapOf("limit" to limit.toString())
            else -> HashMap<String, String>()
        }

    /**
     * Built on each read from string resources in ctx. The when below has no else, so as an
     * expression over the sealed class it must name every subclass, and adding a route without a
     * url branch fails to compile.
     */
    val url: String
        get() {
            // Most paths are the api_url resource, then /v1/, /v2/ or just /, then the brandValue
            // resource, then the route path. Values such as accountID, msisdn and offerCode are
            // interpolated as given, with no encoding.
            var url = when (this) {
                is Login -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/login"
                }
                is LoginUsername -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" +this.ctx.getString(R.string.brandValue)+"/login"
                }
                is LoginForgotPassword -> {
                    this.ctx.getString(R.string.api_url) + "/"+this.ctx.getString(R.string.brandValue)+"/password/reset-code"
                }
                is LoginForgotPasswordByUsername -> {
                    this.ctx.getString(R.string.api_url) + "/"+this.ctx.getString(R.string.brandValue)+"/password/reset-code"
                }
                is LoginForgotUsername -> {
                    this.ctx.getString(R.string.api_url) + "/"+this.ctx.getString(R.string.brandValue)+"/username/recover"
                }
                is LoginForgotUsernameByMsisdn -> {
                    this.ctx.getString(R.string.api_url) + "/"+this.ctx.getString(R.string.brandValue)+"/username/recover"
                }
                is ActivateReplacementGateway -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/replacement/internet"
                }
                is RefreshToken -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/refresh"
                }
                is AutoLoginToken -> {
                    "https://my.carrier.example/api/token"
                }
                is ValidatePasswordToken -> {
                    this.ctx.getString(R.string.api_url) + "/"+this.ctx.getString(R.string.brandValue)+"/password/reset-code/validate"
                }
                is ValidatePasswordTokenByUsername -> {
                    this.ctx.getString(R.string.api_url) + "/"+this.ctx.getString(R.string.brandValue)+"/password/reset-code/validate"
                }
                is Logout -> {
                    this.ctx.getString(R.string.api_url) + "/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/logout"
                }
                is RegisterPushToken -> {
                    this.ctx.getString(R.string.api_url) + "/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/device-register"
                }
                is GetAccount -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID"
                }
                is GetOffer -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/offers"
                }
                is GetPlan -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/plans/$planID"
                }
                is GetPlans -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/plans"
                }
                is GetMHIPlansDiscounts -> {
                    // The buildArrayParam output follows the ?, so with plans a and b the path
                    // ends plan/pricing?planId[]=a&planId[]=b. With no plans it ends in a bare ?,
                    // and a later subscriberType is then appended after &.
                    this.ctx.getString(R.string.api_url)+"/"+this.ctx.getString(R.string.brandValue) +"/plan/pricing?${buildArrayParam("planId",plans)}"
                }
                is GetRecharge -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/recharge"
                }
                is GetDataUsage -> {
                    this.ctx.getString(R.string.api_url)+"/"+this.ctx.getString(R.string.brandValue)+"/usage"
                }
                is GetRoaming -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/roaming"
                }
                is GetCallsHistory -> {
                    // A null start becomes an empty string, so the key stays in the query with no
                    // value.
                    val subStartDate = start.nullableLongToString()
                    val subEndDate = end.nullableLongToString()
                    // For example, limit 50, start 100 and end null give
                    // calls?limit=50&start=100&end=, and a held subscriber type then follows after
                    // &.
                    this.ctx.getString(R.string.api_url) + "/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/calls?limit=$limit&start=${subStartDate}&end=${subEndDate}"
                }
                is GetBillingHistory -> {
                    val subStartDate = start.nullableLongToString()
                    val subEndDate = end.nullableLongToString()
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/billing/history?limit=$limit&start=${subStartDate}&end=${subEndDate}"
                }
                is GetFlexFamilyMember -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/family/${memberId}"
                }
                is PostFlexFamilyPay -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/family/auto-pay"
                }
                is PostFlexFamilyMemberUpgrade -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/family/${memberId}/parent"
                }
                is DeleteFlexFamilyMember -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/family/${memberId}"
                }
                is GetBilling -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/billing"
                }
                is GetCheckoutPlan -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/plan?ID=${productID}"
                }
                is GetCheckoutWallet -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/wallet?amount=${amount}"
                }
                is GetCheckoutBoltOn -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/boltOn?ID=${productID}"
                }
                is PostBilling -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/billing"
                }
                is DeleteBilling -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/billing"
                }
                is GetDeviceProtection -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/device-protection"
                }
                is GetDeviceMakes -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/device-protection/device-makes"
                }
                is DeleteDeviceProtection -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/device-protection"
                }
                is PostCheckoutRecharge -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/recharge"
                }
                is PostCheckoutPlan -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/plan"
                }
                is PostCheckoutWallet -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/wallet"
                }
                is PostCheckoutBoltOn -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/boltOn"
                }
                is PostNextPlan -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/plans"
                }
                is PostCheckoutFlex -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/order"
                }
                is PostCheckoutFlexOrder -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/order/${orderID}"
                }
                is GetPreferences -> {
                    this.ctx.getString(R.string.api_url)+"/v2/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/preferences"
                }
                is PostPreferences -> {
                    this.ctx.getString(R.string.api_url)+"/v2/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/preferences"
                }
                is GetPersonalInfo -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/info"
                }
                is PostPersonalInfo -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/info"
                }
                is GetAutoRecharge -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/auto-recharge"
                }
                is PostAutoRecharge -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/auto-recharge"
                }
                is GetWifiCalling -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/wifi-calling"
                }
                is PostWifiCalling -> {
                    this.ctx.getString(R.string.api_url)+"/v1/"+this.ctx.getString(R.string.brandValue)+"/account/$accountID/wifi-calling"
                }
                is GetMultilineAuthorize -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/authorize"
                }
                is GetMultilinePrimary -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line"
                }
                is GetMultilineSecondary -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/$msisdn"
                }
                is GetMultilineValidate -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/invitation/validate?msisdn=$msisdn"
                }
                is PostInvitation  -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/invitation"
                }
                is PutInvitationCancel -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/$msisdn/invitation/cancel"
                }
                is PostInvitationRemind  -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/$msisdn/invitation/remind"
                }
                is PutInvitationAccept -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/$msisdn/invitation/accept"
                }
                is PutInvitationReject -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/$msisdn/invitation/reject"
                }
                is GetMultilineRequestPrice -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/$msisdn/requests/${requestID}"
                }
                is GetMultilineCheckoutRecharge -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/$msisdn/checkout/recharge"
                }
                is GetMultilineCheckoutBolton -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/$msisdn/checkout/boltOn?ID=${requestID}"
                }
                is GetMultilinePlanImmediate -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/$secondaryId/checkout/immediate?ID=${planID}"
                }
                is GetMultilineSecondaryPlans -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/${secondaryId}/plans"
                }
                is PostMultilinePlan -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/${msisdn}/plans"
                }
                is PostMultilinePlanImmediate -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/${secondaryId}/checkout/immediate"
                }
                is PostMultilineCheckoutRecharge -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/${msisdn}/checkout/recharge"
                }
                is PostMultilineCheckoutBolton -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/${msisdn}/checkout/boltOn"
                }
                is PostMultilineRequestAccept -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/${msisdn}/requests/${requestID}/accept"
                }
                is PutMultilineRequestCancel -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/${msisdn}/requests/${requestID}/cancel"
                }
                is PostMultilineRequestCreate -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/${msisdn}/requests"
                }
                is PostMultilineRequestRemind -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/${msisdn}/requests/${requestID}/remind"
                }
                is PutMultilineRequestReject -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/${msisdn}/requests/${requestID}/reject"
                }
                is PostMultilineRequestRetry -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/${msisdn}/requests/${requestID}/retry"
                }
                is GetMultilineMemberUsage -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/$accountID/multi-line/$secondaryId/usage"
                }
                is PostMultilinePromotionCreate -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/${accountID}/multi-line/${secondaryId}/promotion"
                }
                is PostMultilinePromotionRetry -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/${accountID}/multi-line/${secondaryId}/promotion/retry"
                }
                is PostMultilinePromotionRemind -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/${accountID}/multi-line/${secondaryId}/promotion/remind"
                }
                is PutMultilinePromotionAccept -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/${accountID}/multi-line/${secondaryId}/promotion/accept"
                }
                is PutMultilinePromotionCancel -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/${accountID}/multi-line/${secondaryId}/promotion/cancel"
                }
                is PutMultilinePromotionReject -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/${accountID}/multi-line/${secondaryId}/promotion/reject"
                }
                is DeleteMultilineFamily -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/${accountID}/multi-line"
                }
                is PostMultilineFamilyLeave -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/${accountID}/multi-line/leave"
                }
                is PutMultilineMemberNickname -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/${accountID}/multi-line/${secondaryId}/nickname"
                }
                is DeleteMultilineMember -> {
                    this.ctx.getString(R.string.api_url) + "/v1/" + this.ctx.getString(R.string.brandValue) + "/account/${accountID}/multi-line/${secondaryId}"
                }
                is GetPlanSummary -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/summary"
                }
                is GetNumberLockStatus -> {
                    ctx.getString(R.string.api_url)+"/"+ctx.getString(R.string.brandValue) +"/lock"
                }
                is PostNumberLockStatus -> {
                    ctx.getString(R.string.api_url)+"/"+ctx.getString(R.string.brandValue) +"/lock"
                }
                is DeleteNumberLockStatus -> {
                    ctx.getString(R.string.api_url)+"/"+ctx.getString(R.string.brandValue) +"/lock"
                }
                is GetSimReplacement -> {
                    // The deliveryType query value is what separates this route from
                    // GetESimReplacement, which uses the same path with ESIM.
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/replacement?deliveryType=PHYSICAL"
                }
                is GetESimReplacement -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/replacement?deliveryType=ESIM"
                }
                is GetReplacementGateway -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/replacement/internet"
                }
                is GetShippingAddress -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/shipping"
                }
                is PostShippingAddress -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/shipping"
                }
                is PostSimReplacement -> {
                    ctx.getString(R.string.api_url) + "/v2/"+ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/replacement"
                }
                is PostESimReplacement -> {
                    ctx.getString(R.string.api_url) + "/v2/"+ctx.getString(R.string.brandValue)+"/account/$accountID/checkout/replacement"
                }
                is PostSimReplacementActivation -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/replacement/activate"
                }
                is PayPalTokenization -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/paypal/client-token"
                }
                is PostPayPalBilling -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/billing"
                }
                is CheckSimReplacementStatus -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/sim"
                }
                is BraintreeCreditCardTokenization -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/braintree/client-token"
                }
                is GetSimStatus -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/sim-status"
                }
                is PutOrangePortDriveBy -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/drive-by-port-in"
                }
                is DeletePortDriveBy -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/drive-by-port-in"
                }
                is GetUserSettings -> {
                    ctx.getString(R.string.api_url)+"/v2/"+ctx.getString(R.string.brandValue)+"/account/$accountID/settings"
                }
                is PutUserSettings -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/settings"
                }
                is PutAccountLinking -> {
                    // No version segment and no account ID appear in this path, which PutUserName
                    // shares. Both routes are sent with PATCH.
                    ctx.getString(R.string.api_url) + "/"+ctx.getString(R.string.brandValue)+"/user"
                }
                is PutUserPassword -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/settings"
                }
                is PutUserName -> {
                    ctx.getString(R.string.api_url) + "/"+ctx.getString(R.string.brandValue)+"/user"
                }
                is MFAUserCreate  -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/settings/mfa"
                }
                is MFAUserGet  -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/settings/mfa"
                }
                is MFAUserDelete  -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/settings/mfa"
                }
                is MFAUserVerify  -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/settings/mfa"
                }
                is MFAUserValidateToken -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/settings/mfa/token"
                }
                is CheckCompatibility -> {
                    ctx.getString(R.string.api_url)+"/v1/"+ctx.getString(R.string.brandValue)+"/account/$accountID/device/check"
                }
                is GetReferrals  -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/account/${accountID}/refer-a-friend"
                }
                is GenerateReferralURL -> {
                    ctx.getString(R.string.api_url) + "/v2/"+ctx.getString(R.string.brandValue)+"/account/${accountID}/refer-a-friend/referral/message"
                }
                is GetReferralCredits -> {
                    ctx.getString(R.string.api_url) + "/"+ctx.getString(R.string.brandValue)+"/refer-a-friend/renewal-credit"
                }
                is CheckOfferValidity-> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/account/${accountID}/offers/${offerCode}"
                }
                is AcceptOffer -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/account/${accountID}/offers/${offerCode}"
                }
                is GetAcceptedOffers -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/account/${accountID}/offers?type=accepted"
                }
                is GetAvailableRoamingPasses -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/products/international-roaming-pass"
                }
                is GetMyRoamingPasses -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/account/${accountID}/international-roaming-pass"
                }
                is PostActivateRoamingPasses -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/account/${accountID}/international-roaming-pass/${code}/activate"
                }
                is PollActivateRoamingPasses-> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/account/${accountID}/international-roaming-pass/${code}"
                }
                is GetStandaloneDevicesToken -> {
                    ctx.getString(R.string.api_url) + "/v1/"+ctx.getString(R.string.brandValue)+"/standalone-devices/token/create"
                }
                is PostBBLDetailsForPlan -> {
                    // The only branch built on the ecomm_api_url resource, and it omits
                    // brandValue.
                    ctx.getString(R.string.ecomm_api_url)+"/v1/bbl/get"
                }
                is PostEmailVerificationResend -> {
                    ctx.getString(R.string.api_url) + "/"+ctx.getString(R.string.brandValue)+"/account/email-verification/resend"
                }
            }
            // The builder starts from the route URL so the subscriber type can be appended without
            // rebuilding the string.
            val finalUrlBuilder = StringBuilder(url)

            // GET requests carry the subscriber type as an extra query parameter
            if (httpMethod == Request.Method.GET) {
                // Only GET routes get the query parameter, and only when DataLayerManager holds a
                // subscriber type. Other methods carry subscriberType only where getBody puts it
                // in the body.
                DataLayerManager.instance.subType?.let {
                    // If the route URL already has a query, such as GetCheckoutPlan's ?ID=, the
                    // parameter is joined with &. Otherwise it opens the query with ?.
                    if(url.contains("?")){
                        finalUrlBuilder.append("&")
                    }else{
                        finalUrlBuilder.append("?")
                    }
                    // The value is read from DataLayerManager again rather than from the let
                    // argument and inserted without encoding. For GetAcceptedOffers with
                    // subscriber type PHONE, the URL ends
                    // offers?type=accepted&subscriberType=PHONE.
                    finalUrlBuilder.append("subscriberType=${DataLayerManager.instance.subType}")
                }
            }

            return finalUrlBuilder.toString()
        }


    /**
     * Turns values into a query fragment with no leading ? or &. Values are appended as given,
     * without encoding, and an empty array gives an empty string.
     */
    fun buildArrayParam(key: String, values: Array<String>): String {
        val buffer = StringBuffer()
        if (!values.isEmpty()) {
            // A single value uses the plain key, so [x] gives planId=x. Two or more values use the
            // bracketed key, so [x, y] gives planId[]=x&planId[]=y.
            if (values.size == 1) {
                buffer.append(key + "=" + values[0])
            } else {
                // The first element is written without a leading &. The loop from index 1 then
                // prefixes each later element with &.
                buffer.append(key + "[]=" + values[0])
                for (i in 1 until values.size) {
                    buffer.append("&" + key + "[]=" + values[i])
                }
            }
        }
        return buffer.toString()
    }

    /**
     * Member extension declared inside the sealed class, so it can be called only within
     * MintApiRoute's scope. null maps to an empty string, and any other value maps to its decimal
     * text.
     */
    fun Long?.nullableLongToString(): String {
        return this?.toString() ?: ""
    }

    /**
     * Builds the JSON body as text and returns it as UTF-8 bytes, the default charset of Kotlin's
     * toByteArray. Routes with no branch fall to the empty else and get a zero-length array. That
     * covers every DELETE route and every GET route except GetDataUsage. Optional values are
     * mostly added only when non-null, while many multi-line routes put a fixed subscriberType of
     * PHONE.
     */
    fun getBody(): ByteArray {
        // Stays empty for routes without a branch, giving a zero-length body.
        var result = ""
        when (this) {
            is Login -> {
                // A HashMap has no key order, so the order of keys in the produced JSON text is
                // not fixed.
                val content = hashMapOf<String, Any>("msisdn" to msisdn, "password" to password)
                // mfaToken is added only when non-null, so with mfaToken null the body holds
                // msisdn and password only.
                mfaToken?.let { content.put("mfaToken", it) }
                result = JSONObject(content).toString()
            }
            is LoginUsername -> {
                val content = hashMapOf<String, Any>("username" to username, "password" to password)
                mfaToken?.let { content.put("mfaToken", it) }
                result = JSONObject(content).toString()
            }
            is LoginForgotPassword -> {
                val content = hashMapOf<String, Any>("msisdn" to msisdn)
                result = JSONObject(content).toString()
            }
            is LoginForgotPasswordByUsername -> {
                val content = hashMapOf<String, Any>("username" to username)
                result = JSONObject(content).toString()
            }
            is LoginForgotUsername -> {
                val content = hashMapOf<String, Any>("email" to email)
                result = JSONObject(content).toString()
            }
            is LoginForgotUsernameByMsisdn -> {
                val content = hashMapOf<String, Any>("msisdn" to msisdn, "email" to email)
                result = JSONObject(content).toString()
            }
            is RefreshToken -> {
                // The account ID is sent under the key id, not accountID.
                val content = hashMapOf<String, Any>("id" to accountID, "refreshToken" to refreshToken)
                result = JSONObject(content).toString()
            }
            is AutoLoginToken -> {
                val content = hashMapOf<String, Any>("autoLoginToken" to autoLoginToken)
                result = JSONObject(content).toString()
            }
            is ValidatePasswordToken -> {
                val content =  hashMapOf<String, Any>("msisdn" to msisdn, "code" to code)
                mfaToken?.let { content.put("mfaToken", it) }
                result = JSONObject(content).toString()
            }
            is ValidatePasswordTokenByUsername -> {
                val content = hashMapOf<String, Any>("username" to username, "code" to code)
                mfaToken?.let { content.put("mfaToken", it) }
                result = JSONObject(content).toString()
            }
            is RegisterPushToken -> {
                // The device value is fixed to android for every push-token registration.
                val content = hashMapOf<String, Any>("deviceToken" to pushToken, "device" to "android")
                result = JSONObject(content).toString()
            }
            is PostCheckoutWallet -> {
                // Only deviceData and subscriberType are optional here. amount and payment are
                // always present.
                val content = hashMapOf<String, Any>("amount" to amount, "payment" to payment)
                deviceData?.let { content.put("deviceData", it) }
                subscriberType?.let { content.put("subscriberType", it) }
                result = JSONObject(content).toString()
            }
            is PostCheckoutPlan -> {
                // The payment keys are put on the JSONObject after it is built from the map, and
                // subscriberType is added last.
                val content = hashMapOf<String, Any>("ID" to productID)
                deviceData?.let { content.put("deviceData", it) }
                val contentJson = JSONObject(content)
                // With isSplitPayment true, the body gets payments set to the fixed list cc and
                // wallet, and the payment argument is not sent. With false, it gets payment and no
                // payments key.
                if (isSplitPayment) {
                    val arrayList = arrayListOf("cc", "wallet")
                    contentJson.put("payments", JSONArray(arrayList))
                }
                else{
                    contentJson.put("payment", payment)
                }
                // subscriberType goes in only when non-null, after the payment keys.
                subscriberType?.let { contentJson.put("subscriberType", it) }
                result = contentJson.toString()
            }
            is PostCheckoutBoltOn -> {
                val content = hashMapOf<String, Any>("ID" to productID)
                deviceData?.let { content.put("deviceData", it) }
                val contentJson = JSONObject(content)
                if (isSplitPayment) {
                    val arrayList = arrayListOf("cc", "wallet")
                    contentJson.put("payments", JSONArray(arrayList))
                }
                else {
                    contentJson.put("payment", payment)
                }
                subscriberType?.let { contentJson.put("subscriberType", it) }
                result = contentJson.toString()
            }
            is PostCheckoutRecharge -> {
                // The recharge body starts empty because it names no product. With deviceData null
                // and isSplitPayment false, it holds only payment and, if set, subscriberType.
                val content = hashMapOf<String, Any>()
                deviceData?.let { content.put("deviceData", it) }
                val contentJson = JSONObject(content)
                if (isSplitPayment) {
                    val arrayList = arrayListOf("cc", "wallet")
                    contentJson.put("payments", JSONArray(arrayList))
                }
                else {
                    contentJson.put("payment", payment)
                }
                subscriberType?.let { contentJson.put("subscriberType", it) }
                result = contentJson.toString()
            }
            is PostNextPlan -> {
                // This route uses lowercase id, while the checkout posts use uppercase ID.
                val content = hashMapOf<String, Any>("id" to productID)
                // boltOns is converted to a JSONArray and then to its text, so the body holds the
                // list as a JSON string value rather than a nested array.
                boltOns?.let { content.put("boltOns", JSONArray(it).toString()) }
                subscriberType?.let { content.put("subscriberType", it) }
                result = JSONObject(content).toString()
            }
            is PostBilling -> {
                val expContent = hashMapOf<String, Any>()
                // Months below 10 get a leading zero: 3 becomes 03, while 11 stays 11.
                if (this.billing.exp!!.month < 10) {
                    expContent.put("month", "0" + this.billing.exp!!.month)
                }
                else{
                    expContent.put("month", this.billing.exp!!.month.toString())
                }
                // The year is sent as the text of the stored int, with no padding.
                expContent.put("year", this.billing.exp!!.year.toString())

                val billingContent = hashMapOf<String, Any>()
                // Each of these fields is dereferenced with !!, so a null in any of them throws
                // NullPointerException before the body is finished.
                billingContent.put("bin", this.billing.bin!!)
                billingContent.put("cvv", this.billing.cvv!!)
                billingContent.put("firstName", this.billing.firstName!!)
                billingContent.put("lastName", this.billing.lastName!!)
                billingContent.put("lastFour", this.billing.lastFour!!)
                billingContent.put("processorId", this.billing.processorId!!)
                // The value of paypageRegistrationId is sent under the key token.
                billingContent.put("token", this.billing.paypageRegistrationId!!)
                billingContent.put("zip", this.billing.zip!!)
                // exp is converted to JSON text first, so it travels as a string value holding the
                // month and year JSON rather than as a nested object.
                billingContent.put("exp", JSONObject(expContent).toString())
                this.subscriberType?.let { billingContent.put("subscriberType", it) }
                result = JSONObject(billingContent).toString()
            }
            is PostPreferences -> {
                val content = hashMapOf<String, Any>()
                // The marketingPreferences object is sent only when the preferences carry one, and
                // each method inside it is added only when non-null. Each !! follows a null check
                // on the same value.
                if(this.preferences.marketingPreferences != null) {
                    val marketingPrefsContent = hashMapOf<String, Any>()
                    if (this.preferences.marketingPreferences!!.smsMethod != null)
                        marketingPrefsContent.put("smsMethod", this.preferences.marketingPreferences!!.smsMethod!!)
                    if (this.preferences.marketingPreferences!!.emailMethod != null)
                        marketingPrefsContent.put(
                            "emailMethod",
                            this.preferences.marketingPreferences!!.emailMethod!!
                        )
                    if (this.preferences.marketingPreferences!!.voiceMethod != null)
                        marketingPrefsContent.put(
                            "voiceMethod",
                            this.preferences.marketingPreferences!!.voiceMethod!!
                        )
                    if (this.preferences.marketingPreferences!!.pushMethod != null)
                        marketingPrefsContent.put(
                            "pushMethod",
                            this.preferences.marketingPreferences!!.pushMethod!!
                        )
                    content.put("marketingPreferences", JSONObject(marketingPrefsContent))
                }
                // emailSubscriptionStatus is wrapped in a subscriptions object rather than sent at
                // the top level.
                if(this.preferences.emailSubscriptionStatus != null) {
                    val emailContent = hashMapOf<String, Any>()
                    emailContent.put(
                        "emailSubscriptionStatus",
                        this.preferences.emailSubscriptionStatus!!
                    )
                    content.put("subscriptions", JSONObject(emailContent))
                }
                // subscriberType is added to the JSONObject after it is built, at the top level
                // beside the two groups.
                val contentJSON = JSONObject(content)
                this.subscriberType?.let { contentJSON.put("subscriberType", it) }
                result = contentJSON.toString()
            }
            is PostPersonalInfo -> {
                val content = hashMapOf<String, Any>()
                // Names and email are left out when null or empty, so an empty value for these
                // three fields is never sent.
                this.personal.firstName?.let { if(it.isNotEmpty()) content.put("firstName", it) }
                this.personal.lastName?.let { if(it.isNotEmpty()) content.put("lastName", it) }
                this.personal.email?.let { if(it.isNotEmpty()) content.put("email", it) }
                // Unlike the three fields above, password is sent whenever it is non-null,
                // including when it is an empty string.
                this.personal.password?.let { content.put("password", it) }
                result = JSONObject(content).toString()
            }
            is PostAutoRecharge -> {
                val content = hashMapOf<String, Any>("autoRecharge" to this.autoRecharge)
                this.subscriberType?.let { content.put("subscriberType", it) }
                result = JSONObject(content).toString()
            }
            is PostWifiCalling -> {
                // The four required address fields use !!, so a null in any of them throws
                // NullPointerException while the body is built.
                val content = hashMapOf<String, Any>("address1" to wifiCalling.address1!!, "city" to wifiCalling.city!!, "state" to wifiCalling.state!!, "zip" to wifiCalling.zip!!)
                // address2 is sent only when it is non-null and non-empty.
                wifiCalling.address2?.let { if(it.isNotEmpty()) content.put("address2", it) }
                // subscriberType is always PHONE here, since the route has no subscriberType
                // property.
                content.put("subscriberType", "PHONE")
                val wifiContent = JSONObject(content)
                // enabled is put on the JSONObject, not the map, after the other fields.
                wifiContent.put("enabled", wifiCalling.enabled)
                result = wifiContent.toString()
            }
            is PostCheckoutFlex -> {
                // amount is passed through as the given string, tagged with type planCredit and
                // the account ID as customerId.
                val item = hashMapOf<String, Any>("amount" to this.amount, "type" to "planCredit", "customerId" to accountID)
                // The single item is wrapped in a one-element array, so items always holds exactly
                // one entry.
                val items = Array(1){item}
                val content = hashMapOf<String, Any>("items" to items)
                result = JSONObject(content).toString()
            }
            is PostCheckoutFlexOrder -> {
                val content = hashMapOf<String, Any>("payment" to payment)
                result = JSONObject(content).toString()
            }
            is PostFlexFamilyPay -> {
                val content = hashMapOf<String, Any>("payForFamily" to pay)
                result = JSONObject(content).toString()
            }
            is PostInvitation -> {
                // termsAccepted is the string form of the flag, true or false, and subscriberType
                // is always PHONE.
                val content = hashMapOf<String, Any>("nickName" to nickname, "msisdn" to msisdn, "termsAccepted" to isTermsAccepted.toString(), "subscriberType" to "PHONE")
                result = JSONObject(content).toString()
            }
            is PutInvitationCancel -> {
                val content = JSONObject()
                // inviteId is put directly on a JSONObject, so it is a JSON number holding the
                // Long.
                content.put("inviteId", multiLineInviteId)
                content.put("subscriberType", "PHONE")
                result = content.toString()
            }
            is PutInvitationAccept -> {
                val content = hashMapOf<String, Any>("inviteCode" to invitationCode, "subscriberType" to "PHONE")
                result = JSONObject(content).toString()
            }
            is PostMultilineCheckoutBolton -> {
                val content = hashMapOf<String, Any>("ID" to requestID)
                deviceData?.let { content.put("deviceData", it) }
                content.put("subscriberType", "PHONE")
                result = JSONObject(content).toString()
            }
            is PostMultilineCheckoutRecharge -> {
                val content = hashMapOf<String, Any>()
                deviceData?.let { content.put("deviceData", it) }
                content.put("subscriberType", "PHONE")
                result = JSONObject(content).toString()
            }
            is PostMultilinePlan -> {
                val content = hashMapOf<String, Any>("id" to planID, "subscriberType" to "PHONE")
                result = JSONObject(content).toString()
            }
            is PostMultilinePlanImmediate -> {
                val content = hashMapOf<String, Any>("ID" to planID)
                deviceData?.let { content.put("deviceData", it) }
                content.put("subscriberType", "PHONE")
                result = JSONObject(content).toString()
            }
            is PostMultilineRequestCreate -> {
                val content = hashMapOf<String, Any>("productId" to productID, "subscriberType" to "PHONE")
                result = JSONObject(content).toString()
            }
            is PutMultilineRequestReject -> {
                val content = hashMapOf<String, Any>("requestId" to requestID, "subscriberType" to "PHONE")
                result = JSONObject(content).toString()
            }
            is PostMultilineRequestAccept -> {
                val contentJson = JSONObject()
                deviceData?.let { contentJson.put("deviceData", it) }
                contentJson.put("subscriberType", "PHONE")
                result = contentJson.toString()
            }
            is PutMultilineMemberNickname -> {
                val content = hashMapOf<String, Any>("nickName" to nickname, "subscriberType" to "PHONE")
                result = JSONObject(content).toString()
            }
            is PostMultilinePromotionCreate -> {
                val contentJson = JSONObject()
                // Here termsAccepted is a JSON boolean, whereas PostInvitation and the promotion
                // retry and remind bodies send it as a string.
                contentJson.put("termsAccepted", isTermsAccepted)
                contentJson.put("subscriberType", "PHONE")
                result = contentJson.toString()
            }
            is PutMultilinePromotionAccept -> {
                val contentJson = JSONObject()
                contentJson.put("termsAccepted", isTermsAccepted)
                contentJson.put("subscriberType", "PHONE")
                result = contentJson.toString()
            }
            is PutMultilinePromotionCancel -> {
                val content = hashMapOf<String, Any>("requestId" to requestId, "subscriberType" to "PHONE")
                result = JSONObject(content).toString()
            }
            is PostMultilinePromotionRetry -> {
                // Retry and remind build the same body: requestId, termsAccepted as a string, and
                // subscriberType PHONE.
                val content = hashMapOf<String, Any>("requestId" to requestId, "termsAccepted" to isTermsAccepted.toString(), "subscriberType" to "PHONE")
                result = JSONObject(content).toString()
            }
            is PostMultilinePromotionRemind -> {
                val content = hashMapOf<String, Any>("requestId" to requestId, "termsAccepted" to isTermsAccepted.toString(), "subscriberType" to "PHONE")
                result = JSONObject(content).toString()
            }
            is PostSimReplacement -> {
                // deviceData is placed in the map without a null check, unlike the optional
                // handling elsewhere. subscriberType is added only when non-null.
                val content = hashMapOf("payment" to payment, "deviceData" to deviceData)
                val contentJson = JSONObject(content)
                subscriberType?.let { contentJson.put("subscriberType", it) }
                result = contentJson.toString()
            }
            is PostESimReplacement -> {
                // Same shape as PostSimReplacement plus a fixed deliveryType of ESIM.
                // verificationCode goes only in the header.
                val content = hashMapOf("deliveryType" to "ESIM", "payment" to payment, "deviceData" to deviceData)
                val contentJson = JSONObject(content)
                subscriberType?.let { contentJson.put("subscriberType", it) }
                result = contentJson.toString()
            }
            is PostShippingAddress -> {
                // The five address fields are placed in the map without null checks. The name and
                // email fields below are added only when non-null.
                val content = hashMapOf("address1" to address.address1, "address2" to address.address2, "city" to address.city, "state" to address.state, "zip" to address.zip)
                val contentJson = JSONObject(content)
                address.firstName?.let { contentJson.put("firstName", it) }
                address.lastName?.let { contentJson.put("lastName", it) }
                address.email?.let { contentJson.put("email", it) }
                subscriberType?.let { contentJson.put("subscriberType", it) }
                result = contentJson.toString()
            }
            is PostSimReplacementActivation -> {
                val content = hashMapOf("iccid" to iccid)
                result = JSONObject(content).toString()
            }
            is PostPayPalBilling -> {
                // processorId is always paypal. Every other field, including the token, is added
                // only when non-null.
                val content = hashMapOf("processorId" to "paypal")
                val contentJson = JSONObject(content)
                firstName?.let { contentJson.put("firstName", it) }
                lastName?.let { contentJson.put("lastName", it) }
                token?.let { contentJson.put("token", it) }
                email?.let { contentJson.put("email", it) }
                address1?.let { contentJson.put("address1", it) }
                address2?.let { contentJson.put("address2", it) }
                city?.let { contentJson.put("city", it) }
                address2?.let { contentJson.put("address2", it) }
                state?.let { contentJson.put("state", it) }
                zip?.let { contentJson.put("zip", it) }
                subscriberType?.let { contentJson.put("subscriberType", it) }
                result = contentJson.toString()
                // This early return hands back the same bytes the shared return at the end would.
                return result.toByteArray()
            }
            is PutOrangePortDriveBy -> {
                // The map is typed Any?, though all five values come from non-null properties.
                val driveByContent = hashMapOf<String, Any?>("zip" to zip, "portInMSISDN" to msisdn, "accountNumber" to account, "password" to password, "portInCarrierId" to portInCarrierId)
                result = JSONObject(driveByContent).toString()
                return result.toByteArray()
            }
            is MFAUserCreate -> {
                val content = hashMapOf<String, Any>("userVerificationCode" to userVerificationCode)
                result =JSONObject(content).toString()
            }
            is MFAUserValidateToken -> {
                val content = hashMapOf<String, Any>("mfaToken" to token)
                result = JSONObject(content).toString()
            }
            is MFAUserVerify -> {
                val content = hashMapOf<String, Any>("mfaToken" to token)
                result = JSONObject(content).toString()
            }
            is PutUserSettings -> {
                val content = hashMapOf<String, Any>()
                firstName?.let { if(it.isNotEmpty()) content.put("firstName", it) }
                lastName?.let { if(it.isNotEmpty()) content.put("lastName", it)}
                email?.let { if(it.isNotEmpty()) content.put("email", it) }
                password?.let { if(it.isNotEmpty()) content.put("password", it) }
                // enableMfa is sent as the string true or false, not as a JSON boolean.
                enableMfa?.let { content.put("enableMfa", it.toString())}
                // isSmsPaymentEnabled is sent under the enable6700Purchases key, also as a string.
                isSmsPaymentEnabled?.let { content.put("enable6700Purchases", it.toString())}
                subscriberType?.let { content.put("subscriberType", it) }
                result = JSONObject(content).toString()

            }
            is PutAccountLinking -> {
                val content = hashMapOf<String, Any>()
                subscriberType?.let { content.put("subscriberType", it) }
                val contentJson = JSONObject(content)
                // The single subscriptionMsisdn is wrapped in a one-element list, so
                // subscriptionMsisdns is a JSON array.
                val arrayOfStrings = arrayListOf(subscriptionMsisdn)
                contentJson.put("subscriptionMsisdns", JSONArray(arrayOfStrings))
                result = contentJson.toString()
            }
            is PutUserPassword -> {
                val content = hashMapOf<String, Any>()
                password?.let { if(it.isNotEmpty()) content.put("password", it) }
                // subscriberType is a non-null property on this route, so it is always in the
                // body.
                content.put("subscriberType", subscriberType)
                enableMfa?.let { content.put("enableMfa", it.toString()) }
                val contentJson = JSONObject(content)
                // creds is added as a JSON boolean true on every password update, after the
                // map-based fields.
                contentJson.put("creds", true)
                result = contentJson.toString()
            }
            is PutUserName -> {
                val content = hashMapOf<String, Any?>("username" to userName)
                subscriberType?.let { content.put("subscriberType", it) }
                result = JSONObject(content).toString()
            }
            is GetDataUsage -> {
                // types is a fixed list of data, usage and roaming, so the body is the same for
                // every GetDataUsage.
                val content = hashMapOf<String, Any>("types" to arrayOf("data","usage", "roaming"))
                result = JSONObject(content).toString()
                return result.toByteArray()
            }
            is PostNumberLockStatus -> {
                val content = hashMapOf<String, Any>("lockReason" to "MANUAL_USER")
                // canUnlock is the string true, not a JSON boolean, and lockReason is fixed.
                content.put("canUnlock", "true")
                result = JSONObject(content).toString()
            }
            is PostBBLDetailsForPlan -> {
                val content = hashMapOf<String, Any>()
                // planID is wrapped in a one-element array under productIds.
                content.put("productIds", arrayOf(planID))
                result = JSONObject(content).toString()
            }
            else -> {
            }

        }
        // Every branch that does not return early lands here. Routes with no branch return the
        // bytes of the empty string, a zero-length array.
        return result.toByteArray()
    }
}
